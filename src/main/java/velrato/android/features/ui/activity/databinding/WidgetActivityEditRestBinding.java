/*
 * Wraps the widget_activity_edit_rest layout: a ConstraintLayout root with an amount TextView and
 * an icon ImageView. The two-argument inflate does the work. It inflates without attaching, finds
 * amount and then icon, and builds the binding or throws naming the first missing id. The other
 * overloads delegate to it, and the three-argument one attaches the root afterwards only on
 * request.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/** A view binding class for view {@code widget_activity_edit_rest}. */
public final class WidgetActivityEditRestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id amount.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView icon;

  public WidgetActivityEditRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityEditRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds its root to parent.
   */
  @NonNull
  public static WidgetActivityEditRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    WidgetActivityEditRestBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static WidgetActivityEditRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so rootView is the layout root. Attaching happens in the caller
    // overload only after both children are found.
    View rootView = inflater.inflate(R.layout.widget_activity_edit_rest, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The icon id is read from the androidx.media library's R class, so the layout's image must
      // carry that exact id value.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a ConstraintLayout throws ClassCastException.
      return new WidgetActivityEditRestBinding((ConstraintLayout) rootView, amountText, icon);
    }
    // Example: if icon is absent, the message ends with :id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
