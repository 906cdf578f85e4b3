/*
 * Binds the custom home screen tile layout, a FrameLayout root, to a holder of seven views:
 * background, icon, label, touch view, bottom and right border lines, and a size view. inflate
 * parses the layout and delegates to bind. bind resolves the seven children in a fixed order,
 * builds the holder only when all are present, and otherwise throws with the first missing id.
 * Five of the fields are plain Views, and only tileIcon and tileLabel have a narrower type.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_custom_home_screen_tile (screens1).
 */
public final class ViewHolderCustomHomeScreenTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tileBackground;

  @NonNull
  public final ImageView tileIcon;

  @NonNull
  public final TextView tileLabel;

  @NonNull
  public final View touchView;

  @NonNull
  public final View borderLineBottom;

  @NonNull
  public final View borderLineRight;

  @NonNull
  public final View tileSize;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it has always
   * checked all seven ids.
   */
  private ViewHolderCustomHomeScreenTileBinding(@NonNull FrameLayout rootView,
      @NonNull View tileBackground,
      @NonNull ImageView tileIcon,
      @NonNull TextView tileLabel,
      @NonNull View touchView,
      @NonNull View borderLineBottom,
      @NonNull View borderLineRight,
      @NonNull View tileSize) {
    this.rootView = rootView;
    this.tileBackground = tileBackground;
    this.tileIcon = tileIcon;
    this.tileLabel = tileLabel;
    this.touchView = touchView;
    this.borderLineBottom = borderLineBottom;
    this.borderLineRight = borderLineRight;
    this.tileSize = tileSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCustomHomeScreenTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCustomHomeScreenTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result. The manual attach below
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_custom_home_screen_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCustomHomeScreenTileBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence, and any null result breaks out to the throw. For example, if
    // touch_view and tile_size are both missing, only touch_view is reported.
    missingId: {
      id = R.id.tile_background;
      View tileBackground = ViewBindings.findChildViewById(rootView, id);
      if (tileBackground == null) {
        break missingId;
      }

      id = R.id.tile_icon;
      ImageView tileIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.tile_label;
      TextView tileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tileLabel == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }
      id = R.id.border_line_bottom;
      View borderLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderLineBottom == null) {
        break missingId;
      }
      id = R.id.border_line_right;
      View borderLineRight = ViewBindings.findChildViewById(rootView, id);
      if (borderLineRight == null) {
        break missingId;
      }
      id = R.id.tile_size;
      View tileSize = ViewBindings.findChildViewById(rootView, id);
      if (tileSize == null) {
        break missingId;
      }


      // Arguments follow the constructor's parameter order. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new ViewHolderCustomHomeScreenTileBinding((FrameLayout) rootView, tileBackground, tileIcon, tileLabel, touchView, borderLineBottom, borderLineRight, tileSize);
    }
    // id is the last value set before the break, so the message names the first absent child by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
