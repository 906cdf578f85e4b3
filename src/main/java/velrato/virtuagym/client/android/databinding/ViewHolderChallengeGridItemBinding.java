/*
 * Binds the challenge grid item layout, with a constraint-layout root, into a holder of seven
 * typed child views. These are a background image, a name, a divider, a joined marker, a pro icon
 * and left and right texts. inflate parses the layout and delegates to bind. bind resolves the
 * children in declaration order and throws on the first one missing. The public constructor also
 * lets other code assemble a holder from views it already has, and that path skips bind's id
 * checks.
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
 * View binding of layout view_holder_challenge_grid_item (screens2): the views that its users look up.
 */
public final class ViewHolderChallengeGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundPicture;

  @NonNull
  public final TextView challengeName;

  /**
   * divider and joinedCheckMark are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View joinedCheckMark;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Stores the given views as they are. Nothing here checks that they belong to the same layout,
   * because only bind performs the lookups.
   */
  public ViewHolderChallengeGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundPicture, @NonNull TextView challengeName, @NonNull View divider, @NonNull View joinedCheckMark, @NonNull ImageView proIcon, @NonNull TextView textLeft, @NonNull TextView textRight) {
    this.rootView = rootView;
    this.backgroundPicture = backgroundPicture;
    this.challengeName = challengeName;
    this.divider = divider;
    this.joinedCheckMark = joinedCheckMark;
    this.proIcon = proIcon;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderChallengeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderChallengeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root and not the parent.
    // When attachToParent is true, the view is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.view_holder_challenge_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderChallengeGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so if both pro_icon and text_right are missing, only
    // pro_icon is reported. The labelled break jumps straight to the throw below.
    missingId: {
      id = R.id.background_picture;
      ImageView backgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPicture == null) {
        break missingId;
      }
      id = R.id.challenge_name;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.joined_check_mark;
      View joinedCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (joinedCheckMark == null) {
        break missingId;
      }
      id = R.id.pro_icon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }
      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }
      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, a ClassCastException is raised here instead of the
      // missing-view exception.
      return new ViewHolderChallengeGridItemBinding((ConstraintLayout) rootView, backgroundPicture, challengeName, divider, joinedCheckMark, proIcon, textLeft, textRight);
    }
    // id is the last value assigned before the break, which is the id of the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
