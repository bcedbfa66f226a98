/*
 * Two plain constants naming the earning modes, with no data attached.
 */
package billing

/** How this install earns: through subscriptions alone, or with ads beside them. */
enum class MonetizationType {
    SUBS,
    AD
}
