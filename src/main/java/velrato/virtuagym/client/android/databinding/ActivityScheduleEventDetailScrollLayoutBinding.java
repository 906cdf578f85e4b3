/*
 * Binds the activity_schedule_event_detail_scroll_layout layout to 25 public final fields: the
 * ConstraintLayout root plus 24 children. The children include a club-sharing button, nested
 * ConstraintLayouts, title and subtitle texts, a cover image, four icons with their labels, one
 * value text, two rounded avatars, a heart-rate box and a status label. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all 24 children in constructor order
 * and throws NullPointerException naming the first one missing, so a binding it returns has no
 * null field.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget;
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;

public final class ActivityScheduleEventDetailScrollLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required like every other child. Its lookup runs first, so its absence is reported before any
   * other missing view.
   */
  @NonNull
  public final ClubSharingButton clubSharingButton;

  /**
   * A ConstraintLayout child found by R.id.content_layout, separate from rootView though of the
   * same type. firstLayout, secondLayout and thirdLayout are likewise found by their own ids.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BrandAwareImageView coverImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  /**
   * The only value text; the other labels have no matching value field.
   */
  @NonNull
  public final TextView firstValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final HeartRateBoxView heartRateBox;

  /**
   * A second RoundedImageView, distinct from avatarImage and found by R.id.second_avatar_image.
   */
  @NonNull
  public final RoundedImageView secondAvatarImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final StatusLabelWidget statusLabel;

  /**
   * Takes the root followed by all 24 children in the order bind finds them. Several neighbouring
   * parameters share a type, such as the four ConstraintLayouts and many TextViews. A swapped
   * argument would therefore compile and bind the wrong view to a field.
   */
  public ActivityScheduleEventDetailScrollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClubSharingButton clubSharingButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull View divider,
      @NonNull BrandAwareImageView coverImage, @NonNull ImageView firstIcon,
      @NonNull TextView firstLabel, @NonNull TextView firstValue, @NonNull ImageView secondIcon,
      @NonNull TextView secondLabel, @NonNull ImageView thirdIcon, @NonNull TextView thirdLabel,
      @NonNull ImageView fourthIcon, @NonNull TextView fourthLabel,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
      @NonNull HeartRateBoxView heartRateBox, @NonNull RoundedImageView secondAvatarImage,
      @NonNull TextView statusText, @NonNull StatusLabelWidget statusLabel) {
    this.rootView = rootView;
    this.clubSharingButton = clubSharingButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.divider = divider;
    this.coverImage = coverImage;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.heartRateBox = heartRateBox;
    this.secondAvatarImage = secondAvatarImage;
    this.statusText = statusText;
    this.statusLabel = statusLabel;
  }

  /**
   * Returns the root ConstraintLayout, the view to pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleEventDetailScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleEventDetailScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind casts. The
    // parent only supplies layout params, and addView below attaches the root on request.
    View root = inflater.inflate(R.layout.activity_schedule_event_detail_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleEventDetailScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All 24 lookups follow one pattern: store the id, search below rootView, and break out of
    // this block on null. Lookups stop at the first miss, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.club_sharing_button;
      ClubSharingButton clubSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (clubSharingButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The divider is required like any other child; a layout without R.id.divider fails binding.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cover_image;
      BrandAwareImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The icon, label and value views that follow are looked up one by one, so a missing
      // first_icon stops binding before any label is searched.
      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.heart_rate_box;
      HeartRateBoxView heartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBox == null) {
        break missingId;
      }

      id = R.id.second_avatar_image;
      RoundedImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_label;
      StatusLabelWidget statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, and the cast requires a ConstraintLayout root.
      // The argument list must match the constructor's parameter order one for one.
      return new ActivityScheduleEventDetailScrollLayoutBinding((ConstraintLayout) rootView, clubSharingButton, contentLayout, titleText, subtitleText, firstLayout, secondLayout, thirdLayout, divider, coverImage, firstIcon, firstLabel, firstValue, secondIcon, secondLabel, thirdIcon, thirdLabel, fourthIcon, fourthLabel, avatarImage, nameText, heartRateBox, secondAvatarImage, statusText, statusLabel);
    }
    // Example: if heart_rate_box is missing, the lookups of second_avatar_image, status_text and
    // status_label are skipped. id is R.id.heart_rate_box, and the message ends with its full
    // resource name, of the form package:id/heart_rate_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
