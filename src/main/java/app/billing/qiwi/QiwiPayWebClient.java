/*
 * Ties the Qiwi pay page's WebView to its bottom sheet and view model. Page start and finish show
 * and hide the sheet's progress bar. Every request URL is compared with the success URL, and a
 * match starts the paid flow once. Other modes only call the superclass.
 */
package app.billing.qiwi;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import analytics.AnalyticsEvent;

import kotlin.text.StringsKt;

/**
 * The WebView client of the Qiwi pay sheet (mode 0), the only mode this app has.
 */
public final class QiwiPayWebClient extends WebViewClient {

    /**
     * Held as Object and cast to QiwiPayBottomSheet in mode 0, so any other target type throws
     * ClassCastException there.
     */
    public final Object target;
    public int mode;

    public QiwiPayWebClient(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                super.onPageFinished(webView, str);
                QiwiPayBottomSheet sheet = (QiwiPayBottomSheet) target;
                // Nothing changes until the sheet is ready.
                if (sheet.getView() != null) {
                    LinearProgressIndicator progressIndicator = sheet.getBinding().progressBar;
                    progressIndicator.hide();
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                QiwiPayBottomSheet sheet = (QiwiPayBottomSheet) target;
                // getView is null before onCreateView and after onDestroyView, so this check keeps
                // the binding from being read outside that span.
                if (sheet.getView() != null) {
                    LinearProgressIndicator progressIndicator = sheet.getBinding().progressBar;
                    progressIndicator.show();
                }
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse shouldInterceptRequest;
        switch (this.mode) {
            case 0:
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                Log.d("QiwiPayBottomSheet", "shouldInterceptRequest: " + url);
                String uri = url != null ? url.toString() : null;
                QiwiPayViewModel viewModel = (QiwiPayViewModel) ((QiwiPayBottomSheet) target).viewModel.getValue();
                boolean z = false;
                // The test is a case-insensitive prefix match. A URL made of the success URL
                // followed by a query string matches in any letter case, while one that contains
                // the success URL only later in its text does not.
                if (uri != null && StringsKt.startsWith(uri, viewModel.api.getSuccessUrl(), true)) {
                    z = true;
                }
                if (z) {
                    // The success page is handled only once.
                    if (!viewModel.completed) {
                        // Set before the launch, so further matching requests are ignored while
                        // the operation runs, however it ends.
                        viewModel.completed = true;
                        AnalyticsEvent handleSuccessFailed = AnalyticsEvent.Qiwi__Handle_success_failed;
                        // A failure of SuccessOperation is tracked as Qiwi__Handle_success_failed
                        // and then goes on to the busy operation's error handling.
                        viewModel.launchBusyOperation(new FailureTrackingBlock(
                                new SuccessOperation(viewModel), viewModel, handleSuccessFailed));
                    }
                }
                // The request is never blocked. Matching the success URL is only a side effect,
                // and the superclass response is always returned.
                shouldInterceptRequest = super.shouldInterceptRequest(webView, webResourceRequest);
                return shouldInterceptRequest;
            default:
                shouldInterceptRequest = super.shouldInterceptRequest(webView, webResourceRequest);
                return shouldInterceptRequest;
        }
    }
}
