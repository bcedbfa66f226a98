/*
 * Makes a NestedScrollView report itself to accessibility services as a ScrollView, along with its
 * vertical scroll position and range. It offers backward/up and forward/down actions that depend
 * on where the view is scrolled, and handles them by moving one page, clamped to the content.
 */
package widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import accessibility.AccessibilityRecords;
import accessibility.NodeAction;
import accessibility.NodeInfo;
import viewcompat.AccessibilityDelegateBase;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView scrollView = (NestedScrollView) host;
        // Reporting the platform ScrollView class lets accessibility services treat this view as a
        // standard scroll view.
        event.setClassName(ScrollView.class.getName());
        // Scrollable only when there is content beyond the viewport; a range of 0 reports false.
        boolean scrollable = scrollView.getScrollRange() > 0;
        event.setScrollable(scrollable);
        int scrollX = scrollView.getScrollX();
        event.setScrollX(scrollX);
        int scrollY = scrollView.getScrollY();
        event.setScrollY(scrollY);
        // Horizontal scrolling is not offered, so the maximum X is reported as the current X.
        AccessibilityRecords.setMaxScrollX(event, scrollView.getScrollX());
        AccessibilityRecords.setMaxScrollY(event, scrollView.getScrollRange());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // Calls the wrapped delegate with the raw node info before this delegate adds scroll
        // details.
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        NestedScrollView scrollView = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        // A disabled view, or one with nothing to scroll, gets no scroll actions and is not marked
        // scrollable.
        if (scrollView.isEnabled()) {
            int scrollRange;
            if ((scrollRange = scrollView.getScrollRange()) > 0) {
                info.setScrollable(true);
                // At the top only forward and down are offered, at the end only backward and up,
                // and in between all four.
                if (scrollView.getScrollY() > 0) {
                    info.addAction(NodeAction.SCROLL_BACKWARD);
                    info.addAction(NodeAction.SCROLL_UP);
                }

                if (scrollView.getScrollY() < scrollRange) {
                    info.addAction(NodeAction.SCROLL_FORWARD);
                    info.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the action first; only actions it declines are handled here.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else {
            NestedScrollView scrollView = (NestedScrollView) host;
            if (!scrollView.isEnabled()) {
                return false;
            } else {
                int viewportHeight = scrollView.getHeight();
                Rect visibleRect = new Rect();
                // With no transform, the globally visible rectangle gives the part left unclipped
                // by parents; otherwise the full height is used.
                if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(visibleRect)) {
                    viewportHeight = visibleRect.height();
                }

                int boundedDelta;
                switch (action) {
                    // 4096 and 8192 are the AccessibilityNodeInfo scroll forward and backward
                    // action constants; forward and down scroll toward the end.
                    case 4096:
                    case 8192:
                    case android.R.id.accessibilityActionScrollUp:
                    case android.R.id.accessibilityActionScrollDown:
                        boolean down = (action == 4096 || action == android.R.id.accessibilityActionScrollDown);
                        // One page is the viewport minus the vertical padding: 800 with 20 at top
                        // and 20 at bottom gives 760.
                        int delta = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                        if (!down) {
                            int offset = scrollView.getScrollY();
                            // Going back stops at 0: from scrollY 500 with a 760 page, the target
                            // is 0, not −260.
                            boundedDelta = Math.max(offset - delta, 0);
                            // If the view is already at the target, the action reports false,
                            // meaning nothing moved.
                            if (boundedDelta != scrollView.getScrollY()) {
                                offset = 0 - scrollView.getScrollX();
                                delta = boundedDelta - scrollView.getScrollY();
                                scrollView.u(offset, delta, true);
                                return true;
                            }

                            return false;
                        } else {
                            boundedDelta = scrollView.getScrollY();
                            // Going forward stops at the scroll range: scrollY 1000 plus 760 with
                            // range 1200 gives 1200.
                            boundedDelta = Math.min(boundedDelta + delta, scrollView.getScrollRange());
                            if (boundedDelta != scrollView.getScrollY()) {
                                delta = 0 - scrollView.getScrollX();
                                boundedDelta = boundedDelta - scrollView.getScrollY();
                                scrollView.u(delta, boundedDelta, true);
                                return true;
                            }

                            return false;
                        }
                    default:
                        return false;
                }
            }
        }
    }
}
