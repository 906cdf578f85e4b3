package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard;

/**
 * Holds direct references to the views of the coach account screen, so callers skip repeated view
 * lookups. Every field is final and set once in the constructor.
 */
public final class FragmentCoachHomeAccountBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AccountClubView accountClubView;

  @NonNull
  public final DevicesConnectionsWidget devicesConnectionsWidget;

  @NonNull
  public final FitnessAppCard fitnessAppCard;

  @NonNull
  public final AccountNavigationCard accountNavigationCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CoachUserProfileCard coachUserProfileCard;

  /**
   * Stores the given views as they are, with no checks. Callers must pass non-null views from the
   * same inflated hierarchy, with the coordinator layout as its root.
   */
  public FragmentCoachHomeAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountClubView accountClubView, @NonNull DevicesConnectionsWidget devicesConnectionsWidget,
      @NonNull FitnessAppCard fitnessAppCard, @NonNull AccountNavigationCard accountNavigationCard,
      @NonNull NestedScrollView nestedScrollView, @NonNull BrandAwareToolbar toolbar,
      @NonNull CoachUserProfileCard coachUserProfileCard) {
    this.rootView = rootView;
    this.accountClubView = accountClubView;
    this.devicesConnectionsWidget = devicesConnectionsWidget;
    this.fitnessAppCard = fitnessAppCard;
    this.accountNavigationCard = accountNavigationCard;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.coachUserProfileCard = coachUserProfileCard;
  }

  /**
   * Returns the coordinator layout passed to the constructor. This is the view to attach when the
   * screen is shown.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
