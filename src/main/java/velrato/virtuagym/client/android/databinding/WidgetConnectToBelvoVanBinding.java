/*
 * Binds a card with two rounded profile pictures joined by a dash line image, plus an explanation
 * title and text. The layout it inflates and binds is widget_connect_to_coach_card. Its single
 * factory inflates that layout with no parent, checks five child IDs in order, and either returns
 * the binding or throws with the first missing ID's name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetConnectToBelvoVanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashLine;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final RoundedImageView leftProfilePicture;

  @NonNull
  public final RoundedImageView rightProfilePicture;

  public WidgetConnectToBelvoVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashLine, @NonNull TextView explanationText,
      @NonNull TextView explanationTitle, @NonNull RoundedImageView leftProfilePicture,
      @NonNull RoundedImageView rightProfilePicture) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.explanationText = explanationText;
    this.explanationTitle = explanationTitle;
    this.leftProfilePicture = leftProfilePicture;
    this.rightProfilePicture = rightProfilePicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes neither a parent nor an attach flag, so the view it creates is always detached.
   */
  @NonNull
  public static WidgetConnectToBelvoVanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root means the root's layout_* attributes are not turned into LayoutParams; whoever
    // adds the view must supply them, or the container's defaults apply.
    View rootView = inflater.inflate(R.layout.widget_connect_to_coach_card, null, false);
    // Look up every required child; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dash_line;
      ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.left_profile_picture;
      RoundedImageView leftProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (leftProfilePicture == null) {
        break missingId;
      }

      id = R.id.right_profile_picture;
      RoundedImageView rightProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (rightProfilePicture == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found, so a wrong root
      // type surfaces as ClassCastException here.
      return new WidgetConnectToBelvoVanBinding((ConstraintLayout) rootView, dashLine,
          explanationText, explanationTitle, leftProfilePicture, rightProfilePicture);
    }
    // getResourceName converts the failed ID, still held in id, into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
