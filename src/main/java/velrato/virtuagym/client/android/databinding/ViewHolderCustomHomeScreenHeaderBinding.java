/*
 * Wraps the custom home screen header layout, a FrameLayout root, as a holder of four views. These
 * are a background color view, a background image, a club logo and a border line. inflate parses
 * the layout and calls bind. bind finds the four children in that order, builds the holder when
 * all exist, and otherwise throws with the first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_custom_home_screen_header (screens1).
 */
public final class ViewHolderCustomHomeScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * headerBackgroundColor and borderLine are plain Views, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View headerBackgroundColor;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final View borderLine;

  private ViewHolderCustomHomeScreenHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View headerBackgroundColor,
      @NonNull ImageView headerBackgroundImage,
      @NonNull ImageView clubLogo,
      @NonNull View borderLine) {
    this.rootView = rootView;
    this.headerBackgroundColor = headerBackgroundColor;
    this.headerBackgroundImage = headerBackgroundImage;
    this.clubLogo = clubLogo;
    this.borderLine = borderLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCustomHomeScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCustomHomeScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so bind gets the layout root and not the parent. Attaching by hand when
    // attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_custom_home_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCustomHomeScreenHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the constructor order. If header_background_image and border_line are
    // both missing, the message names header_background_image.
    missingId: {
      id = R.id.header_background_color;
      View headerBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundColor == null) {
        break missingId;
      }

      id = R.id.header_background_image;
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      // The arguments are passed in constructor order. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ViewHolderCustomHomeScreenHeaderBinding((FrameLayout) rootView, headerBackgroundColor, headerBackgroundImage, clubLogo, borderLine);
    }
    // getResourceName produces the full "package:type/entry" name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
