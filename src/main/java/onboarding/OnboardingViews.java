/*
 * Holds the onboarding dialog's views as the caller found them: next and skip buttons, the pager,
 * and its dot indicator.
 */
package onboarding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The views of the onboarding dialog.
 * The root is the parent of the views.
 */
public final class OnboardingViews implements ViewBinding {
    public final MaterialButton btnNext;
    public final MaterialButton btnSkip;
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 viewPager;

    public OnboardingViews(MaterialButton btnNext, MaterialButton btnSkip, DotsIndicator dotsIndicator, ViewPager2 viewPager) {
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // Derived on each call from btnNext alone, so the other three views are assumed to share
        // its parent. Until the button is attached, the result is null.
        return (View) btnNext.getParent();
    }
}
