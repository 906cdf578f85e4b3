/*
 * Wraps an inflated fragment_challenge_info tree and keeps references to nineteen child views:
 * text views, five numbered images, an image-remaining container with its value text, participant
 * and reward groups, an inner scroll container and a track button with its text. Callers obtain an
 * instance through inflate or bind and then read the public fields. bind checks the views one by
 * one in field order and stops at the first one missing. Nothing is cached between calls, so each
 * bind repeats every lookup on the view it is given.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_challenge_info (screens2): the views that its users look up.
 */
public final class FragmentChallengeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView howToTrackLabel;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final FrameLayout imageRemainingContainer;

  @NonNull
  public final TextView imageRemainingValue;

  @NonNull
  public final LinearLayout participants;

  @NonNull
  public final TextView participantsLabel;

  @NonNull
  public final LinearLayout reward;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final LinearLayout scrollViewInner;

  @NonNull
  public final FrameLayout trackButton;

  @NonNull
  public final TextView trackButtonText;

  /**
   * Arguments are positional, so swapping two of the same type, such as image2 and image3, still
   * compiles but binds the wrong views; bind passes them in field order.
   */
  public FragmentChallengeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView goal, @NonNull TextView howToTrackLabel, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull FrameLayout imageRemainingContainer, @NonNull TextView imageRemainingValue, @NonNull LinearLayout participants, @NonNull TextView participantsLabel, @NonNull LinearLayout reward, @NonNull ImageView rewardImage, @NonNull TextView rewardLabel, @NonNull TextView rewardName, @NonNull LinearLayout scrollViewInner, @NonNull FrameLayout trackButton, @NonNull TextView trackButtonText) {
    this.rootView = rootView;
    this.description = description;
    this.goal = goal;
    this.howToTrackLabel = howToTrackLabel;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.imageRemainingContainer = imageRemainingContainer;
    this.imageRemainingValue = imageRemainingValue;
    this.participants = participants;
    this.participantsLabel = participantsLabel;
    this.reward = reward;
    this.rewardImage = rewardImage;
    this.rewardLabel = rewardLabel;
    this.rewardName = rewardName;
    this.scrollViewInner = scrollViewInner;
    this.trackButton = trackButton;
    this.trackButtonText = trackButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have nothing to resolve against, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; with true the inflater would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_challenge_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor. Example: if image1
    // to image3 are found but image4 is not, the block exits with id equal to R.id.image4, and the
    // ids after it are never checked.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }
      id = R.id.how_to_track_label;
      TextView howToTrackLabel = ViewBindings.findChildViewById(rootView, id);
      if (howToTrackLabel == null) {
        break missingId;
      }
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }
      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }
      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }
      id = R.id.image_remaining_container;
      FrameLayout imageRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageRemainingContainer == null) {
        break missingId;
      }
      id = R.id.image_remaining_value;
      TextView imageRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (imageRemainingValue == null) {
        break missingId;
      }
      id = R.id.participants;
      LinearLayout participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }
      id = R.id.participants_label;
      TextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }
      id = R.id.reward;
      LinearLayout reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }
      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }
      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }
      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }
      id = R.id.scroll_view_inner;
      LinearLayout scrollViewInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInner == null) {
        break missingId;
      }
      id = R.id.track_button;
      FrameLayout trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }
      id = R.id.track_button_text;
      TextView trackButtonText = ViewBindings.findChildViewById(rootView, id);
      if (trackButtonText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; otherwise a ClassCastException
      // follows even when all nineteen children were found.
      return new FragmentChallengeInfoBinding((ConstraintLayout) rootView, description, goal, howToTrackLabel, image1, image2, image3, image4, image5, imageRemainingContainer, imageRemainingValue, participants, participantsLabel, reward, rewardImage, rewardLabel, rewardName, scrollViewInner, trackButton, trackButtonText);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in something
    // like id/image4 for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field, so every public
    // field of a built binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
