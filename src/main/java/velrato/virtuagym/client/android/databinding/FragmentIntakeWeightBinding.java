/*
 * Binds fragment_intake_weight: a weight EditText, kg and lbs chips, and a unit label TextView.
 * inflate builds the tree and passes it to bind, which resolves the four views in order and throws
 * a NullPointerException with the resource name of the first one missing. This class only holds
 * the references; nothing here links the chips to the label.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.chip.BrandAwareOutlinedChip;

/**
 * View binding of layout fragment_intake_weight (screens2): the views that its users look up.
 */
public final class FragmentIntakeWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final BrandAwareOutlinedChip weightKgChip;

  @NonNull
  public final BrandAwareOutlinedChip weightLbsChip;

  /**
   * Bound like the other views; this class never sets its text.
   */
  @NonNull
  public final TextView weightUnitLabel;

  /**
   * Constructing directly skips the presence checks that bind performs.
   */
  public FragmentIntakeWeightBinding(@NonNull ConstraintLayout rootView, @NonNull EditText weightInput, @NonNull BrandAwareOutlinedChip weightKgChip, @NonNull BrandAwareOutlinedChip weightLbsChip, @NonNull TextView weightUnitLabel) {
    this.rootView = rootView;
    this.weightInput = weightInput;
    this.weightKgChip = weightKgChip;
    this.weightLbsChip = weightLbsChip;
    this.weightUnitLabel = weightUnitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root joins the parent only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intake_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeWeightBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.weight_input;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }
      id = R.id.weight_kg_chip;
      BrandAwareOutlinedChip weightKgChip = ViewBindings.findChildViewById(rootView, id);
      if (weightKgChip == null) {
        break missingId;
      }
      // Example: if weight_input and weight_kg_chip resolve but weight_lbs_chip does not, the
      // break leaves id on R.id.weight_lbs_chip and weight_unit_label is never searched.
      id = R.id.weight_lbs_chip;
      BrandAwareOutlinedChip weightLbsChip = ViewBindings.findChildViewById(rootView, id);
      if (weightLbsChip == null) {
        break missingId;
      }
      id = R.id.weight_unit_label;
      TextView weightUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitLabel == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root element is not a ConstraintLayout.
      return new FragmentIntakeWeightBinding((ConstraintLayout) rootView, weightInput, weightKgChip, weightLbsChip, weightUnitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
