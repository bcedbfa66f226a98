package com.fast.billing.qiwi.exception

/** The bill belongs to another Qiwi site. */
class QiwiWrongSiteException : Exception("The bill belongs to another site")

/** The bill is not paid. */
class QiwiNotPayedException : Exception("The bill is not paid")

/** The bill was paid for another device. */
class QiwiWrongDeviceIdException : Exception("The bill was paid for another device")
