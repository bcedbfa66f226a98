package app.generator

import kotlin.NoSuchElementException

/**
 * Iterates over a [GeneratorSequence]: the first element comes from the sequence's initializer,
 * every further one from its step function applied to the previous element.
 * A null value ends the sequence.
 *
 * The `state` field holds the iterator's state, which can be:
 *
 * -2 -- the initial value has not been computed yet
 * -1 -- the next value has to be computed from the previous one
 *  0 -- the sequence is exhausted
 *  1 -- the next value is ready to be returned
 */
internal class GeneratorIterator<T : Any>(val sequence: GeneratorSequence<T>) : Iterator<T> {

    /**
     * Starts at -2 so the first hasNext() or next() calls the initializer, never step.
     */
    private var state: Int = -2
    private var nextValue: Any? = null

    private fun computeNext() {
        nextValue = if (state == -2) {
            sequence.initializer()
        } else {
            // Safe to force: state is -1 only after next() has returned a non-null value.
            sequence.step(nextValue!!)
        }
        // Once 0, the state never changes again, so step is never called after a null.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        // Repeated hasNext() calls reuse the ready value; only next() asks for a new one.
        state = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
