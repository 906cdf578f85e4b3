/*
 * Inflates or wraps a small view with an icon ImageView and label and value TextViews under a
 * ConstraintLayout root. Three inflate overloads cover no parent, a parent that always receives
 * the view, and a caller-chosen attach flag. All of them reach bind, which requires icon, label
 * and value in that order.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_labeled_image_view (screens2): the views that its users look up.
 */
public final class WidgetLabeledImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  public WidgetLabeledImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLabeledImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shorthand that always attaches, so parent must be non-null. It returns the binding of the
   * added child, not of parent.
   */
  @NonNull
  public static WidgetLabeledImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static WidgetLabeledImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and from returning parent; the attach happens
    // through addView just below.
    View root = inflater.inflate(R.layout.widget_labeled_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLabeledImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon is found but label is not, the block exits with id set to R.id.label, and value is
      // never looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // label and value are both TextViews, so their order here must match the constructor.
      return new WidgetLabeledImageViewBinding((ConstraintLayout) rootView, icon, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
