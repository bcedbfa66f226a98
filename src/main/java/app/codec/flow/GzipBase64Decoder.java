/*
 * Decodes Base64 text without line wrapping into bytes, gunzips them and reads the whole result as
 * one UTF-8 string. The reader is closed whether reading succeeds or fails.
 */
package app.codec.flow;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class GzipBase64Decoder {
    public final String decodeGzipBase64(String content) throws IOException {
        Intrinsics.checkNotNullParameter(content, "content");
        // Malformed Base64 throws IllegalArgumentException here, before any stream is opened.
        byte[] decoded = Base64.decode(content, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(string, android.util.Base64.NO_WRAP)");

        // Bytes that are not gzip fail in the GZIPInputStream constructor with an IOException,
        // before any reader exists to close.
        InputStreamReader inputStreamReader = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(decoded)), Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String readText;
        try {
            readText = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return readText;
    }
}
