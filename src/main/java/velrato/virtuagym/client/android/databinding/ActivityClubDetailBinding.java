/*
 * Binds the views of the activity_club_detail layout: a toolbar, a scroll view, five club-specific
 * views and an add button under a ConstraintLayout root. Both inflate overloads build the tree and
 * pass it to bind. Bind checks the eight ids in order and either throws a NullPointerException
 * naming the first missing id or builds the binding through the private constructor. Fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesCard;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_club_detail (screens1).
 */
public final class ActivityClubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClubNameHeader clubNameHeader;

  @NonNull
  public final ClubContactCard clubContactCard;

  @NonNull
  public final ClubOpeninghoursCard clubOpeninghoursCard;

  @NonNull
  public final ClubLocationCard clubLocationCard;

  @NonNull
  public final ClubServicesCard clubServicesCard;

  @NonNull
  public final BrandAwareRaisedButton addClubButton;

  /**
   * Private, so bind is the only way to build an instance, and the non-null promise of each field
   * depends on its prior checks.
   */
  private ActivityClubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull ClubNameHeader clubNameHeader,
      @NonNull ClubContactCard clubContactCard,
      @NonNull ClubOpeninghoursCard clubOpeninghoursCard,
      @NonNull ClubLocationCard clubLocationCard,
      @NonNull ClubServicesCard clubServicesCard,
      @NonNull BrandAwareRaisedButton addClubButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.clubNameHeader = clubNameHeader;
    this.clubContactCard = clubContactCard;
    this.clubOpeninghoursCard = clubOpeninghoursCard;
    this.clubLocationCard = clubLocationCard;
    this.clubServicesCard = clubServicesCard;
    this.addClubButton = addClubButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so a non-null parent only provides layout params; when
   * attachToParent is true, the root is added explicitly, which requires a non-null parent. Bind
   * runs after that, so a missing id throws with the root already inside parent.
   */
  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight ids in declaration order and leaves the labelled block at the first null,
   * with id still holding that id for the message. RootView must be a ConstraintLayout, since it
   * is cast only after all lookups pass.
   */
  @NonNull
  public static ActivityClubDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.club_name_header;
      // The generic lookup casts to the app's own view class here, so a view with this id but
      // another class raises ClassCastException rather than the missing-view message.
      ClubNameHeader clubNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (clubNameHeader == null) {
        break missingId;
      }

      id = R.id.club_contact_card;
      ClubContactCard clubContactCard = ViewBindings.findChildViewById(rootView, id);
      if (clubContactCard == null) {
        break missingId;
      }

      id = R.id.club_openinghours_card;
      ClubOpeninghoursCard clubOpeninghoursCard = ViewBindings.findChildViewById(rootView, id);
      if (clubOpeninghoursCard == null) {
        break missingId;
      }

      id = R.id.club_location_card;
      ClubLocationCard clubLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationCard == null) {
        break missingId;
      }

      id = R.id.club_services_card;
      ClubServicesCard clubServicesCard = ViewBindings.findChildViewById(rootView, id);
      if (clubServicesCard == null) {
        break missingId;
      }

      id = R.id.add_club_button;
      BrandAwareRaisedButton addClubButton = ViewBindings.findChildViewById(rootView, id);
      if (addClubButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so every argument is non-null.
      return new ActivityClubDetailBinding((ConstraintLayout) rootView, toolbar, scrollView, clubNameHeader, clubContactCard, clubOpeninghoursCard, clubLocationCard, clubServicesCard, addClubButton);
    }
    // For example, if club_location_card is absent, the four lookups before it succeed, id holds
    // R.id.club_location_card at the break, and the message ends with id/club_location_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
