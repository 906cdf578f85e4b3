package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;
import velrato.android.virtuagym.presentation.widget.appbar.AppBarRatioLayout;

/**
 * Holds the views of the training details screen: header and app bar, content list, action
 * buttons, heart rate box and overlays, under a relative layout root.
 */
public final class ActivityTrainingDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StatusLabelWidget statusLabel;

  @NonNull
  public final AppBarRatioLayout appBarRatioLayout;

  @NonNull
  public final BottomMenu bottomMenu;

  @NonNull
  public final ClubSharingButton clubSharingButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConfirmationView confirmationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final BrandAwareRaisedButton primaryButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final BrandAwareFab floatingButton;

  @NonNull
  public final BrandAwareRoundedButton roundedButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A nested binding for the header title layout, not a view; reach its views through its own
   * fields.
   */
  @NonNull
  public final HeaderImageDefaultTitleLayoutBinding headerTitleLayout;

  @NonNull
  public final HeartRateBoxView heartRateBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Typed as a plain View, so its actual widget class is not fixed here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final BrandAwareFab secondaryFab;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * A separate frame from contentFrame, so overlay content can sit apart from the main content.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final BrandAwareCheckBox checkBox;

  @NonNull
  public final TextView titleView;

  /**
   * A child of the relative layout root, not the root itself as on the coach client tabs.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Has the same type as primaryButton; the two are separate fields and must not be swapped in the
   * constructor.
   */
  @NonNull
  public final BrandAwareRaisedButton actionButton;

  /**
   * Thirty arguments, several of the same type (three ConstraintLayouts, two FrameLayouts, two
   * ImageViews, two BrandAwareFabs, two raised buttons); a swapped pair of the same type still
   * compiles, so the argument order must match the field order.
   */
  public ActivityTrainingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusLabelWidget statusLabel, @NonNull AppBarRatioLayout appBarRatioLayout,
      @NonNull BottomMenu bottomMenu, @NonNull ClubSharingButton clubSharingButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConfirmationView confirmationView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView headerImage, @NonNull BrandAwareRaisedButton primaryButton,
      @NonNull ConstraintLayout topLayout, @NonNull BrandAwareFab floatingButton,
      @NonNull BrandAwareRoundedButton roundedButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull HeaderImageDefaultTitleLayoutBinding headerTitleLayout,
      @NonNull HeartRateBoxView heartRateBox, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull View divider, @NonNull NoContentView noContentView,
      @NonNull ImageView secondaryImage, @NonNull BrandAwareFab secondaryFab,
      @NonNull RelativeLayout footerLayout, @NonNull FrameLayout overlayFrame,
      @NonNull BrandAwareCheckBox checkBox, @NonNull TextView titleView,
      @NonNull BrandAwareSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull BrandAwareRaisedButton actionButton) {
    // Stored without null checks; the NonNull annotations leave it to the caller to pass each
    // view.
    this.rootView = rootView;
    this.statusLabel = statusLabel;
    this.appBarRatioLayout = appBarRatioLayout;
    this.bottomMenu = bottomMenu;
    this.clubSharingButton = clubSharingButton;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmationView = confirmationView;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.primaryButton = primaryButton;
    this.topLayout = topLayout;
    this.floatingButton = floatingButton;
    this.roundedButton = roundedButton;
    this.bottomLayout = bottomLayout;
    this.headerTitleLayout = headerTitleLayout;
    this.heartRateBox = heartRateBox;
    this.recyclerView = recyclerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.divider = divider;
    this.noContentView = noContentView;
    this.secondaryImage = secondaryImage;
    this.secondaryFab = secondaryFab;
    this.footerLayout = footerLayout;
    this.overlayFrame = overlayFrame;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  /**
   * Returns the relative layout root that callers pass to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
