/*
 * Binds the bottom menu item layout, which has a LinearLayout root holding a clickable view, an
 * ImageView icon and a TextView label. inflate creates the tree, attaches it on request, and
 * passes it to bind. bind looks up the three children in a fixed order and fails on the first one
 * missing, using that id's resource name in the message.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemClickable;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private WidgetBottomMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View itemClickable, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.itemClickable = itemClickable;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bottom_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run item_clickable, then icon, then label; if several are missing, only the first
      // in this order is reported.
      id = R.id.item_clickable;
      View itemClickable = ViewBindings.findChildViewById(rootView, id);
      if (itemClickable == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to pass; the three children are found
      // strictly below it.
      return new WidgetBottomMenuItemBinding((LinearLayout) rootView, itemClickable, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
