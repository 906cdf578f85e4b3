/*
 * Binds the widget_progress_indicator layout: a ProgressBar and a LinearLayout field dotsHolder
 * inside a ConstraintLayout root. Both inflate methods finish in bind. bind looks up progress_bar
 * and then dots_holder, and builds the binding only once both are present.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_progress_indicator (screens2): the views that its users look up.
 */
public final class WidgetProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view under dots_holder is
   * of another type.
   */
  @NonNull
  public final LinearLayout dotsHolder;

  public WidgetProgressIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull LinearLayout dotsHolder) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.dotsHolder = dotsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_progress_indicator, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The one-argument inflate never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are missing, only progress_bar is reported, because the block breaks at the
    // first failure.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.dots_holder;
      LinearLayout dotsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dotsHolder == null) {
        break missingId;
      }

      return new WidgetProgressIndicatorBinding((ConstraintLayout) rootView, progressBar, dotsHolder);
    }
    // getResourceName maps the ID to its resource name for the message. An ID without a resource
    // entry would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
