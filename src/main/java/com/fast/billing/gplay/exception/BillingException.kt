package com.fast.billing.gplay.exception

/** A Play Billing call that did not succeed. */
open class BillingException(message: String?) : Exception(message)

/** The billing service connection dropped; BillingManager connects again and retries once. */
class BillingServiceDisconnectedException(val code: Int, message: String?) : BillingException(message)

/** Billing is not available on this device or account. */
class BillingServiceUnavailableException(val code: Int, message: String?) : BillingException(message)
