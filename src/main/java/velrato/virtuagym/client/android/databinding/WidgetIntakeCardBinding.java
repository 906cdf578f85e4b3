/*
 * Inflates or wraps an intake card with a ConstraintLayout root and six required children. Five
 * are TextViews (forms_label, mandatory_intake_label, mandatory_intake_value,
 * main_goal_description, main_goal_no_goal) and one is a FlexboxLayout (main_goal_holder). bind
 * checks them in a fixed order and throws a NullPointerException naming the first missing id. The
 * constructor then takes them in a different order from the one they were found in, which is where
 * wiring mistakes are easiest to make.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_intake_card (screens1).
 */
public final class WidgetIntakeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formsLabel;

  @NonNull
  public final TextView mandatoryIntakeLabel;

  @NonNull
  public final TextView mandatoryIntakeValue;

  @NonNull
  public final TextView mainGoalDescription;

  @NonNull
  public final FlexboxLayout mainGoalHolder;

  @NonNull
  public final TextView mainGoalNoGoal;

  /**
   * Parameter order differs from both field order and lookup order: after the root come
   * formsLabel, then the three main goal views, then the two mandatory intake views.
   */
  public WidgetIntakeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formsLabel,
      @NonNull TextView mainGoalDescription,
      @NonNull FlexboxLayout mainGoalHolder,
      @NonNull TextView mainGoalNoGoal,
      @NonNull TextView mandatoryIntakeLabel,
      @NonNull TextView mandatoryIntakeValue) {
    // Fields are assigned by name, so the shuffled parameter order does not change which view each
    // field holds.
    this.rootView = rootView;
    this.formsLabel = formsLabel;
    this.mandatoryIntakeLabel = mandatoryIntakeLabel;
    this.mandatoryIntakeValue = mandatoryIntakeValue;
    this.mainGoalDescription = mainGoalDescription;
    this.mainGoalHolder = mainGoalHolder;
    this.mainGoalNoGoal = mainGoalNoGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIntakeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIntakeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.widget_intake_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIntakeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is forms_label, mandatory_intake_label, mandatory_intake_value,
      // main_goal_description, main_goal_holder, main_goal_no_goal. A missing earlier id hides any
      // later missing ones from the message.
      id = R.id.forms_label;
      TextView formsLabel = ViewBindings.findChildViewById(rootView, id);
      if (formsLabel == null) {
        break missingId;
      }

      id = R.id.mandatory_intake_label;
      TextView mandatoryIntakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIntakeLabel == null) {
        break missingId;
      }

      id = R.id.mandatory_intake_value;
      TextView mandatoryIntakeValue = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIntakeValue == null) {
        break missingId;
      }

      id = R.id.main_goal_description;
      TextView mainGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainGoalDescription == null) {
        break missingId;
      }

      id = R.id.main_goal_holder;
      FlexboxLayout mainGoalHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainGoalHolder == null) {
        break missingId;
      }

      id = R.id.main_goal_no_goal;
      TextView mainGoalNoGoal = ViewBindings.findChildViewById(rootView, id);
      if (mainGoalNoGoal == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above. Five of them are
      // TextViews, so a misplaced one still compiles and ends up in the wrong field.
      return new WidgetIntakeCardBinding((ConstraintLayout) rootView, formsLabel, mainGoalDescription, mainGoalHolder, mainGoalNoGoal, mandatoryIntakeLabel, mandatoryIntakeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
