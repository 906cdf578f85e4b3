/*
 * Binds a selectable outlined button made of an icon and a label inside a container, under a
 * ConstraintLayout root. Both inflate overloads go through bind, which looks up label, icon and
 * container in that order and throws naming the first one missing.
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

public final class WidgetSelectableOutlinedImageButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The parameter order is icon, label, rootView, container. It differs from both the field order
   * and the lookup order, so call sites must follow this signature.
   */
  public WidgetSelectableOutlinedImageButtonBinding(@NonNull ImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectableOutlinedImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectableOutlinedImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams for it; addView attaches only
    // when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_selectable_outlined_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectableOutlinedImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing child; label is
    // checked first, then icon, then container.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: icon, then label, then the cast root, then
      // container.
      return new WidgetSelectableOutlinedImageButtonBinding(icon, label, (ConstraintLayout) rootView, container);
    }
    // Only reachable through a break; the message carries the resource name of the first ID not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
