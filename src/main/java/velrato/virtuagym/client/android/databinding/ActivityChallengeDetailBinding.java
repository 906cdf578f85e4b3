/*
 * Gives typed access to the twenty-two child views of the activity_challenge_detail layout and to
 * its root ConstraintLayout. Either inflate overload builds the tree and passes it to bind. Bind
 * resolves each child id in turn under the root, and on the first id with no matching view it
 * throws a NullPointerException whose message carries that id's resource name. When all lookups
 * succeed, it hands the root and the children to the constructor, and the fields never change
 * afterwards.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_challenge_detail (screens2): the views that its users look up.
 */
public final class ActivityChallengeDetailBinding implements ViewBinding {
  /**
   * Not one of the looked-up children: bind casts the view it receives, so getRoot returns exactly
   * the view that was passed to bind or inflated.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView challengeImage;

  @NonNull
  public final ProgressBar challengeProgressBar;

  @NonNull
  public final TextView challengeProgressPerc;

  @NonNull
  public final TextView challengeProgressTitle;

  @NonNull
  public final TextView challengeProgressValue;

  @NonNull
  public final ProgressBar challengeSyncLoader;

  @NonNull
  public final TextView challengeTimeStatus;

  @NonNull
  public final TextView challengeTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout headerSheetTop;

  /**
   * Typed as plain View, so the binding accepts any view class that carries this id.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final MaterialButton joinChallengeButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SliderView tabSlider;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final ProgressBar workStateView;

  public ActivityChallengeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView challengeImage, @NonNull ProgressBar challengeProgressBar, @NonNull TextView challengeProgressPerc, @NonNull TextView challengeProgressTitle, @NonNull TextView challengeProgressValue, @NonNull ProgressBar challengeSyncLoader, @NonNull TextView challengeTimeStatus, @NonNull TextView challengeTitle, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout headerSheetTop, @NonNull View imageOverlay, @NonNull MaterialButton joinChallengeButton, @NonNull ViewPager pager, @NonNull TextView proLabel, @NonNull ProgressBar progressLoader, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SliderView tabSlider, @NonNull BrandAwareToolbar toolbar, @NonNull TextView collapsedTitle, @NonNull ProgressBar workStateView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.challengeImage = challengeImage;
    this.challengeProgressBar = challengeProgressBar;
    this.challengeProgressPerc = challengeProgressPerc;
    this.challengeProgressTitle = challengeProgressTitle;
    this.challengeProgressValue = challengeProgressValue;
    this.challengeSyncLoader = challengeSyncLoader;
    this.challengeTimeStatus = challengeTimeStatus;
    this.challengeTitle = challengeTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.headerLayout = headerLayout;
    this.headerSheetTop = headerSheetTop;
    this.imageOverlay = imageOverlay;
    this.joinChallengeButton = joinChallengeButton;
    this.pager = pager;
    this.proLabel = proLabel;
    this.progressLoader = progressLoader;
    this.swipeRefresh = swipeRefresh;
    this.tabSlider = tabSlider;
    this.toolbar = toolbar;
    this.collapsedTitle = collapsedTitle;
    this.workStateView = workStateView;
  }

  /**
   * Returns the same root on every call; the binding never replaces its views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving it to the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so a given parent only supplies layout params, and the
   * root is added by hand when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it. Bind runs after attaching, so a missing id throws with the root
   * already added.
   */
  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-two ids in declaration order and stops at the first one with no view, so
   * later gaps go unreported until that one is fixed. RootView must be a ConstraintLayout for the
   * final cast to succeed, and that cast happens only after all lookups pass.
   */
  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path can read the id that was being looked
    // up when the block was left.
    int id;
    // Labelled block used as a forward jump: any break skips the return and falls through to the
    // exception.
    missingId: {
      id = R.id.appbar;
      // FindChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id but another class raises ClassCastException instead of the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.challenge_image;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }
      id = R.id.challenge_progress_bar;
      ProgressBar challengeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressBar == null) {
        break missingId;
      }
      id = R.id.challenge_progress_perc;
      TextView challengeProgressPerc = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressPerc == null) {
        break missingId;
      }
      id = R.id.challenge_progress_title;
      TextView challengeProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressTitle == null) {
        break missingId;
      }
      id = R.id.challenge_progress_value;
      TextView challengeProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressValue == null) {
        break missingId;
      }
      id = R.id.challenge_sync_loader;
      ProgressBar challengeSyncLoader = ViewBindings.findChildViewById(rootView, id);
      if (challengeSyncLoader == null) {
        break missingId;
      }
      id = R.id.challenge_time_status;
      TextView challengeTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengeTimeStatus == null) {
        break missingId;
      }
      id = R.id.challenge_title;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.header_sheet_top;
      ConstraintLayout headerSheetTop = ViewBindings.findChildViewById(rootView, id);
      if (headerSheetTop == null) {
        break missingId;
      }
      id = R.id.image_overlay;
      // With View as the target type, this lookup can fail only by absence, never by a class
      // mismatch.
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }
      id = R.id.join_challenge_button;
      MaterialButton joinChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (joinChallengeButton == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.pro_label;
      TextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }
      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.tab_slider;
      SliderView tabSlider = ViewBindings.findChildViewById(rootView, id);
      if (tabSlider == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }
      id = R.id.work_state_view;
      ProgressBar workStateView = ViewBindings.findChildViewById(rootView, id);
      if (workStateView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all arguments are non-null and the
      // fields keep that guarantee.
      return new ActivityChallengeDetailBinding((ConstraintLayout) rootView, appbar, challengeImage, challengeProgressBar, challengeProgressPerc, challengeProgressTitle, challengeProgressValue, challengeSyncLoader, challengeTimeStatus, challengeTitle, collapsingToolbar, headerLayout, headerSheetTop, imageOverlay, joinChallengeButton, pager, proLabel, progressLoader, swipeRefresh, tabSlider, toolbar, collapsedTitle, workStateView);
    }
    // Maps the numeric id to its package:id/entry resource name. For example, if pro_label is
    // absent, the fifteen lookups before it succeed, id holds R.id.pro_label at the break, and the
    // message ends with id/pro_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
