/*
 * Binds a ConstraintLayout root that holds an AppCompatImageView circle and a day label TextView.
 * inflate creates the view_day_week_circle layout, optionally adds it to a parent, and passes it
 * to bind, which looks up both children and throws naming the first one missing.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewDayWeekCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circle;

  @NonNull
  public final TextView dayLabel;

  /**
   * Public and unchecked; bind verifies that both views exist before calling it.
   */
  public ViewDayWeekCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView circle, @NonNull TextView dayLabel) {
    this.rootView = rootView;
    this.circle = circle;
    this.dayLabel = dayLabel;
  }

  @NonNull
  public static ViewDayWeekCircleBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // circle is checked before day_label, so when both are absent the message names circle.
      id = R.id.circle;
      AppCompatImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewDayWeekCircleBinding((ConstraintLayout) rootView, circle, dayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayWeekCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayWeekCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than parent reaches bind, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_day_week_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
