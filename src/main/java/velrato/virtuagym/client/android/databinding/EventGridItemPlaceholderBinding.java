/*
 * Binds the event_grid_item_placeholder layout and keeps only its ConstraintLayout root. bind
 * still requires overlay_image and top_layout_placeholder to exist under the root and throws
 * naming the first one it cannot find. Both inflate overloads defer to bind.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class EventGridItemPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EventGridItemPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGridItemPlaceholderBinding bind(@NonNull View rootView) {
    // Unlike the lookups, this cast runs first, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any id is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id = R.id.overlay_image;
    ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
    // Nested checks take the place of a labelled block. If overlay_image is missing, id stays
    // overlay_image. If it is found but top_layout_placeholder is not, id has moved on, so the
    // message names the second view.
    if (overlayImage != null) {
      id = R.id.top_layout_placeholder;
      ConstraintLayout topLayoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutPlaceholder != null) {
        return new EventGridItemPlaceholderBinding(root);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EventGridItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGridItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_grid_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
