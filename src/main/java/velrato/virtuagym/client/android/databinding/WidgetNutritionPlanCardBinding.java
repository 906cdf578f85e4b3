/*
 * Binds the widget_nutrition_plan_card layout. It exposes text values for carbs, fats, protein and
 * daily advice, a PieChart, title and subtitle text, a no-plan container and a nested binding for
 * the no_public_collection_access_wrapper view. inflate builds the tree and passes its root to
 * bind, which resolves ten IDs in field order and fails on the first missing one. The wrapper view
 * is not stored directly: bind wraps it with NoPublicCollectionAccessBinding.bind, and callers
 * reach it through that binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_nutrition_plan_card (screens2): the views that its users look up.
 */
public final class WidgetNutritionPlanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carbValue;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView dailyAdviceLabel;

  @NonNull
  public final TextView dailyAdviceValue;

  @NonNull
  public final TextView fatsValue;

  @NonNull
  public final TextView proteinValue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View noPlanContainer;

  /**
   * Holds a binding built from the view found under no_public_collection_access_wrapper, not that
   * view itself.
   */
  @NonNull
  public final NoPublicCollectionAccessBinding noPublicCollectionAccessWrapper;

  /**
   * Takes the nested binding already built; only bind creates it from a found view.
   */
  public WidgetNutritionPlanCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carbValue, @NonNull PieChart chart, @NonNull TextView dailyAdviceLabel, @NonNull TextView dailyAdviceValue, @NonNull TextView fatsValue, @NonNull TextView proteinValue, @NonNull TextView subtitle, @NonNull TextView title, @NonNull View noPlanContainer, @NonNull NoPublicCollectionAccessBinding noPublicCollectionAccessWrapper) {
    this.rootView = rootView;
    this.carbValue = carbValue;
    this.chart = chart;
    this.dailyAdviceLabel = dailyAdviceLabel;
    this.dailyAdviceValue = dailyAdviceValue;
    this.fatsValue = fatsValue;
    this.proteinValue = proteinValue;
    this.subtitle = subtitle;
    this.title = title;
    this.noPlanContainer = noPlanContainer;
    this.noPublicCollectionAccessWrapper = noPublicCollectionAccessWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the card's own root. With true it would
    // return parent, and bind's cast would then be applied to parent instead of the card.
    View root = inflater.inflate(R.layout.widget_nutrition_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carb_value;
      TextView carbValue = ViewBindings.findChildViewById(rootView, id);
      if (carbValue == null) {
        break missingId;
      }
      id = R.id.chart;
      // The lookup's generic result is cast to the MPAndroidChart PieChart on assignment, so any
      // other view type under chart throws ClassCastException.
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      id = R.id.daily_advice_label;
      TextView dailyAdviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyAdviceLabel == null) {
        break missingId;
      }
      id = R.id.daily_advice_value;
      TextView dailyAdviceValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyAdviceValue == null) {
        break missingId;
      }
      id = R.id.fats_value;
      TextView fatsValue = ViewBindings.findChildViewById(rootView, id);
      if (fatsValue == null) {
        break missingId;
      }
      id = R.id.protein_value;
      TextView proteinValue = ViewBindings.findChildViewById(rootView, id);
      if (proteinValue == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.no_plan_container;
      View noPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPlanContainer == null) {
        break missingId;
      }
      id = R.id.no_public_collection_access_wrapper;
      // Looked up as a plain View first so the null check runs before the nested bind. A missing
      // wrapper is therefore reported like any other ID.
      View noPublicCollectionAccessWrapper_view = ViewBindings.findChildViewById(rootView, id);
      if (noPublicCollectionAccessWrapper_view == null) {
        break missingId;
      }
      // Runs only after all ten IDs were found, so anything thrown here comes from the nested
      // binding and not from this method's missing-ID path.
      NoPublicCollectionAccessBinding noPublicCollectionAccessWrapper = NoPublicCollectionAccessBinding.bind(noPublicCollectionAccessWrapper_view);

      return new WidgetNutritionPlanCardBinding((ConstraintLayout) rootView, carbValue, chart, dailyAdviceLabel, dailyAdviceValue, fatsValue, proteinValue, subtitle, title, noPlanContainer, noPublicCollectionAccessWrapper);
    }
    // With ten lookups, id tells which one broke. For example, if title is missing, id holds
    // R.id.title and the two later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
