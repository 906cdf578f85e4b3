/*
 * Binds fragment_coach_client_performance: a BrandAwareSwipeRefreshLayout root holding a
 * NestedScrollView and progress, history and statistics cards. bind looks up eight children in
 * order: activate_client_card, body_composition_card, tip_card, history_card,
 * nutrition_history_card, progress_card, scroll_view, statistics_card. It throws naming the first
 * missing id and otherwise stores the root twice, as rootView and as refreshLayout.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard;
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard;

public final class FragmentCoachClientPerformanceBinding implements ViewBinding {
  @NonNull
  public final BrandAwareSwipeRefreshLayout rootView;

  @NonNull
  public final ActivateCoachClientCard activateClientCard;

  @NonNull
  public final BodyCompositionCard bodyCompositionCard;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final HistoryCard historyCard;

  @NonNull
  public final NutritionHistoryCard nutritionHistoryCard;

  @NonNull
  public final ProgressCard progressCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatisticsCard statisticsCard;

  /**
   * Same object as rootView. findChildViewById skips the root, so the refresh layout cannot be
   * looked up by id, and bind casts the root instead.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout refreshLayout;

  public FragmentCoachClientPerformanceBinding(@NonNull BrandAwareSwipeRefreshLayout rootView,
      @NonNull ActivateCoachClientCard activateClientCard,
      @NonNull BodyCompositionCard bodyCompositionCard, @NonNull TipCard tipCard,
      @NonNull HistoryCard historyCard, @NonNull NutritionHistoryCard nutritionHistoryCard,
      @NonNull ProgressCard progressCard, @NonNull NestedScrollView scrollView,
      @NonNull StatisticsCard statisticsCard,
      @NonNull BrandAwareSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activateClientCard = activateClientCard;
    this.bodyCompositionCard = bodyCompositionCard;
    this.tipCard = tipCard;
    this.historyCard = historyCard;
    this.nutritionHistoryCard = nutritionHistoryCard;
    this.progressCard = progressCard;
    this.scrollView = scrollView;
    this.statisticsCard = statisticsCard;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachClientPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater in every case. A true attachToParent then calls parent.addView,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_coach_client_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Example of the error path: with history_card missing, the first three ids pass, id is set to
    // history_card, and the search returns null. The break then leaves nutrition_history_card,
    // progress_card, scroll_view and statistics_card unsearched.
    missingId: {
      id = R.id.activate_client_card;
      ActivateCoachClientCard activateClientCard = ViewBindings.findChildViewById(rootView, id);
      if (activateClientCard == null) {
        break missingId;
      }

      id = R.id.body_composition_card;
      BodyCompositionCard bodyCompositionCard = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionCard == null) {
        break missingId;
      }

      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.history_card;
      HistoryCard historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.nutrition_history_card;
      NutritionHistoryCard nutritionHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (nutritionHistoryCard == null) {
        break missingId;
      }

      id = R.id.progress_card;
      ProgressCard progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last of the eight searches. It follows scroll_view, so if both are absent the message
      // names scroll_view.
      id = R.id.statistics_card;
      StatisticsCard statisticsCard = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCard == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a BrandAwareSwipeRefreshLayout, and only
      // after all eight searches have passed.
      BrandAwareSwipeRefreshLayout refreshLayout = (BrandAwareSwipeRefreshLayout) rootView;

      return new FragmentCoachClientPerformanceBinding((BrandAwareSwipeRefreshLayout) rootView, activateClientCard, bodyCompositionCard, tipCard, historyCard, nutritionHistoryCard, progressCard, scrollView, statisticsCard, refreshLayout);
    }
    // The resource name takes the form package:id/entry; in the history_card case above, the
    // message ends with :id/history_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
