/*
 * Wraps the coach home account screen layout, whose root is a CoordinatorLayout, in an object with
 * one typed, final field per required child view. Either inflate overload builds the view tree
 * from the layout resource and passes it to bind. bind looks up each child by id in a fixed order
 * and then calls the constructor, and callers afterwards reach views only through the fields and
 * getRoot. The first lookup that finds nothing stops the build with an exception naming that id,
 * so a binding returned by bind always has every child present.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachHomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, so layout_*
    // attributes on the layout's root element are not applied; use the three-argument form when
    // the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachHomeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because passing true would make
    // inflate return the parent rather than the layout root; the parent is used here only to build
    // correct layout params.
    View root = inflater.inflate(R.layout.fragment_coach_home_account, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachHomeAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the error
    // path with a single break.
    missingId: {
      id = R.id.account_club_view;
      AccountClubView accountClubView = ViewBindings.findChildViewById(rootView, id);
      if (accountClubView == null) {
        break missingId;
      }

      id = R.id.devices_connections_widget;
      DevicesConnectionsWidget devicesConnectionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (devicesConnectionsWidget == null) {
        break missingId;
      }

      id = R.id.fitness_app_card;
      FitnessAppCard fitnessAppCard = ViewBindings.findChildViewById(rootView, id);
      if (fitnessAppCard == null) {
        break missingId;
      }

      id = R.id.account_navigation_card;
      AccountNavigationCard accountNavigationCard = ViewBindings.findChildViewById(rootView, id);
      if (accountNavigationCard == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.coach_user_profile_card;
      CoachUserProfileCard coachUserProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (coachUserProfileCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout,
      // even when every child lookup succeeded.
      return new FragmentCoachHomeAccountBinding((CoordinatorLayout) rootView, accountClubView, devicesConnectionsWidget, fitnessAppCard, accountNavigationCard, nestedScrollView, toolbar, coachUserProfileCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing toolbar, for example, yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
