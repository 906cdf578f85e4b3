/*
 * Wraps the widget_activity_edit_rectangle layout: a LinearLayout root with two TextViews,
 * amountText and labelText. The two-argument inflate does the work. It inflates without attaching,
 * finds ids amount and then label, and builds the binding or throws naming the first missing id.
 * The other overloads delegate to it, and the three-argument one attaches the root afterwards only
 * on request.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/** A view binding class for view {@code widget_activity_edit_rectangle}. */
public final class WidgetActivityEditRectangleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id amount.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Found under the id label.
   */
  @NonNull
  public final TextView labelText;

  public WidgetActivityEditRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityEditRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds its root to parent.
   */
  @NonNull
  public static WidgetActivityEditRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    WidgetActivityEditRectangleBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static WidgetActivityEditRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so rootView is the layout root for the cast below. Attaching waits
    // until both children are found, so a failure leaves nothing attached.
    View rootView = inflater.inflate(R.layout.widget_activity_edit_rectangle, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException.
      return new WidgetActivityEditRectangleBinding((LinearLayout) rootView, amountText,
          labelText);
    }
    // Example: if label is missing, amount is found first and the message ends with :id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
