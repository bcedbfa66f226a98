package app.viewmodel.operation

/** What LongOperationViewModel sends its screen: an event to render, */
class EventResult(val event: Any)

/** an operation's failure, */
class ErrorResult(val error: Throwable)

/** or whether a busy operation is running. */
class BusyFlag(val busy: Boolean)
