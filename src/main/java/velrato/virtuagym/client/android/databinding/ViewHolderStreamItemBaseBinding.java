/*
 * Binds the base stream item row layout, rooted in a ConstraintLayout, to an object exposing the
 * row's card, content frame, user name and picture, posted time, staff tag, main text, like and
 * comment icons, counts and touch areas, and menu icon. Unlike the other bindings, there is no
 * bind(View). The two-argument inflate both inflates and runs the id lookups, and the
 * three-argument form wraps it and optionally attaches the result. Lookups run in a fixed order,
 * and the first missing id ends the build with an exception naming it.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderStreamItemBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  /**
   * Declared as a plain View, so any view type under R.id.card is accepted.
   */
  @NonNull
  public final View card;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final View commentTouchArea;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final View likeTouchArea;

  @NonNull
  public final TextView likersButton;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView numberOfComments;

  @NonNull
  public final TextView numberOfLikes;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final BrandAwareTextView staff;

  @NonNull
  public final BrandAwareImageView stateLiked;

  @NonNull
  public final TextView streamMainText;

  @NonNull
  public final RoundedImageView userProfileImage;

  @NonNull
  public final TextView username;

  /**
   * Many parameters share a type (several Views, TextViews and ImageViews), so the compiler does
   * not catch a reordered argument list; the call in the two-argument inflate must follow this
   * exact order.
   */
  public ViewHolderStreamItemBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull Space bottomSpacing, @NonNull View card,
      @NonNull ImageView commentIcon, @NonNull View commentTouchArea,
      @NonNull FrameLayout content, @NonNull ImageView likeIcon, @NonNull View likeTouchArea,
      @NonNull TextView likersButton, @NonNull ImageView menuIcon,
      @NonNull TextView numberOfComments, @NonNull TextView numberOfLikes,
      @NonNull TextView postedTime, @NonNull BrandAwareTextView staff,
      @NonNull BrandAwareImageView stateLiked, @NonNull TextView streamMainText,
      @NonNull RoundedImageView userProfileImage, @NonNull TextView username) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.card = card;
    this.commentIcon = commentIcon;
    this.commentTouchArea = commentTouchArea;
    this.content = content;
    this.likeIcon = likeIcon;
    this.likeTouchArea = likeTouchArea;
    this.likersButton = likersButton;
    this.menuIcon = menuIcon;
    this.numberOfComments = numberOfComments;
    this.numberOfLikes = numberOfLikes;
    this.postedTime = postedTime;
    this.staff = staff;
    this.stateLiked = stateLiked;
    this.streamMainText = streamMainText;
    this.userProfileImage = userProfileImage;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * As {@link #inflate(LayoutInflater, ViewGroup)}; with attachToParent the row is added to the
   * parent afterwards.
   */
  @NonNull
  public static ViewHolderStreamItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through only for layout params; the row is not attached inside the
    // two-argument inflate.
    ViewHolderStreamItemBaseBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ViewHolderStreamItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false so rootView is the row root; a null parent leaves the root's layout_*
    // attributes unapplied.
    View rootView = inflater.inflate(R.layout.view_holder_stream_item_base, parent, false);
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.bottom_spacing;
      // Required like the other children: if bottom_spacing is absent or not a Space, the build
      // fails here.
      Space bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_touch_area;
      View commentTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (commentTouchArea == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_touch_area;
      View likeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (likeTouchArea == null) {
        break missingId;
      }

      id = R.id.likers_button;
      TextView likersButton = ViewBindings.findChildViewById(rootView, id);
      if (likersButton == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.number_of_likes;
      TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLikes == null) {
        break missingId;
      }

      id = R.id.posted_time;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.staff;
      // The declared type requires the brand-aware subclass; a plain TextView under this id fails
      // the assignment with ClassCastException.
      BrandAwareTextView staff = ViewBindings.findChildViewById(rootView, id);
      if (staff == null) {
        break missingId;
      }

      id = R.id.state_liked;
      BrandAwareImageView stateLiked = ViewBindings.findChildViewById(rootView, id);
      if (stateLiked == null) {
        break missingId;
      }

      id = R.id.stream_main_text;
      TextView streamMainText = ViewBindings.findChildViewById(rootView, id);
      if (streamMainText == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      RoundedImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout; the
      // argument order here must track the constructor's parameter list.
      return new ViewHolderStreamItemBaseBinding((ConstraintLayout) rootView,
          bottomShadow, bottomSpacing, card, commentIcon, commentTouchArea, content, likeIcon,
          likeTouchArea, likersButton, menuIcon, numberOfComments, numberOfLikes, postedTime,
          staff, stateLiked, streamMainText, userProfileImage, username);
    }
    // id still holds the failed lookup's id, e.g. a missing username yields a name ending in
    // id/username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
