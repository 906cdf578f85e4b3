/*
 * Binds the view_account_fitnessapp_card layout: a ConstraintLayout root holding a club icon
 * background view, a content image and a content text. Both inflate overloads end in bind. bind
 * looks up the three children in a fixed order and throws on the first one it cannot find.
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

/**
 * View binding of layout view_account_fitnessapp_card (screens2): the views that its users look up.
 */
public final class ViewAccountFitnessappCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so it has no image or text API; only generic View properties such as the
   * background are available without a cast.
   */
  @NonNull
  public final View clubIconBackground;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  /**
   * Public but unchecked, so instances built here bypass the presence checks in bind.
   */
  public ViewAccountFitnessappCardBinding(@NonNull ConstraintLayout rootView, @NonNull View clubIconBackground, @NonNull ImageView contentImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.clubIconBackground = clubIconBackground;
    this.contentImage = contentImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountFitnessappCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountFitnessappCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the LayoutParams. The attach step below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_account_fitnessapp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountFitnessappCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.club_icon_background;
      View clubIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (clubIconBackground == null) {
        break missingId;
      }
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ViewAccountFitnessappCardBinding((ConstraintLayout) rootView, clubIconBackground, contentImage, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
