package mediation

/** The ads manager (IronSourceAdapter): whether ads run in this app at all. */
interface AdController {
    val active: Boolean
}
