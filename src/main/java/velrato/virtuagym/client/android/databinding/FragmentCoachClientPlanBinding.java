/*
 * Binds fragment_coach_client_plan: a FrameLayout root holding a refresh layout, a scroll view, a
 * confirmation view and several plan cards (activate client, calendar, challenge, tip, workouts,
 * nutrition plan). Unlike the account, info and performance bindings, refresh_layout here is a
 * child searched by id. bind therefore makes nine searches in order and throws naming the first
 * missing id. Both inflate overloads end in bind.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;

public final class FragmentCoachClientPlanBinding implements ViewBinding {
  /**
   * A FrameLayout here, distinct from refreshLayout; getRoot returns this frame, not the refresh
   * layout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ActivateCoachClientCard activateClientCard;

  @NonNull
  public final CalendarWidget calendarWidget;

  @NonNull
  public final ChallengeCard challengeCard;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final ConfirmationView confirmationView;

  @NonNull
  public final WorkoutsCard workoutsCard;

  @NonNull
  public final NutritionPlanCard nutritionPlanCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found by id refresh_layout under the root, so it is a different object from rootView.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout refreshLayout;

  public FragmentCoachClientPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ActivateCoachClientCard activateClientCard,
      @NonNull CalendarWidget calendarWidget, @NonNull ChallengeCard challengeCard,
      @NonNull TipCard tipCard, @NonNull ConfirmationView confirmationView,
      @NonNull WorkoutsCard workoutsCard, @NonNull NutritionPlanCard nutritionPlanCard,
      @NonNull NestedScrollView scrollView,
      @NonNull BrandAwareSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activateClientCard = activateClientCard;
    this.calendarWidget = calendarWidget;
    this.challengeCard = challengeCard;
    this.tipCard = tipCard;
    this.confirmationView = confirmationView;
    this.workoutsCard = workoutsCard;
    this.nutritionPlanCard = nutritionPlanCard;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachClientPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching, when requested, is a separate
    // addView call on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coach_client_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientPlanBinding bind(@NonNull View rootView) {
    int id;
    // Nine searches in fixed order. For example, if challenge_card and refresh_layout are both
    // missing, activate_client_card and calendar_widget pass, challenge_card fails third, and the
    // message names it.
    missingId: {
      id = R.id.activate_client_card;
      ActivateCoachClientCard activateClientCard = ViewBindings.findChildViewById(rootView, id);
      if (activateClientCard == null) {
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

      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      id = R.id.workouts_card;
      WorkoutsCard workoutsCard = ViewBindings.findChildViewById(rootView, id);
      if (workoutsCard == null) {
        break missingId;
      }

      id = R.id.nutrition_plan_card;
      NutritionPlanCard nutritionPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPlanCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last search. Because the root is a FrameLayout, the refresh layout has to be found as a
      // descendant, and findChildViewById would not match the root even if it carried this id.
      id = R.id.refresh_layout;
      BrandAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine searches succeed.
      return new FragmentCoachClientPlanBinding((FrameLayout) rootView, activateClientCard, calendarWidget, challengeCard, tipCard, confirmationView, workoutsCard, nutritionPlanCard, scrollView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
