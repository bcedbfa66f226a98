/*
 * A helper view placed inside a ConstraintLayout that can copy its own visibility and elevation
 * onto other children of that layout. g reads two flags from the BASE_ATTRS styled attributes, and
 * onAttachedToWindow applies them once to each child it finds through layout.c. setVisibility and
 * setElevation pass the parent layout to d after every change. Subclasses supply
 * updateConstraints.
 */
package app.layouthelper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layouthelper.e_2;

public abstract class ConstraintHelper extends e_2 {

  public boolean useVisibility;
  public boolean useElevation;


  protected ConstraintHelper() {
    super(null);
  }


  @Override
  public final void e(ConstraintLayout container) {
    d(container);
  }

  @Override
  public void g(AttributeSet attrs) {
    super.g(attrs);
    // With null attrs, both flags keep their default of false.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, AttributeIds.BASE_ATTRS);
      final int n = a.getIndexCount();
      for (int i = 0; i < n; i++) {
        int attr = a.getIndex(i);
        // attribute indices within BASE_ATTRS
        if (attr == 6) {
          useVisibility = true;
        } else if (attr == 22) {
          useElevation = true;
        }
      }
      // A TypedArray must be recycled once it has been read, and it must not be read after this
      // call.
      a.recycle();
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useVisibility || useElevation) {
      final ViewParent myParent = getParent();
      if (myParent instanceof ConstraintLayout) {
        ConstraintLayout layout = ((ConstraintLayout) myParent);
        int visibility = this.getVisibility();
        float elevation = this.getElevation();

        // Looks up each entry of c below d in the layout's c and skips entries that have no view.
        // With both flags on, a child at translationZ 2 under a helper with elevation 4 takes this
        // helper's visibility and ends at translationZ 6.
        for (int i = 0; i < d; i++) {
          View view = layout.c.get(c[i]);
          if (view == null) {
            continue;
          }
          if (useVisibility) {
            view.setVisibility(visibility);
          }
          if (useElevation && elevation > 0) {
            view.setTranslationZ(view.getTranslationZ() + elevation);
          }
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      d((ConstraintLayout) parent);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      d((ConstraintLayout) parent);
    }
  }


  public abstract void updateConstraints(t.k_2 constraints, int layoutWidth, int layoutHeight);

}
