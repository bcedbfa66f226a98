/*
 * Serializable shapes of a Qiwi bill: the request the app sends and the details Qiwi returns. Both
 * carry the same custom fields, so a returned bill can be matched to its device and period.
 */
package com.fast.billing.qiwi.bean

import app.billing.SubscriptionPeriod
import kotlinx.serialization.Serializable

/** The amount of a Qiwi bill: value in the currency's units, as Qiwi writes it. */
@Serializable
class QiwiBillAmount(val currency: String, val value: String)

/** Our own fields on a bill, which the check reads back: whose device it is and how long it pays for. */
@Serializable
class QiwiBillRequest(
    val deviceId: String,
    val clientId: String,
    val source: String,
    val expiredAt: String,
    val period: SubscriptionPeriod,
)

/** A bill as the app creates it. */
@Serializable
class QiwiBill(
    val amount: QiwiBillAmount,
    val expirationDateTime: String,
    val comment: String,
    val customFields: QiwiBillRequest,
)

enum class QiwiBillStatus { WAITING, PAID, REJECTED, EXPIRED }

/**
 * The status arrives as an object whose value field holds the constant's name; a name outside the
 * four constants fails to decode.
 */
@Serializable
class QiwiBillStatusBean(val value: QiwiBillStatus)

/** A bill as Qiwi answers it. */
@Serializable
class QiwiBillDetailsBean(
    val siteId: String,
    val billId: String,
    val payUrl: String,
    val status: QiwiBillStatusBean,
    val customFields: QiwiBillRequest,
)
