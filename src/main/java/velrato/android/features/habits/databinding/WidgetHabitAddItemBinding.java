/*
 * Binds the habit add item layout: a CardView holding two CircularProgressBar views, an overlay
 * view and a stroke view. The inflate overloads create the tree and hand the new root to bind.
 * bind requires all four children and throws with the name of the first one missing.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetHabitAddItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CircularProgressBar habitProgressBg;

  @NonNull
  public final View strokeView;

  private WidgetHabitAddItemBinding(@NonNull CardView rootView, @NonNull CircularProgressBar progressBar, @NonNull View overlayView, @NonNull CircularProgressBar habitProgressBg, @NonNull View strokeView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.habitProgressBg = habitProgressBg;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHabitAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so the CardView is not attached and its layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHabitAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the returned view is the CardView root that bind casts, not parent;
    // attaching to a non-null parent happens via addView below.
    View root = inflater.inflate(R.layout.widget_habit_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHabitAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run progress_bar, overlay_view, habit_progress_bg, stroke_view; e.g. a layout
    // missing only stroke_view passes the first three checks, then breaks with id set to
    // stroke_view.
    missingId: {
      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.habit_progress_bg;
      CircularProgressBar habitProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (habitProgressBg == null) {
        break missingId;
      }

      id = R.id.stroke_view;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      // Built only after all four children resolve; a root that is not a CardView throws
      // ClassCastException here.
      return new WidgetHabitAddItemBinding((CardView) rootView, progressBar, overlayView, habitProgressBg, strokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
