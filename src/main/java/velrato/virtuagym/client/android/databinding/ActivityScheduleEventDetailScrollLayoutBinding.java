package velrato.virtuagym.client.android.databinding;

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

/**
 * Binds the full event-detail layout. It has several groups of views that share a type: three
 * ConstraintLayouts, four icon and label pairs, and two RoundedImageViews.
 */
public final class ActivityScheduleEventDetailScrollLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClubSharingButton clubSharingButton;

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

  @NonNull
  public final View divider;

  @NonNull
  public final BrandAwareImageView coverImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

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

  @NonNull
  public final RoundedImageView secondAvatarImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final StatusLabelWidget statusLabel;

  /**
   * Many parameters share a type. The layouts, the icons, the TextViews and the two avatars can
   * all be reordered without a compile error, which would silently bind the wrong view. Keep call
   * sites in exactly this order.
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
    // Each assignment matches its parameter by name, and no field is derived from another.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
