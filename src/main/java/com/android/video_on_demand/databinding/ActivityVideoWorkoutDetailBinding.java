package com.android.video_on_demand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;

public final class ActivityVideoWorkoutDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BrandAwareRoundedButton firstRoundedButton;

  @NonNull
  public final BrightcoveExoPlayerVideoView activityVideoWorkoutDetailVideoView;

  @NonNull
  public final BrandAwareImageView firstBrandAwareImage;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final BrandAwareImageView secondBrandAwareImage;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ClubSharingButton clubSharingButton;

  @NonNull
  public final ConfirmationView confirmationView;

  @NonNull
  public final View firstView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final BrandAwareImageView thirdBrandAwareImage;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final View secondView;

  @NonNull
  public final HeartRateBoxView followHrHeartRateBox;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final BrandAwareImageView fourthBrandAwareImage;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final BrandAwareRoundedButton secondRoundedButton;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final AppCompatImageView appCompatImage;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final NestedScrollView activityVideoWorkoutDetailScrollView;

  @NonNull
  public final CoachSelectedClientBottomBar activityVideoWorkoutDetailCoachBottomBar;

  @NonNull
  public final CoachSelectedClientImage coachSelectedClientImage;

  @NonNull
  public final StatusLabelWidget statusLabel;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView ninthTextView;

  public ActivityVideoWorkoutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandAwareRoundedButton firstRoundedButton,
      @NonNull BrightcoveExoPlayerVideoView activityVideoWorkoutDetailVideoView,
      @NonNull BrandAwareImageView firstBrandAwareImage, @NonNull TextView firstTextView,
      @NonNull BrandAwareImageView secondBrandAwareImage, @NonNull TextView secondTextView,
      @NonNull ClubSharingButton clubSharingButton, @NonNull ConfirmationView confirmationView,
      @NonNull View firstView, @NonNull TextView thirdTextView,
      @NonNull BrandAwareImageView thirdBrandAwareImage, @NonNull TextView fourthTextView,
      @NonNull View secondView, @NonNull HeartRateBoxView followHrHeartRateBox,
      @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull BrandAwareImageView fourthBrandAwareImage, @NonNull TextView fifthTextView,
      @NonNull BrandAwareRoundedButton secondRoundedButton, @NonNull BrandAwareLoader loader,
      @NonNull AppCompatImageView appCompatImage, @NonNull TextView sixthTextView,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull BrandAwareFab fab,
      @NonNull CardView cardView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull TextView seventhTextView,
      @NonNull RelativeLayout relativeLayout, @NonNull View thirdView,
      @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull NestedScrollView activityVideoWorkoutDetailScrollView,
      @NonNull CoachSelectedClientBottomBar activityVideoWorkoutDetailCoachBottomBar,
      @NonNull CoachSelectedClientImage coachSelectedClientImage,
      @NonNull StatusLabelWidget statusLabel, @NonNull BrandAwareToolbar toolbar,
      @NonNull TextView eighthTextView, @NonNull ImageView thirdImageView,
      @NonNull TextView ninthTextView) {
    this.rootView = rootView;
    this.firstRoundedButton = firstRoundedButton;
    this.activityVideoWorkoutDetailVideoView = activityVideoWorkoutDetailVideoView;
    this.firstBrandAwareImage = firstBrandAwareImage;
    this.firstTextView = firstTextView;
    this.secondBrandAwareImage = secondBrandAwareImage;
    this.secondTextView = secondTextView;
    this.clubSharingButton = clubSharingButton;
    this.confirmationView = confirmationView;
    this.firstView = firstView;
    this.thirdTextView = thirdTextView;
    this.thirdBrandAwareImage = thirdBrandAwareImage;
    this.fourthTextView = fourthTextView;
    this.secondView = secondView;
    this.followHrHeartRateBox = followHrHeartRateBox;
    this.firstConstraintLayout = firstConstraintLayout;
    this.fourthBrandAwareImage = fourthBrandAwareImage;
    this.fifthTextView = fifthTextView;
    this.secondRoundedButton = secondRoundedButton;
    this.loader = loader;
    this.appCompatImage = appCompatImage;
    this.sixthTextView = sixthTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fab = fab;
    this.cardView = cardView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.seventhTextView = seventhTextView;
    this.relativeLayout = relativeLayout;
    this.thirdView = thirdView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.activityVideoWorkoutDetailScrollView = activityVideoWorkoutDetailScrollView;
    this.activityVideoWorkoutDetailCoachBottomBar = activityVideoWorkoutDetailCoachBottomBar;
    this.coachSelectedClientImage = coachSelectedClientImage;
    this.statusLabel = statusLabel;
    this.toolbar = toolbar;
    this.eighthTextView = eighthTextView;
    this.thirdImageView = thirdImageView;
    this.ninthTextView = ninthTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
