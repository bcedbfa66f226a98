package app.qiwi.recover

/** The recover sheet's status line. */
class TextEvent(@JvmField val text: String?)

/** The bill is recovered: the sheet closes. */
object FinishEvent
