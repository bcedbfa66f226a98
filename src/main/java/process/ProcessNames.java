/*
 * readProcessName reads the name afresh on every call and never touches the two static fields.
 * Those fields are public slots that callers can use to keep a result.
 */
package process;

import android.app.Application;

import java.io.IOException;

/**
 * The name of this process, read once: Application.getProcessName() on API 28 and later, else
 * /proc/self/cmdline.
 */
public final class ProcessNames {
    public static boolean resolved;
    public static String processName;

    private ProcessNames() {
    }

    public static String readProcessName() throws IOException {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream("/proc/self/cmdline")) {
            // cmdline holds NUL-separated arguments. Only the first one, the process name, is
            // kept, and anything past 256 bytes is cut off.
            byte[] cmdline = new byte[256];
            // read returns -1 on an empty file. Clamping to 0 then yields an empty name instead of
            // a negative length.
            int length = Math.max(in.read(cmdline), 0);
            int end = 0;
            while (end < length && cmdline[end] != 0) end++;
            // Decodes with the platform default charset, which is UTF-8 on Android.
            return new String(cmdline, 0, end);
        }
    }
}
