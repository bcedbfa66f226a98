/*
 * Runs suspend blocks in viewModelScope and reports what happens on one shared flow as wrapper
 * objects. A failed block becomes an ErrorResult, busy operations are bracketed by BusyFlag(true)
 * and BusyFlag(false), and sendEvent wraps other events in EventResult. collectResults unpacks
 * these three wrappers into callbacks.
 */
package app.viewmodel.operation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class LongOperationViewModel : ViewModel() {

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber takes the
     * value, and a value emitted while nobody collects is lost.
     */
    val eventChannel = MutableSharedFlow<Any>(
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    val eventFlow: SharedFlow<Any> = eventChannel

    fun launchLongOperation(block: suspend () -> Unit) {
        viewModelScope.launch {
            executeLongOperation(block)
        }
    }

    fun launchBusyOperation(block: suspend () -> Unit) {
        viewModelScope.launch {
            runWithBusyState(block)
        }
    }

    suspend fun executeLongOperation(block: suspend () -> Unit) {
        try {
            block()
        } catch (exception: CancellationException) {
            Log.d("ViewModel", "Coroutine was canceled")
        } catch (exception: Exception) {
            Log.e("ViewModel", "Error occurred while executing executeLongOperation", exception)
            eventChannel.emit(ErrorResult(exception))
        }
    }

    suspend fun runWithBusyState(block: suspend () -> Unit) {
        eventChannel.emit(BusyFlag(true))
        executeLongOperation(block)
        // Still runs when block throws an Exception, because executeLongOperation catches it, so
        // the busy state is cleared after ordinary failures.
        eventChannel.emit(BusyFlag(false))
    }

    suspend fun sendEvent(event: Any) {
        eventChannel.emit(EventResult(event))
    }

    /** Hands each result to the screen: an event to render, a failure, or the busy state. */
    suspend fun collectResults(onEvent: (Any) -> Unit, onError: (Throwable) -> Unit, onBusy: (Boolean) -> Unit) {
        // Suspends for as long as the calling coroutine lives, since a SharedFlow never completes,
        // and values of any other type are ignored.
        eventFlow.collect { result ->
            when (result) {
                is EventResult -> onEvent(result.event)
                is ErrorResult -> onError(result.error)
                is BusyFlag -> onBusy(result.busy)
            }
        }
    }
}
