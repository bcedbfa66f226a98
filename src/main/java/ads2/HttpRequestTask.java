/*
 * Builds query parameters and sends either a video download or a POST log request, with the type
 * given at construction choosing the branch in both methods. buildQueryParams has three branches:
 * a tracking id for type 0, a car-mode flag for type 1 and the viewport size otherwise.
 * sendRequest treats type 0 as a video fetch that goes through DiskCache and every other type as a
 * text POST. Both branches report into a fresh HomeFragment, setting success to false and an error
 * text on failure instead of throwing.
 */
package ads2;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import logging.Logger2;
import providers.DataProvider;
import requests.AdRequest;

public final class HttpRequestTask extends DataProvider {
    // Selects the query parameters to build and the request to send (0 - video request, otherwise log request)
    public final int type;

    public HttpRequestTask(int type) {
        super();
        this.type = type;
    }

    /**
     * Returns a new map on each call; a key is added only when its value is available, so an empty
     * map is a valid result.
     */
    @Override
    public Map buildQueryParams(AdRequest adRequest, Context context) {
        switch (type) {
            case 0: {
                Map<String, String> params = new HashMap<>();

                String mrtId = TrackingIds.mtrId;
                // The parameter is omitted while no tracking id has been set.
                if (mrtId != null) {
                    params.put("mtr_id", mrtId);
                }
                return params;
            }
            case 1: {
                Map<String, String> params = new HashMap<>();

                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                // A missing UI mode service counts as not in car mode, so isc is then omitted
                // rather than sent as 0.
                boolean isCar = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
                if (isCar) {
                    params.put("isc", "1");
                }
                return params;
            }
            default: {
                final Map<String, String> params = new HashMap<>();

                Point size = ScreenUtils.getScreenSize(context);
                final int width = size.x;
                final int height = size.y;
                // Both sizes are sent only together: a 1080 by 1920 screen gives vpw=1080 and
                // vph=1920, while a zero in either dimension omits both.
                if (width != 0 && height != 0) {
                    params.put("vpw", String.valueOf(width));
                    params.put("vph", String.valueOf(height));
                }
                return params;
            }
        }
    }

    @Override
    public HomeFragment sendRequest(Context context, String url, String body, Map headers) {
        switch (type) {
            case 0: {
                HomeFragment result = new HomeFragment();

                DiskCache cache = DiskCache.open(context);
                if (cache != null) {
                    // A cached file for this url skips the network entirely and is returned as
                    // filePath.
                    result.filePath = cache.getCachedPath(url, ".mp4");
                    if (result.filePath == null) {
                        // need to load video from internet
                        HttpURLConnection conn = null;
                        try {
                            Logger2.log(null, "HttpVideoRequest: Send video request - " + url);
                            conn = (HttpURLConnection) new URL(url).openConnection();
                            // Ten-second connect and read limits bound how long a stalled download
                            // can block the calling thread.
                            conn.setReadTimeout(10000);
                            conn.setConnectTimeout(10000);
                            conn.setInstanceFollowRedirects(true);
                            conn.setRequestProperty("connection", "close");
                            conn.connect();
                            result.responseCode = conn.getResponseCode();
                            if (result.responseCode == HttpURLConnection.HTTP_OK) {
                                // try to write to disk cache
                                File videoFile = cache.save(conn.getInputStream(), url);
                                if (videoFile != null) {
                                    // all ok
                                    result.filePath = videoFile.getAbsolutePath();
                                } else {
                                    // can't save video to disk cache
                                    result.success = false;
                                    result.error = "Video request error - can't save video to disk cache";
                                    Logger2.log(null, "HttpVideoRequest: " + result.error);
                                }
                            } else {
                                // response is something else - fail
                                result.success = false;
                                result.error = "Video request error - response code " + result.responseCode;
                                Logger2.log(null, "HttpVideoRequest: " + result.error);
                            }
                        } catch (Throwable t) {
                            // fail
                            result.success = false;
                            result.error = t.getMessage();
                            Logger2.log(null, "HttpVideoRequest: Video request error - " + result.error);
                        }
                        // Reached after both success and the catch, since Throwable is caught, so
                        // the connection is released on every path once opened.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                } else {
                    // disk cache is unavailable
                    Logger2.log(null, "HttpVideoRequest: Unable to open disk cache and load/save video " + url);
                    // No error text is set here, only the failed flag.
                    result.success = false;
                }
                return result;
            }
            default: {
                HomeFragment result = new HomeFragment();
                // A null body returns before any connection is opened.
                if (body == null) {
                    Logger2.log(null, "HttpLogRequest: Can't send log request - body is null");
                    result.success = false;
                    return result;
                }
                Logger2.log(null, "HttpLogRequest: Send log request");
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Five-second limits and no caching keep log delivery short and uncached.
                    conn.setUseCaches(false);
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "text/html; charset=utf-8");
                    conn.setRequestProperty("connection", "close");
                    conn.connect();

                    OutputStream out = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, Charset.forName("UTF-8")));

                    writer.write(body);
                    writer.flush();
                    writer.close();

                    out.close();

                    // Opening the input stream makes the connection finish the exchange, and
                    // HttpURLConnection throws here for error status codes, so a failed log post
                    // lands in the catch.
                    conn.getInputStream().close();
                } catch (Throwable t) {
                    result.success = false;
                    result.error = t.getMessage();
                    Logger2.log(null, "HttpLogRequest: Log request error - " + result.error);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return result;
            }
        }
    }
}
