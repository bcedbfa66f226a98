/*
 * Shows one interstitial ad inside an activity's content frame and keeps its view in step with the
 * activity lifecycle. onCreate hands the frame to renderInto, which releases any earlier renderer,
 * builds a web or video content view depending on the ad type, and attaches it full-size to the
 * container. The content view is held only through a weak reference, so getContentView may return
 * null, and the lifecycle methods check for that before stopping, pausing or resuming it. The
 * optional overlay transition is stopped on pause and restarted on resume against the current
 * view. release tears down the view, overlay and renderer.
 */
package ads2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.my.target.common.MyTargetActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import y7.AdCallback;

public final class AdPresenter
  extends BaseAdPresenter
{ public AdData adData;

  public AdRenderer renderer;
  /**
   * Weak handle to the current content view; release clears it and sets it to null, so null means
   * nothing is attached.
   */
  public WeakReference viewRef;
  /**
   * Filled once from the ad's statistics set, passed through a HashSet first so duplicate trackers
   * are dropped.
   */
  public final ArrayList trackers;
  /**
   * Optional transition that is started against the content view on resume and stopped on pause
   * and release.
   */
  public ViewTransition overlay;
  /**
   * Copied into the inner helper of each content view that renderInto builds.
   */
  public final boolean autoPlay;

  public AdPresenter(AdData adData, AdSlotParams slot, boolean autoPlay, AdCallback callback)
  { super(callback);
    this.adData = adData;
    this.autoPlay = autoPlay;
    this.trackers = new ArrayList();
    androidx.appcompat.widget.c4_2 statistics = adData.statistics;
    trackers.addAll(new HashSet((Set) statistics.d));
   }

  @Override
  public final void stopPlayback()
  { InterstitialView contentView = getContentView();
    if (contentView != null)
    { contentView.stop(); }
   }

  @Override
  public final void release()
  { active = false;
    host = null;
    controller.destroy();
    container = null;

    // Cleanup current content view
    if (viewRef != null)
    { InterstitialView contentView = (InterstitialView) viewRef.get();
      if (contentView != null)
      { View internalView = contentView.getContentView();
        // Detaches the inner view from its parent so the container no longer holds it once the
        // content view is destroyed.
        ViewParent parent = internalView.getParent();
        if (parent instanceof ViewGroup)
        { ((ViewGroup) parent).removeView(internalView); }
        contentView.destroy();
       }
      viewRef.clear();
      viewRef = null;
     }

    // Dismiss overlay if present
    if (overlay != null)
    { overlay.stop();
      overlay = null;
     }
    if (renderer != null)
    { renderer.release(); }
   }

  @Override
  public final void onCreate(MyTargetActivity activity, Intent intent, FrameLayout content)
  { super.onCreate(activity, intent, content);
    // The activity's content frame becomes the container the ad view is added to.
    renderInto(adData, content);
   }

  @Override
  public final void onPause()
  { resumed = false;
    InterstitialView contentView = getContentView();
    if (contentView != null)
    { contentView.pause(); }
    if (overlay != null)
    { overlay.stop(); }
   }

  @Override
  public final void onResume()
  { resumed = true;
    InterstitialView contentView = getContentView();
    if (contentView != null)
    { ViewTransition toView;
      contentView.resume();
      // The overlay is restarted only while a content view still exists, since that view is its
      // target.
      toView = overlay;
      if (toView != null)
      { toView.start(contentView.getContentView()); }
     }
   }

  @Override
  public final boolean isRewardable()
  { return adData.rewardable; }

  public final void renderInto(AdData adData, ViewGroup container)
  { InterstitialView contentView;
    // Releasing the old renderer first lets renderInto be called again to swap ads in the same
    // container.
    if (renderer != null)
    { renderer.release(); }

    AdMedia media = adData.media;
    // Kind is 3 when the ad carries media and 2 otherwise; for example, an ad with null media
    // yields kind 2.
    int kind = (media != null) ? 3 : 2;
    renderer = AdRenderer.create(adData, kind, media, container.getContext());
    // Any type other than 2 gets the web presenter; type 2 gets the video presenter.
    if (adData.type != 2)
    { Context ctx = container.getContext();
      com.adcolony.sdk.e3_2 mraidHelper = new com.adcolony.sdk.e3_2(renderer, ctx);
      mraidHelper.d = autoPlay;
      AdEventForwarder forwarder = new AdEventForwarder(this);
      Context context = container.getContext();
      WebAdPresenter presenter = new WebAdPresenter(mraidHelper, adData, forwarder, context);
      contentView = presenter;
     }
    else
    { Context ctx = container.getContext();
      androidx.emoji2.text.t_2 videoInner = new androidx.emoji2.text.t_2(adData.source, renderer, ctx);
      videoInner.c = autoPlay;
      AdEventForwarder forwarder = new AdEventForwarder(this);
      VideoAdPresenter presenter = new VideoAdPresenter(videoInner, adData, forwarder);
      contentView = presenter;
      AdPlayerController pc = presenter.controller;
      // When the video presenter has a controller, its banner's autoPlay flag decides between
      // preparing and playing at once or showing a placeholder at zero progress, not playing, with
      // controls hidden.
      if (pc != null)
      { boolean startNow = pc.videoBanner.autoPlay;
        VideoAdPresenter target = pc.presenter;
        if (startNow)
        { target.prepare();
          pc.play();
         }
        else
        { VideoPlayerView playerView = target.playerView;
          playerView.showPlaceholder(true);
          playerView.setProgress(0, null);
          playerView.setPlaying(false);
          target.controls.setVisible(false);
         }
       }
     }
    // Only a weak reference is kept, so later lookups go through getContentView and may find null.
    viewRef = new WeakReference(contentView);
    // A value of -1 is MATCH_PARENT for both width and height, so the ad fills the container.
    android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(-1, -1);
    container.addView(contentView.getContentView(), params);
    // adData is updated last, after the new view has been attached.
    this.adData = adData;
   }

  /**
   * Returns null both before any render and after release, or once the referent has been
   * collected.
   */
  public final InterstitialView getContentView()
  { if (viewRef != null)
    { return (InterstitialView) viewRef.get(); }
    return null;
   }
 }
