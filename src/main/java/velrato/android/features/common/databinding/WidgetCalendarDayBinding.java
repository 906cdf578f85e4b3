/*
 * Binds the calendar day layout, which has a root of any View type holding a BrandAwareImageView
 * and a TextView for the date. inflate optionally attaches the tree to a parent and then hands it
 * to bind. bind finds both children by id and throws a NullPointerException with the missing id's
 * resource name if either is absent.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;

public final class WidgetCalendarDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrandAwareImageView circle;

  @NonNull
  public final TextView date;

  private WidgetCalendarDayBinding(@NonNull View rootView, @NonNull BrandAwareImageView circle, @NonNull TextView date) {
    this.rootView = rootView;
    this.circle = circle;
    this.date = date;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_calendar_day, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circle;
      BrandAwareImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is passed through without a cast, unlike the other bindings here.
      return new WidgetCalendarDayBinding(rootView, circle, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
