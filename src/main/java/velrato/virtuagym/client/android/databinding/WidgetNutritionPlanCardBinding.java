package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_nutrition_plan_card (screens2): the views that its users look up.
 */
public final class WidgetNutritionPlanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carbValue;

  @NonNull
  public final View chart;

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

  public WidgetNutritionPlanCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carbValue, @NonNull View chart, @NonNull TextView dailyAdviceLabel, @NonNull TextView dailyAdviceValue, @NonNull TextView fatsValue, @NonNull TextView proteinValue, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.carbValue = carbValue;
    this.chart = chart;
    this.dailyAdviceLabel = dailyAdviceLabel;
    this.dailyAdviceValue = dailyAdviceValue;
    this.fatsValue = fatsValue;
    this.proteinValue = proteinValue;
    this.subtitle = subtitle;
    this.title = title;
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
      View chart = ViewBindings.findChildViewById(rootView, id);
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

      return new WidgetNutritionPlanCardBinding((ConstraintLayout) rootView, carbValue, chart, dailyAdviceLabel, dailyAdviceValue, fatsValue, proteinValue, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
