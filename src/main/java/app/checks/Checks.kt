/*
 * Turns a byte count into short display text with one decimal place, using the US locale so the
 * separator is a dot.
 */
package app.checks

import java.util.Locale

/** Formatting of the traffic the status screen shows. */
object Checks {
    /** 512 gives "512 B", 1536 gives "1.5 KB", 3 × 1024² gives "3.0 MB". */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        // TB is the cap: 2^50 bytes still leaves 1024 after four divisions, and prints "1024.0
        // TB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
