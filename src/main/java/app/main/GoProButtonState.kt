package app.main

/** Whether the status screen shows the Go Pro button. */
class GoProButtonState(@JvmField val visible: Boolean)

/** The free session was chosen: the status screen shows its loading placeholder. */
object LoadingState
