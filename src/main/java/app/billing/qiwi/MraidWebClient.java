package app.billing.qiwi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Locale;

import app.consent.ConsentCallback;
import app.consent.ConsentForm;
import app.consent.ConsentTask;
import app.logging.Logger2;
import app.tracking.ErrorEvent;

import org.json.JSONObject;

import pg.n_2;

import ads2.AdActionListener;
import ads2.AdEventListener;
import ads2.AdResponse;
import ads2.AdState;
import ads2.BannerAd;
import ads2.BannerWebListener;
import ads2.BannerWebView;
import ads2.ErrorInfo;
import ads2.MraidBridge;
import ads2.MraidController;
import ads2.MraidListener;
import ads2.UrlBar;
import ads2.ViewUtils;

/**
 * One client serves several WebView owners, and mode picks the target type: 0 QiwiPayBottomSheet,
 * 1 ConsentForm, 2 BannerWebView, 3 MraidBridge, 4 UrlBar. The target must match its mode, or the
 * casts throw ClassCastException.
 */
public final class MraidWebClient extends WebViewClient {

    public final Object target;
    public int mode;

    public MraidWebClient(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLoadResource(WebView view, String str) {
        switch (mode) {
            case 1:
                ConsentForm consentForm = (ConsentForm) target;
                int i = ConsentForm.flag;
                if (str != null && str.startsWith("consent://")) {
                    consentForm.messageHandler.onConsentAction(str);
                }
                return;
            default:
                super.onLoadResource(view, str);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                super.onPageFinished(webView, str);
                QiwiPayBottomSheet sheet = (QiwiPayBottomSheet) target;
                // Nothing changes until the sheet is ready.
                if (sheet.isReady()) {
                    LinearProgressIndicator progressIndicator = sheet.getBinding2().progressIndicator;
                    // A visibility of 0 is View.VISIBLE. If the indicator is not visible, this
                    // only cancels the runnable that onPageStarted may have posted.
                    if (progressIndicator.getVisibility() != 0) {
                        progressIndicator.removeCallbacks(progressIndicator.m);
                    } else {
                        Runnable progressRunnable = progressIndicator.n;
                        progressIndicator.removeCallbacks(progressRunnable);
                        // If at least h ms have passed since i, the runnable runs now; otherwise
                        // it is posted for the remainder. For example, h = 500 with 200 ms elapsed
                        // posts it after 300 ms.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long j = uptimeMillis - progressIndicator.i;
                        long j2 = progressIndicator.h;
                        boolean z2 = j >= j2;
                        if (z2) {
                            progressRunnable.run();
                        } else {
                            progressIndicator.postDelayed(progressRunnable, j2 - j);
                        }
                    }
                    return;
                }
                return;
            case 1:
                ConsentForm consentForm = (ConsentForm) target;
                // The guard keeps the log and the flag to the first finished page only.
                if (!consentForm.pageLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentForm.pageLoaded = true;
                }
                return;
            case 2:
                BannerWebView bannerWebView = (BannerWebView) target;
                // Only the first finished page notifies the listener. Later pages skip even the
                // superclass call.
                if (!bannerWebView.pageLoaded) {
                    bannerWebView.pageLoaded = true;
                    Logger2.debug(null, "BannerWebView$MyWebViewClient: Page loaded");
                    super.onPageFinished(webView, str);
                    BannerWebListener bannerWebListener = bannerWebView.listener;
                    if (bannerWebListener != null) {
                        BannerAd bannerAd = (BannerAd) bannerWebListener;
                        AdEventListener adEventListener = bannerAd.eventListener;
                        if (adEventListener != null) {
                            adEventListener.onPageLoaded(webView);
                        }
                    }
                    return;
                }
                return;
            case 3:
                MraidBridge mraidBridge = (MraidBridge) target;
                // MRAID setup runs once per bridge, on the first finished page.
                if (!mraidBridge.pageLoaded) {
                    mraidBridge.pageLoaded = true;
                    MraidListener mraidListener = mraidBridge.listener;
                    if (mraidListener != null) {
                        WebView webView2 = mraidBridge.state.getWebView();
                        MraidController mraidController = (MraidController) mraidListener;
                        mraidController.state = "default";
                        mraidController.applyState();
                        ArrayList arrayList = new ArrayList();
                        Activity activity = (Activity) mraidController.activityRef.get();
                        int i = 0;
                        if (activity != null) {
                            View view = mraidController.adView;
                            if (view != null) {
                                int layerFlags = ViewUtils.layerFlags;
                                // Inline video needs hardware acceleration on every view up to the window.
                                while (view.isHardwareAccelerated() && (view.getLayerType() & View.LAYER_TYPE_SOFTWARE) == 0) {
                                    // At the root view, inline video also needs the window's
                                    // hardware-accelerated flag. Any software layer or
                                    // unaccelerated view on the way leaves it off.
                                    if (!(view.getParent() instanceof View)) {
                                        Window window = activity.getWindow();
                                        if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
                                            i = 1;
                                        }
                                        break;
                                    }
                                    view = (View) view.getParent();
                                }
                            }
                        }
                        if (i != 0) {
                            arrayList.add("'inlineVideo'");
                        }
                        // vpaid is always advertised, and inlineVideo only when the check above
                        // passed. The result is "'inlineVideo','vpaid'" or just "'vpaid'".
                        arrayList.add("'vpaid'");
                        mraidBridge.runScript("mraidbridge.setSupports(" + TextUtils.join(",", arrayList) + ")");
                        // JSONObject.quote makes a JSON string literal, so the script receives
                        // "interstitial" with its quotes.
                        String quote = JSONObject.quote("interstitial");
                        mraidBridge.runScript("mraidbridge.setPlacementType(" + quote + ")");
                        AdState adState = mraidBridge.state;
                        // A null state counts as not viewable.
                        mraidBridge.setViewable(adState != null && adState.viewable);
                        mraidController.notifyState("default");
                        // The ready event fires only after supports, placement type, viewability
                        // and state are set, so the creative sees them when it becomes ready.
                        mraidBridge.runScript("mraidbridge.fireReadyEvent()");
                        d_2 screenMetrics = mraidController.screenMetrics;
                        // Screen size, max size, current position and default position go in one
                        // script. The size-change event that follows uses the current-position
                        // rect.
                        mraidBridge.runScript("mraidbridge.setScreenSize(" + MraidBridge.formatSize((Rect) screenMetrics.d) + ");window.mraidbridge.setMaxSize(" + MraidBridge.formatSize((Rect) screenMetrics.j) + ");window.mraidbridge.setCurrentPosition(" + MraidBridge.formatRect((Rect) screenMetrics.f) + ");window.mraidbridge.setDefaultPosition(" + MraidBridge.formatRect((Rect) screenMetrics.h) + ")");
                        mraidBridge.runScript("mraidbridge.fireSizeChangeEvent(" + MraidBridge.formatSize((Rect) screenMetrics.f) + ")");
                        AdActionListener adActionListener = mraidController.actionListener;
                        if (adActionListener != null) {
                            AdResponse adResponse = mraidController.response;
                            // The display callbacks fire only when both an action listener and a
                            // response exist.
                            if (adResponse != null) {
                                adActionListener.onAdDisplayed(adResponse, mraidController.adSlot);
                                mraidController.actionListener.onWebViewShown(webView2);
                            }
                        }
                    }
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
                if (sheet.isReady()) {
                    LinearProgressIndicator progressIndicator = sheet.getBinding2().progressIndicator;
                    Runnable progressRunnable = progressIndicator.m;
                    int i = progressIndicator.g;
                    // With a positive delay g, any earlier post is cancelled and the runnable is
                    // reposted. A delay of zero or less runs it at once.
                    if (i > 0) {
                        progressIndicator.removeCallbacks(progressRunnable);
                        progressIndicator.postDelayed(progressRunnable, i);
                        return;
                    } else {
                        progressRunnable.run();
                        return;
                    }
                }
                return;
            case 1:
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
            case 2:
                Logger2.debug(null, "BannerWebView$MyWebViewClient: Load page started");
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    /**
     * Binds an MRAID bridge in mode 3.
     */
    public MraidWebClient(MraidBridge bridge) {
        this(bridge, 3);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.mode) {
            case 1:
                ConsentForm consentForm = (ConsentForm) target;
                ConsentTask consentTask = (ConsentTask) consentForm.messageHandler.listener;
                // The text reads "WebResourceError(<code>, <failing url>): <description>", with
                // the URL before the description.
                zzi error = new zzi(2, String.format(Locale.US, "WebResourceError(%d, %s): %s", Integer.valueOf(i), str2, str));
                // getAndSet(null) hands an error to the pending callback at most once. Later
                // errors find null and are dropped.
                ConsentCallback callback = (ConsentCallback) consentTask.pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onConsentResult(error.a());
                }
                return;
            case 2:
                BannerWebView bannerWebView = (BannerWebView) target;
                Logger2.debug(null, "BannerWebView$MyWebViewClient: Load failed. Error - " + i + ", description - " + str + ", url - " + str2);
                super.onReceivedError(webView, i, str, str2);
                BannerWebListener bannerWebListener = bannerWebView.listener;
                if (bannerWebListener != null) {
                    // A null description becomes "unknown JS error", so the listener never
                    // receives null.
                    if (str == null) {
                        str = "unknown JS error";
                    }
                    BannerAd bannerAd = (BannerAd) bannerWebListener;
                    AdEventListener adEventListener = bannerAd.eventListener;
                    if (adEventListener != null) {
                        adEventListener.onLoadFailed(str);
                    }
                    return;
                }
                return;
            case 3:
                Logger2.debug(null, "MraidBridge: Error - " + str);
                super.onReceivedError(webView, i, str, str2);
                return;
            default:
                super.onReceivedError(webView, i, str, str2);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.mode) {
            case 2:
                Logger2.warn(null, "WebView crashed");
                BannerWebListener bannerWebListener = ((BannerWebView) target).listener;
                if (bannerWebListener != null) {
                    BannerAd bannerAd = (BannerAd) bannerWebListener;
                    AdEventListener adEventListener = bannerAd.eventListener;
                    if (adEventListener != null) {
                        ErrorInfo errorInfo = new ErrorInfo("WebView error");
                        errorInfo.message = "InterstitialHtml WebView renderer crashed";
                        AdResponse adResponse = bannerAd.response;
                        errorInfo.adId = adResponse == null ? null : adResponse.adId;
                        errorInfo.placementId = adResponse != null ? adResponse.placementId : null;
                        adEventListener.onRenderError(errorInfo);
                    }
                }
                // Returning true reports the renderer loss as handled, so the WebView does not
                // take the app process down with it.
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override
    public final void onScaleChanged(WebView webView, float f, float f2) {
        switch (this.mode) {
            case 2:
                super.onScaleChanged(webView, f, f2);
                Logger2.debug(null, "BannerWebView$MyWebViewClient: Scale new - " + f2 + ", old - " + f);
                return;
            default:
                super.onScaleChanged(webView, f, f2);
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
                if (uri != null && n_2.x0(uri, viewModel.api.successUrl, true)) {
                    z = true;
                }
                if (z) {
                    // The success page is handled only once.
                    if (!viewModel.completed) {
                        viewModel.completed = true;
                        ErrorEvent handleSuccessFailed = ErrorEvent.Qiwi__Handle_success_failed;
                        viewModel.runOperation(new StatusOperation(
                                new SuccessOperation(viewModel, null), viewModel, handleSuccessFailed, null));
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

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean shouldOverrideUrlLoading;
        boolean z;
        switch (this.mode) {
            case 1:
                String obj = webResourceRequest.getUrl().toString();
                ConsentForm consentForm = (ConsentForm) target;
                int i = ConsentForm.flag;
                if (obj != null && obj.startsWith("consent://")) {
                    consentForm.messageHandler.onConsentAction(obj);
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 2:
                BannerWebView bannerWebView = (BannerWebView) target;
                // A click is reported only while userClicked is set. The flag is cleared after one
                // URL so later navigations are not counted as clicks.
                if (bannerWebView.userClicked) {
                    Uri uri = webResourceRequest.getUrl();
                    if (uri != null) {
                        String uri2 = uri.toString();
                        BannerWebListener bannerWebListener = bannerWebView.listener;
                        if (bannerWebListener != null) {
                            BannerAd bannerAd = (BannerAd) bannerWebListener;
                            AdActionListener adActionListener = bannerAd.eventListener;
                            if (adActionListener != null) {
                                adActionListener.onAdClicked(bannerAd.response, uri2, bannerAd.container.getContext());
                            }
                        }
                        bannerWebView.userClicked = false;
                    }
                }
                // Always true, so the banner never navigates in place, whether or not a click was
                // reported.
                return true;
            case 3:
                ((MraidBridge) target).handleUrl(webResourceRequest.getUrl());
                // Every URL is handed to the bridge, and the WebView never loads it itself.
                return true;
            default:
                shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, webResourceRequest);
                return shouldOverrideUrlLoading;
        }
    }

    /**
     * Binds a consent form in mode 1.
     */
    public MraidWebClient(ConsentForm consentForm) {
        this(consentForm, 1);
    }

    /**
     * String overload with the same per-mode rules as the request overload. Mode 4 is handled only
     * here.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean shouldOverrideUrlLoading;
        boolean z;
        switch (this.mode) {
            case 1:
                ConsentForm consentForm = (ConsentForm) target;
                int i = ConsentForm.flag;
                if (str != null && str.startsWith("consent://")) {
                    consentForm.messageHandler.onConsentAction(str);
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 2:
                BannerWebView bannerWebView = (BannerWebView) target;
                if (bannerWebView.userClicked && str != null) {
                    BannerWebListener bannerWebListener = bannerWebView.listener;
                    if (bannerWebListener != null) {
                        BannerAd bannerAd = (BannerAd) bannerWebListener;
                        AdActionListener adActionListener = bannerAd.eventListener;
                        if (adActionListener != null) {
                            adActionListener.onAdClicked(bannerAd.response, str, bannerAd.container.getContext());
                        }
                    }
                    bannerWebView.userClicked = false;
                }
                return true;
            case 3:
                Uri parse = Uri.parse(str);
                ((MraidBridge) target).handleUrl(parse);
                return true;
            case 4:
                // Mode 4 loads every URL in this same WebView and shows its formatted form in the
                // URL bar.
                webView.loadUrl(str);
                ((UrlBar) target).urlText.setText(UrlBar.formatUrl(str));
                return true;
            default:
                shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, str);
                return shouldOverrideUrlLoading;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 2:
                BannerWebView bannerWebView = (BannerWebView) target;
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // The description may be null. The listener then receives "Unknown JS error",
                // capitalised here unlike the older overload.
                CharSequence description = webResourceError.getDescription();
                String charSequence = description != null ? description.toString() : null;
                Logger2.debug(null, "BannerWebView$MyWebViewClient: Load failed. Error - " + webResourceError.getErrorCode() + ", description - " + charSequence + ", url - " + webResourceRequest.getUrl().toString());
                BannerWebListener bannerWebListener = bannerWebView.listener;
                if (bannerWebListener != null) {
                    if (charSequence == null) {
                        charSequence = "Unknown JS error";
                    }
                    BannerAd bannerAd = (BannerAd) bannerWebListener;
                    AdEventListener adEventListener = bannerAd.eventListener;
                    if (adEventListener != null) {
                        adEventListener.onLoadFailed(charSequence);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }
}
