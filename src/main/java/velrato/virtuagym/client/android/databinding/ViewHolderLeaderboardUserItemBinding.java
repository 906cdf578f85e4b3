/*
 * Binds the leaderboard user row layout, rooted in a ConstraintLayout, to an object exposing its
 * branded overlay, rounded image, rank, user card, username and value. inflate builds the row and
 * passes it to bind. bind finds each child by id in order and throws, naming the first missing id,
 * so a binding exists only when every child was found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderLeaderboardUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandedOverlay;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView rank;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView value;

  /**
   * Parameter order must match the arguments in bind; rank, username and value are all TextViews,
   * so a swap among them compiles but binds the wrong text views.
   */
  public ViewHolderLeaderboardUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandedOverlay,
      @NonNull RoundedImageView image, @NonNull TextView rank, @NonNull CardView userCard,
      @NonNull TextView username, @NonNull TextView value) {
    this.rootView = rootView;
    this.brandedOverlay = brandedOverlay;
    this.image = image;
    this.rank = rank;
    this.userCard = userCard;
    this.username = username;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLeaderboardUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.branded_overlay;
      ImageView brandedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (brandedOverlay == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the others; findChildViewById
      // compares only the int value, so it matches whatever view in this layout carries that
      // value.
      id = com.brightcove.player.appcompat.R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.user_card;
      CardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ViewHolderLeaderboardUserItemBinding((ConstraintLayout) rootView,
          brandedOverlay, image, rank, userCard, username, value);
    }
    // Reached only through a break, with id holding the id that was not found; getResourceName
    // turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHolderLeaderboardUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row root's layout_* attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLeaderboardUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_holder_leaderboard_user_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
