/*
 * Moves bytes from reader to the scope's c through one pooled buffer. Each chunk goes to writer.L,
 * with the remainder to writer.O. writeFunction gets the running total after every chunk. At the
 * end, reader's m() is handed to writer.i.
 */
package app.stream

import io.ktor.utils.io.m_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.t_2
import tf.b_2

class StreamCopier(private val limit: Long?, private val reader: p_2, private val writeFunction: suspend (Long, Long) -> Unit) {

    // copies the reader into the scope's channel, reporting (bytes copied, limit or -1) after each chunk
    suspend fun copy(scope: t_2) {
        val pool = b_2.a
        // Borrowed once for the whole copy; the finally block returns it to the pool even when an
        // exception is thrown.
        val borrowed = pool.p()
        try {
            val buffer = borrowed as ByteArray
            val limitValue = limit ?: -1L
            var total = 0L
            val writer = scope.c as m_2
            val source = reader as m_2
            while (!source.n()) {
                val bytesRead = (source.s(buffer, 0, buffer.size) as Number).toInt()
                var offset = 0
                var remaining = bytesRead
                // offset moves forward by each count writer.L returns; a zero return stops this
                // loop and leaves the rest for writer.O.
                while (remaining > 0) {
                    val written = writer.L(buffer, offset, remaining)
                    if (written == 0) break
                    offset += written
                    remaining -= written
                }
                if (remaining != 0) {
                    writer.O(buffer, offset, remaining)
                }
                total += bytesRead
                writeFunction(total, limitValue)
            }
            val cause = source.m()
            writer.i(cause)
            // An empty source without an error still gets one report of (0, limit).
            if (cause == null && total == 0L) {
                writeFunction(total, limitValue)
            }
        } finally {
            pool.O(borrowed)
        }
    }
}
