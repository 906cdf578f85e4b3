/*
 * Holds typed references to the views of the activity_video_workout_detail layout, whose root must
 * be a RelativeLayout. inflate builds the layout through a LayoutInflater and hands the root to
 * bind. bind looks up 38 descendant views by resource id in a fixed order and, if all are present,
 * passes them with the root to the constructor. The first missing id stops the lookups and raises
 * a NullPointerException naming that id's resource name, so no field of an instance built by bind
 * is null. Callers keep the returned object and reach views through its fields, and getRoot gives
 * the root view.
 */
package com.android.video_on_demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Cannot change once built: every field is final and set only in the constructor.
 */
public final class ActivityVideoWorkoutDetailBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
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

  /**
   * A RelativeLayout found by id among the root's descendants; it is a different view from
   * rootView.
   */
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

  /**
   * Only assigns its arguments; the non-null guarantee comes from bind, so code calling this
   * constructor directly must supply every view itself.
   */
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityVideoWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ActivityVideoWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still gives the
    // root layout params made by that parent.
    View root = inflater.inflate(R.layout.activity_video_workout_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view at compile time; the lookups need a ViewGroup, and the final cast needs a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityVideoWorkoutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the resource id of the latest lookup, so when one returns null and breaks
    // out, the code after this block knows which view was missing.
    missingId: {
      // Lookups search only the root's descendants and run in field order; the first missing view
      // ends the search, so later ids are never checked.
      id = R.id.first_rounded_button;
      // When rootView is not a ViewGroup, the lookup returns null, so a wrong root type fails here
      // on first_rounded_button before the final cast is reached.
      BrandAwareRoundedButton firstRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRoundedButton == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_detail_video_view;
      // findChildViewById is generic, and the declared type here decides the cast: a view with
      // this id but another class throws ClassCastException at this line instead of taking the
      // missing-id path.
      BrightcoveExoPlayerVideoView activityVideoWorkoutDetailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutDetailVideoView == null) {
        break missingId;
      }
      id = R.id.first_brand_aware_image;
      BrandAwareImageView firstBrandAwareImage = ViewBindings.findChildViewById(rootView, id);
      if (firstBrandAwareImage == null) {
        break missingId;
      }
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.second_brand_aware_image;
      BrandAwareImageView secondBrandAwareImage = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandAwareImage == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = R.id.club_sharing_button;
      ClubSharingButton clubSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (clubSharingButton == null) {
        break missingId;
      }
      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }
      id = R.id.first_view;
      // Declared as a plain View, so any view class carrying this id is accepted.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }
      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      id = R.id.third_brand_aware_image;
      BrandAwareImageView thirdBrandAwareImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdBrandAwareImage == null) {
        break missingId;
      }
      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }
      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }
      id = R.id.follow_hr_heart_rate_box;
      HeartRateBoxView followHrHeartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (followHrHeartRateBox == null) {
        break missingId;
      }
      id = R.id.first_constraint_layout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }
      id = R.id.fourth_brand_aware_image;
      BrandAwareImageView fourthBrandAwareImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthBrandAwareImage == null) {
        break missingId;
      }
      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }
      id = R.id.second_rounded_button;
      BrandAwareRoundedButton secondRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundedButton == null) {
        break missingId;
      }
      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.app_compat_image;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }
      id = R.id.sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }
      id = R.id.second_constraint_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }
      id = R.id.fab;
      // Ordering example: if both fab and toolbar were missing, id would still hold R.id.fab at
      // the break, so only the fab id appears in the error message.
      BrandAwareFab fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }
      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }
      id = R.id.seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }
      id = R.id.relative_layout;
      // This id must belong to a descendant, not to the root itself, because the search never
      // examines rootView.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      id = R.id.third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }
      id = R.id.third_constraint_layout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_detail_scroll_view;
      NestedScrollView activityVideoWorkoutDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutDetailScrollView == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_detail_coach_bottom_bar;
      CoachSelectedClientBottomBar activityVideoWorkoutDetailCoachBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutDetailCoachBottomBar == null) {
        break missingId;
      }
      id = R.id.coach_selected_client_image;
      CoachSelectedClientImage coachSelectedClientImage = ViewBindings.findChildViewById(rootView, id);
      if (coachSelectedClientImage == null) {
        break missingId;
      }
      id = R.id.status_label;
      StatusLabelWidget statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }
      id = R.id.third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }
      id = R.id.ninth_text_view;
      // Last of the 38 lookups; reaching the return below means every one found its view.
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is a ViewGroup other than RelativeLayout,
      // even though all the children were found.
      return new ActivityVideoWorkoutDetailBinding((RelativeLayout) rootView, firstRoundedButton, activityVideoWorkoutDetailVideoView, firstBrandAwareImage, firstTextView, secondBrandAwareImage, secondTextView, clubSharingButton, confirmationView, firstView, thirdTextView, thirdBrandAwareImage, fourthTextView, secondView, followHrHeartRateBox, firstConstraintLayout, fourthBrandAwareImage, fifthTextView, secondRoundedButton, loader, appCompatImage, sixthTextView, secondConstraintLayout, fab, cardView, firstImageView, secondImageView, seventhTextView, relativeLayout, thirdView, thirdConstraintLayout, activityVideoWorkoutDetailScrollView, activityVideoWorkoutDetailCoachBottomBar, coachSelectedClientImage, statusLabel, toolbar, eighthTextView, thirdImageView, ninthTextView);
    }
    // Turns the numeric id left by the failed lookup into its package:id/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
