/*
 * Binds the widget_nutrition_history_card_item layout, exposing a date TextView and four progress
 * ImageViews. Callers get an instance from inflate or from bind. bind resolves the five children
 * by ID and stops at the first one that is absent, reporting it. Otherwise it wraps the root and
 * children in a binding whose final fields never change.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_nutrition_history_card_item (screens2): the views that its users look up.
 */
public final class WidgetNutritionHistoryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carbProgress;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView fatsProgress;

  @NonNull
  public final ImageView kcalProgress;

  @NonNull
  public final ImageView proteinProgress;

  public WidgetNutritionHistoryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carbProgress, @NonNull TextView date, @NonNull ImageView fatsProgress, @NonNull ImageView kcalProgress, @NonNull ImageView proteinProgress) {
    this.rootView = rootView;
    this.carbProgress = carbProgress;
    this.date = date;
    this.fatsProgress = fatsProgress;
    this.kcalProgress = kcalProgress;
    this.proteinProgress = proteinProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNutritionHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_nutrition_history_card_item, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so it is already in parent before bind runs.
      // bind's lookups under the root do not depend on that.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNutritionHistoryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one failure path, and each sets id first, so the message names the view
    // that was missing. With carb_progress and date present but fats_progress absent, the block
    // breaks with id equal to R.id.fats_progress. In that case kcal_progress and protein_progress
    // are never looked up.
    missingId: {
      id = R.id.carb_progress;
      ImageView carbProgress = ViewBindings.findChildViewById(rootView, id);
      if (carbProgress == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.fats_progress;
      ImageView fatsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fatsProgress == null) {
        break missingId;
      }
      id = R.id.kcal_progress;
      ImageView kcalProgress = ViewBindings.findChildViewById(rootView, id);
      if (kcalProgress == null) {
        break missingId;
      }
      id = R.id.protein_progress;
      ImageView proteinProgress = ViewBindings.findChildViewById(rootView, id);
      if (proteinProgress == null) {
        break missingId;
      }

      return new WidgetNutritionHistoryCardItemBinding((ConstraintLayout) rootView, carbProgress, date, fatsProgress, kcalProgress, proteinProgress);
    }
    // Reached only through a break, since the block itself ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
