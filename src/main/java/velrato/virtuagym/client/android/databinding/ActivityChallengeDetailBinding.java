package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_challenge_detail (screens2): the views that its users look up.
 */
public final class ActivityChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar challengeSyncLoader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View headerSheetTop;

  @NonNull
  public final MaterialButton joinChallengeButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SliderView tabSlider;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityChallengeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ProgressBar challengeSyncLoader, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View headerSheetTop, @NonNull MaterialButton joinChallengeButton, @NonNull ViewPager pager, @NonNull ProgressBar progressLoader, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SliderView tabSlider, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.challengeSyncLoader = challengeSyncLoader;
    this.collapsingToolbar = collapsingToolbar;
    this.headerSheetTop = headerSheetTop;
    this.joinChallengeButton = joinChallengeButton;
    this.pager = pager;
    this.progressLoader = progressLoader;
    this.swipeRefresh = swipeRefresh;
    this.tabSlider = tabSlider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.challenge_sync_loader;
      ProgressBar challengeSyncLoader = ViewBindings.findChildViewById(rootView, id);
      if (challengeSyncLoader == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.header_sheet_top;
      View headerSheetTop = ViewBindings.findChildViewById(rootView, id);
      if (headerSheetTop == null) {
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

      return new ActivityChallengeDetailBinding((ConstraintLayout) rootView, appbar, challengeSyncLoader, collapsingToolbar, headerSheetTop, joinChallengeButton, pager, progressLoader, swipeRefresh, tabSlider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
