/*
 * Scrolls a ListView on its own while a touch stays near its top or bottom edge. handleTouch,
 * reached through onTouch, turns how deep the pointer sits in an edge zone into a signed velocity
 * per axis and stores it in fling. If the list can still move that way, it starts scrollRunnable,
 * delayed by the tap timeout the first time after a press. Release or cancel calls
 * updateAnimation. In every per-axis array, index 0 is x and index 1 is y.
 */
package widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

import viewcompat.ViewAnimationHelper;
import viewcompat.ViewRegistry;

public final class ListAutoScroller implements View.OnTouchListener {
    /**
     * Read once at class load; the constructor uses it as the delay before the first scroll step.
     */
    public static final int tapTimeout;

    static {
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    public boolean animating;
    public boolean scrollPostponed;
    public androidx.activity.i_2 scrollRunnable;
    public boolean touchDown;
    public final View host;
    public final ListView listView;
    public boolean enabled;
    public int delayDuration;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public int edgeType;
    public final float[] relativeVelocity = {0.0F, 0.0F};
    public final float[] maxVelocity = {3.4028235E38F, 3.4028235E38F};
    public boolean inScrollMode;
    public final FlingState fling = new FlingState();
    public final float[] accelerationRate = {0.0F, 0.0F};
    public final float[] minVelocity = {0.0F, 0.0F};
    public final float[] maxAbsoluteVelocity = {3.4028235E38F, 3.4028235E38F};

    public ListAutoScroller(ListView listView) {

        Resources res = Resources.getSystem();
        float dp2px = res.getDisplayMetrics().density;
        // Converts 1575 dp per second to pixels per millisecond. With density 2, 1575 × 2 + 0.5
        // truncates to 3150, giving 3.15.
        int maxAbs = (int) (1575.0F * dp2px + 0.5F);
        float maxAbsFloat = maxAbs / 1000.0F;
        maxAbsoluteVelocity[0] = maxAbsFloat;
        maxAbsoluteVelocity[1] = maxAbsFloat;

        // Gives the slowest nonzero scroll speed: 315 dp per second, so 0.63 px per ms at density
        // 2.
        int minVel = (int) (dp2px * 315.0F + 0.5F);
        float minVelFloat = minVel / 1000.0F;
        minVelocity[0] = minVelFloat;
        minVelocity[1] = minVelFloat;

        edgeType = 1;
        maxVelocity[0] = Float.MAX_VALUE;
        maxVelocity[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the view's size on each side, so 200 px on a view 1000 px tall.
        relativeVelocity[0] = 0.2F;
        relativeVelocity[1] = 0.2F;
        // The speed scales with the host's size: 0.001 × a 1000 px host gives 1 px per ms at full
        // weight, before clamping.
        accelerationRate[0] = 0.001F;
        accelerationRate[1] = 0.001F;
        delayDuration = tapTimeout;
        fling.duration = 500;
        fling.maxDuration = 500;
        // host and listView are the same object; host supplies the sizes for speed and the view
        // for posting the delayed runnable.
        this.host = listView;
        this.listView = listView;
    }

    /**
     * Returns a signed speed for one axis: positive near the far edge (bottom or right) and
     * negative near the near edge. For example, with height 1000, y 950 and host 1000: zone 200,
     * upper weight 1 − 50/200 = 0.75, lower weight 0, interpolated to 0.5625, times 1 gives
     * 0.5625, which is raised to the 0.63 minimum at density 2.
     */
    public final float computeVelocity(float rawValue, float boundarySize, float originalBoundarySize, int direction) {
        float scaledRelative = relativeVelocity[direction];
        float maxVel = maxVelocity[direction];
        // This value is the size of the edge zone, not a speed: 20% of boundarySize, capped by
        // maxVelocity, which is unbounded by default.
        float velocity = clamp(scaledRelative * boundarySize, 0.0F, maxVel);
        float lowerWeight = computeEdgeWeight(rawValue, velocity);
        float upperWeight = computeEdgeWeight(boundarySize - rawValue, velocity);
        // Subtracting the near-edge weight from the far-edge weight gives the direction, and the
        // two cancel if the zones overlap.
        float finalWeight = upperWeight - lowerWeight;

        float interp;
        float weightFactor;
        if (finalWeight < 0.0F) {
            // AccelerateInterpolator is applied to the magnitude, so a pointer deep in the zone
            // speeds up faster than linearly, and the sign is restored afterwards.
            interp = (float) -this.interpolator.getInterpolation(-finalWeight);
            weightFactor = clamp(interp, -1.0F, 1.0F);
        } else if (finalWeight > 0.0F) {
            interp = (float) this.interpolator.getInterpolation(finalWeight);
            weightFactor = clamp(interp, -1.0F, 1.0F);
        } else {
            weightFactor = 0.0F;
        }

        // A weight of zero means the pointer is outside both zones, so there is no scroll on this
        // axis.
        if (!(weightFactor != 0.0F)) return 0.0F;

        float accel = accelerationRate[direction];
        float acceleratedSpeed = accel * originalBoundarySize;
        float minVel = minVelocity[direction];
        float maxAbsVel = maxAbsoluteVelocity[direction];
        // The magnitude is kept between minVelocity and maxAbsoluteVelocity while the sign is
        // kept, so any scroll moves at least at the minimum speed.
        float finalVelocity = (weightFactor > 0.0F) ? clamp(weightFactor * acceleratedSpeed, minVel, maxAbsVel) : -clamp(-weightFactor * acceleratedSpeed, minVel, maxAbsVel);
        return finalVelocity;
    }

    // Weight of the touch position inside the edge zone, depending on the edge type.
    public final float computeEdgeWeight(float rawValue, float boundarySize) {
        if (boundarySize != 0.0F) {
            if (edgeType != 0 && edgeType != 1) {
                if (edgeType == 2 && rawValue < 0.0F) {
                    return rawValue / -boundarySize;
                }
            } else if (rawValue < boundarySize) {
                if (rawValue >= 0.0F) {
                    return 1.0F - rawValue / boundarySize;
                } else if (animating && edgeType == 1) {
                    return 1.0F;
                }
            }
        }
        return 0.0F;
    }

    public static float clamp(float value, float minVal, float maxVal) {
        return value > maxVal ? maxVal : (value < minVal ? minVal : value);
    }

    /**
     * Only the vertical speed decides the result; the list can scroll if more content lies in
     * fling.y's direction.
     */
    public final boolean canScrollList() {
        float yVelocity = fling.y;
        int totalItemCount;
        boolean canScroll;
        // When fling.y is 0, 0/0 gives NaN and casting NaN to int gives 0, so a zero speed yields
        // false.
        if ((int) (yVelocity / Math.abs(yVelocity)) == 0) {
            Math.abs(fling.x);
            canScroll = false;
        } else {
            canScroll = false;
            // An empty list can never scroll.
            if ((totalItemCount = listView.getCount()) != 0) {
                int childCount = listView.getChildCount();
                int firstIndex = listView.getFirstVisiblePosition();
                if ((int) (fling.y / Math.abs(fling.y)) > 0) {
                    // Moving down is possible while items remain past the last visible one or the
                    // last child extends below the list's bottom.
                    if (firstIndex + childCount < totalItemCount || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                        canScroll = true;
                    }
                } else if ((int) (fling.y / Math.abs(fling.y)) < 0) {
                    // Moving up is possible while items sit before the first visible one or the
                    // first child is cut off above the top.
                    if (firstIndex > 0 || listView.getChildAt(0).getTop() < 0) {
                        canScroll = true;
                    }
                }
            }
        }
        return canScroll;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handleTouch(v, event);
        return false;
    }

    /**
     * Always returns false, so the list still receives every event and handles it normally.
     */
    public final boolean handleTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        } else {
            switch (event.getActionMasked()) {
                // A press (action 0) clears scrollPostponed so the next start waits for the delay,
                // then falls through to the move handling (action 2).
                case 0:
                    touchDown = true;
                    scrollPostponed = false;
                case 2:
                    // The zone comes from the touched view's size and the speed from the host's
                    // size.
                    float x_velocity = computeVelocity(event.getX(), v.getWidth(), host.getWidth(), 0);
                    float y_velocity = computeVelocity(event.getY(), v.getHeight(), host.getHeight(), 1);
                    fling.x = x_velocity;
                    fling.y = y_velocity;
                    // A scroll starts only when none is running, so repeated moves don't post
                    // extra runnables.
                    if (!animating && canScrollList()) {
                        if (scrollRunnable == null) {
                            scrollRunnable = new androidx.activity.i_2(this, 4);
                        }
                        animating = true;
                        inScrollMode = true;
                        // The first start after a press is delayed by delayDuration; once
                        // scrollPostponed is set, later starts within the same press run at once.
                        if (!scrollPostponed && delayDuration > 0) {
                            WeakHashMap views = ViewRegistry.views;
                            ViewAnimationHelper.postOnAnimationDelayed(host, scrollRunnable, delayDuration);
                        } else {
                            scrollRunnable.run();
                        }
                        scrollPostponed = true;
                    }
                    break;
                // Release (1) and cancel (3) both go to updateAnimation; other actions return
                // without changes.
                case 1:
                case 3:
                    updateAnimation();
                    break;
                default:
                    return false;
            }
            return false;
        }
    }

    /**
     * In scroll mode it only clears animating, which lets the next move start again. Otherwise it
     * samples the fling at the current time, with elapsed held between 0 and maxDuration: start
     * 100 and now 800 give 700, capped at 500.
     */
    public final void updateAnimation() {
        if (inScrollMode) {
            animating = false;
        } else {
            FlingState fling = this.fling;
            long time = AnimationUtils.currentAnimationTimeMillis();
            int size = (int) (time - fling.startTime);
            int clamped = size > fling.maxDuration ? fling.maxDuration : (size >= 0 ? size : 0);

            fling.elapsed = clamped;
            fling.velocity = fling.sample(time);
            fling.lastTime = time;
        }
    }
}
