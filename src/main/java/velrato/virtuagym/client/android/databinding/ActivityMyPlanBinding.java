/*
 * Gives typed access to the views of layout activity_my_plan: a WorkoutsCard, a SelvaNixWidget, a
 * NutritionPlanCard, a scroll view and a toolbar. inflate builds the tree and passes its root to
 * bind. bind finds the five children in order and throws on the first absent one, so a returned
 * binding holds no null view.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixWidget;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;

/**
 * View binding of layout activity_my_plan (screens2): the views that its users look up.
 */
public final class ActivityMyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name and the card's class differ. bind looks this view up by R.id.fenbe_fen and
   * requires it to be a WorkoutsCard.
   */
  @NonNull
  public final WorkoutsCard fenbeFen;

  @NonNull
  public final SelvaNixWidget habitPlanCard;

  @NonNull
  public final NutritionPlanCard nutritionPlanCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityMyPlanBinding(@NonNull ConstraintLayout rootView, @NonNull WorkoutsCard fenbeFen, @NonNull SelvaNixWidget habitPlanCard, @NonNull NutritionPlanCard nutritionPlanCard, @NonNull NestedScrollView scrollView, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.fenbeFen = fenbeFen;
    this.habitPlanCard = habitPlanCard;
    this.nutritionPlanCard = nutritionPlanCard;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than the parent, so
    // bind searches the right tree. Any attaching happens just after.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return. For example, if
    // nutrition_plan_card is absent, id still holds that value when the block is left.
    missingId: {
      id = R.id.fenbe_fen;
      WorkoutsCard fenbeFen = ViewBindings.findChildViewById(rootView, id);
      if (fenbeFen == null) {
        break missingId;
      }
      id = R.id.habit_plan_card;
      SelvaNixWidget habitPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (habitPlanCard == null) {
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
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five children exist at this point. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityMyPlanBinding((ConstraintLayout) rootView, fenbeFen, habitPlanCard, nutritionPlanCard, scrollView, toolbar);
    }
    // Turns the recorded id into its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
