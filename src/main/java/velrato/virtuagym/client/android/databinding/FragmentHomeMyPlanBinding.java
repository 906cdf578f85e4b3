/*
 * Gives typed handles to nine views of fragment_home_my_plan, from the swipe-refresh container
 * through the confirmation view. inflate builds the view tree and always passes it to bind. bind
 * looks up each view by id in declaration order, aborts on the first one not found, and throws a
 * NullPointerException naming that id. The constructor is private, so bind is the only way an
 * instance is made, and every field is set once and never null afterwards.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.loader.SyncingIndicator;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_home_my_plan (screens1).
 */
public final class FragmentHomeMyPlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final TextView habitsSubtitle;

  @NonNull
  public final CyvoNixWidget cyvoNix;

  @NonNull
  public final CalendarWidget calendarWidget;

  @NonNull
  public final ChallengeCard challengeCard;

  @NonNull
  public final SyncingIndicator syncingIndicator;

  @NonNull
  public final ConfirmationView confirmationView;

  /**
   * Private: every instance comes from bind, so all arguments have already passed its null checks.
   */
  private FragmentHomeMyPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAwareSwipeRefreshLayout swipeRefresh,
      @NonNull NestedScrollView scrollView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull TextView habitsSubtitle,
      @NonNull CyvoNixWidget cyvoNix,
      @NonNull CalendarWidget calendarWidget,
      @NonNull ChallengeCard challengeCard,
      @NonNull SyncingIndicator syncingIndicator,
      @NonNull ConfirmationView confirmationView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.habitsSubtitle = habitsSubtitle;
    this.cyvoNix = cyvoNix;
    this.calendarWidget = calendarWidget;
    this.challengeCard = challengeCard;
    this.syncingIndicator = syncingIndicator;
    this.confirmationView = confirmationView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's XML layout attributes are not applied, because no parent
    // exists to generate layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes the layout parameters; attaching
    // happens explicitly below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyPlanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to report
    // which view is absent.
    int id;
    // Breaking out of this label skips the constructor call and lands on the throw; the lookups
    // run top to bottom, so only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.swipe_refresh;
      BrandAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.habits_subtitle;
      TextView habitsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (habitsSubtitle == null) {
        break missingId;
      }

      id = R.id.cyvo_nix;
      CyvoNixWidget cyvoNix = ViewBindings.findChildViewById(rootView, id);
      if (cyvoNix == null) {
        break missingId;
      }

      id = R.id.calendar_widget;
      CalendarWidget calendarWidget = ViewBindings.findChildViewById(rootView, id);
      if (calendarWidget == null) {
        break missingId;
      }

      id = R.id.challenge_card;
      ChallengeCard challengeCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeCard == null) {
        break missingId;
      }

      id = R.id.syncing_indicator;
      SyncingIndicator syncingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncingIndicator == null) {
        break missingId;
      }

      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout ties this binding to a layout whose root element is that
      // class; a different root type raises ClassCastException.
      return new FragmentHomeMyPlanBinding((CoordinatorLayout) rootView, swipeRefresh, scrollView, toolbar, habitsSubtitle, cyvoNix, calendarWidget, challengeCard, syncingIndicator, confirmationView);
    }
    // Example: if swipe_refresh and scroll_view resolve but toolbar does not, id is R.id.toolbar
    // here, and getResourceName turns it into the full name ending in id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
