/*
 * Binds one scanning list item, the view_holder_connection_scanning_item layout, whose CardView
 * root holds two image views and two text views. bind checks icon_view, name_text, image and name
 * in that order and throws with the resource name of the first missing one. Otherwise it casts the
 * root to CardView and builds the binding.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderConnectionScanningItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * iconView and image come from the separate ids icon_view and image, so they are distinct views.
   * The same holds for nameText and name.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this. The two ImageView and two TextView parameters would compile if swapped,
   * so the order in bind must keep matching.
   */
  private ViewHolderConnectionScanningItemBinding(@NonNull CardView rootView, @NonNull ImageView iconView, @NonNull TextView nameText, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameText = nameText;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderConnectionScanningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionScanningItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent, the item gets that parent's layout params but is not attached; only
    // attachToParent true triggers addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_connection_scanning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderConnectionScanningItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a CardView root; any other root throws ClassCastException.
      return new ViewHolderConnectionScanningItemBinding((CardView) rootView, iconView, nameText, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
