/*
 * Turns the activity_training_details layout into a typed holder of its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind searches 48 child ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. Only when
 * every search succeeds does it build the binding, which keeps the root and the found views in
 * final fields; getRoot hands the root back.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.CheckBox;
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
 * An instance made through bind is built only after every search returned non-null, so each field
 * of such a binding is set once and holds a found view. The constructor is public, so code that
 * calls it directly skips those checks.
 */
public final class ActivityTrainingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed RelativeLayout because bind casts the view it receives to
   * that type. A root of another type fails with ClassCastException when bind reaches the
   * constructor call, which happens after all lookups have passed.
   */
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
   * Holds the nested binding for the included header_title_layout view, not a view. Its own
   * children are reached through it rather than through fields on this class.
   */
  @NonNull
  public final HeaderImageDefaultTitleLayoutBinding headerTitleLayout;

  @NonNull
  public final HeartRateBoxView heartRateBox;

  /**
   * Comes from id recycler_view, while list below comes from id list; the two RecyclerView fields
   * hold whatever view carries each id and are not aliases of one another.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * workoutImageOverlay, emptyState, scrollToBottomView, headerLayout and collapsedOverlay.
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

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final BrandAwareCheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final RelativeLayout screenContainer;

  @NonNull
  public final FrameLayout content;

  /**
   * A second RecyclerView, separate from recyclerView; an adapter set on one has no effect on the
   * other.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A second, separate nested binding of the same type as headerTitleLayout, built from the view
   * with id header rather than header_title_layout.
   */
  @NonNull
  public final HeaderImageDefaultTitleLayoutBinding header;

  @NonNull
  public final ImageView workoutImage;

  @NonNull
  public final View workoutImageOverlay;

  @NonNull
  public final BrandAwareRoundedButton startTrainingButton;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final View emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View scrollToBottomView;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final View collapsedOverlay;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView scalableImage;

  /**
   * Forty-nine arguments, many of the same type (ConstraintLayouts, FrameLayouts, ImageViews,
   * BrandAwareFabs, raised buttons, plain Views); a swapped pair of the same type still compiles,
   * so the argument order must match the field order.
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
      @NonNull BrandAwareRaisedButton actionButton,
      @NonNull RelativeLayout screenContainer,
      @NonNull FrameLayout content,
      @NonNull RecyclerView list,
      @NonNull HeaderImageDefaultTitleLayoutBinding header,
      @NonNull ImageView workoutImage,
      @NonNull View workoutImageOverlay,
      @NonNull BrandAwareRoundedButton startTrainingButton,
      @NonNull LinearLayout bottomButtonContainer,
      @NonNull BrandAwareFab fab,
      @NonNull View emptyState,
      @NonNull ProgressBar progressBar,
      @NonNull View scrollToBottomView,
      @NonNull CheckBox selectAllCheckbox,
      @NonNull TextView selectAllText,
      @NonNull View headerLayout,
      @NonNull View collapsedOverlay,
      @NonNull TextView collapsedTitle,
      @NonNull AppBarLayout appBar,
      @NonNull ImageView scalableImage) {
    // Each parameter is assigned to its field with no checks. The @NonNull annotations are lint
    // hints only and do not stop a null at runtime.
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
    this.screenContainer = screenContainer;
    this.content = content;
    this.list = list;
    this.header = header;
    this.workoutImage = workoutImage;
    this.workoutImageOverlay = workoutImageOverlay;
    this.startTrainingButton = startTrainingButton;
    this.bottomButtonContainer = bottomButtonContainer;
    this.fab = fab;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.scrollToBottomView = scrollToBottomView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllText = selectAllText;
    this.headerLayout = headerLayout;
    this.collapsedOverlay = collapsedOverlay;
    this.collapsedTitle = collapsedTitle;
    this.appBar = appBar;
    this.scalableImage = scalableImage;
  }

  /**
   * Returns the RelativeLayout given at construction, typed as View to meet the ViewBinding
   * contract. It is the inflated layout's top view, not a child found by id.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params derived
   * from a parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and adds the root by hand when attachToParent is true.
   * This way bind receives the layout's own root rather than the parent that inflate returns when
   * it attaches. A non-null parent still supplies layout params. With attachToParent true, a null
   * parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_details, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws for a missing id, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches the
   * descendants of rootView but not rootView itself, so an id placed on the root would not count.
   * Each result is checked immediately. A null jumps out of the labelled block to the error path,
   * so later ids are never searched.
   */
  @NonNull
  public static ActivityTrainingDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the search in progress. It is assigned before each search so that, on a
    // break, it names exactly the view that was missing.
    int id;
    // Labelled block used as a forward jump: any break missingId skips the remaining lookups and
    // the constructor call and lands on the throw after the block. Control cannot fall out of the
    // block normally because the block ends in a return.
    missingId: {
      // First of 48 searches; their order decides which id an error reports. For example, with
      // both toolbar and fab absent, toolbar is searched 28th and fab 38th, so the message names
      // toolbar and fab is never searched.
      id = R.id.status_label;
      // findChildViewById is generic in its return type, so this assignment casts the result to
      // StatusLabelWidget. A view of another class under this id fails here with
      // ClassCastException instead of reaching the missing-id error.
      StatusLabelWidget statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }
      id = R.id.app_bar_ratio_layout;
      AppBarRatioLayout appBarRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarRatioLayout == null) {
        break missingId;
      }
      id = R.id.bottom_menu;
      BottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      id = R.id.club_sharing_button;
      ClubSharingButton clubSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (clubSharingButton == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }
      // content_frame, overlay_frame and content are three FrameLayouts. Each variable must stay
      // with its own id, because the typed assignment alone would accept any of them.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }
      // primary_button here and action_button later are both BrandAwareRaisedButton, so mixing up
      // their ids would still compile and run.
      id = R.id.primary_button;
      BrandAwareRaisedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      // top_layout, bottom_layout, left_layout and right_layout all resolve to ConstraintLayout;
      // only the id keeps them apart.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // floating_button, secondary_fab and fab are three separate BrandAwareFab views found under
      // three different ids.
      id = R.id.floating_button;
      BrandAwareFab floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      id = R.id.rounded_button;
      BrandAwareRoundedButton roundedButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedButton == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // header_title_layout names an included layout, so this search yields a plain View that is
      // wrapped below. The wrapping runs before heart_rate_box and every later id are searched, so
      // anything it throws surfaces ahead of their missing-id errors.
      id = R.id.header_title_layout;
      View headerTitleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayoutView == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly. It does not pass
      // through the missingId exit, so the message built at the end is never produced for it.
      HeaderImageDefaultTitleLayoutBinding headerTitleLayout = HeaderImageDefaultTitleLayoutBinding.bind(headerTitleLayoutView);
      id = R.id.heart_rate_box;
      HeartRateBoxView heartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBox == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      // Any view class satisfies this search because only View is required. The same applies to
      // workout_image_overlay, empty_state, scroll_to_bottom_view, header_layout and
      // collapsed_overlay.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }
      id = R.id.secondary_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }
      id = R.id.secondary_fab;
      BrandAwareFab secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }
      // check_box must be a BrandAwareCheckBox, whereas select_all_checkbox later only needs to be
      // a plain CheckBox.
      id = R.id.check_box;
      BrandAwareCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      BrandAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The assignment casts to the androidx.appcompat Toolbar, so a platform
      // android.widget.Toolbar under this id would fail the cast, since the two are distinct
      // classes.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.action_button;
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.screen_container;
      RelativeLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The second included header. Like header_title_layout, it is found as a plain View and then
      // wrapped before the remaining ids are searched.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderImageDefaultTitleLayoutBinding header = HeaderImageDefaultTitleLayoutBinding.bind(headerView);
      id = R.id.workout_image;
      ImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }
      id = R.id.workout_image_overlay;
      View workoutImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (workoutImageOverlay == null) {
        break missingId;
      }
      id = R.id.start_training_button;
      BrandAwareRoundedButton startTrainingButton = ViewBindings.findChildViewById(rootView, id);
      if (startTrainingButton == null) {
        break missingId;
      }
      id = R.id.bottom_button_container;
      LinearLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }
      id = R.id.fab;
      BrandAwareFab fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scroll_to_bottom_view;
      View scrollToBottomView = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomView == null) {
        break missingId;
      }
      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }
      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.collapsed_overlay;
      View collapsedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (collapsedOverlay == null) {
        break missingId;
      }
      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Last search; reaching the return below means every one of the 48 views was found.
      id = R.id.scalable_image;
      ImageView scalableImage = ViewBindings.findChildViewById(rootView, id);
      if (scalableImage == null) {
        break missingId;
      }


      // The root is cast here, after all lookups, so a root of the wrong type is only reported
      // once every child id has been found.
      return new ActivityTrainingDetailsBinding((RelativeLayout) rootView, statusLabel, appBarRatioLayout, bottomMenu, clubSharingButton, collapsingToolbar, confirmationView, contentFrame, headerImage, primaryButton, topLayout, floatingButton, roundedButton, bottomLayout, headerTitleLayout, heartRateBox, recyclerView, leftLayout, rightLayout, divider, noContentView, secondaryImage, secondaryFab, footerLayout, overlayFrame, checkBox, titleView, swipeRefreshLayout, toolbar, actionButton, screenContainer, content, list, header, workoutImage, workoutImageOverlay, startTrainingButton, bottomButtonContainer, fab, emptyState, progressBar, scrollToBottomView, selectAllCheckbox, selectAllText, headerLayout, collapsedOverlay, collapsedTitle, appBar, scalableImage);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, a missing status_label gives a message ending in :id/status_label.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads receive
    // it without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
