/*
 * Binds fragment_intake_height: metric and imperial chips, a FrameLayout container for each, and
 * the cmInput, feetInput and inchInput edit fields. inflate builds the tree and calls bind, which
 * checks the seven children in a fixed order and throws on the first absent one with its resource
 * name. All fields are final, so an instance always refers to the tree it was bound to; this class
 * itself does not switch between the containers.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.chip.BrandAwareOutlinedChip;

/**
 * View binding of layout fragment_intake_height (screens2): the views that its users look up.
 */
public final class FragmentIntakeHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText cmInput;

  @NonNull
  public final AppCompatEditText feetInput;

  @NonNull
  public final BrandAwareOutlinedChip heightImperialChip;

  @NonNull
  public final BrandAwareOutlinedChip heightMetricChip;

  /**
   * Both containers are bound at once; this class does not decide which one is shown.
   */
  @NonNull
  public final FrameLayout imperialInputContainer;

  /**
   * inchInput is looked up independently of imperialInputContainer, since findChildViewById
   * searches the whole subtree under rootView, not inside that container.
   */
  @NonNull
  public final AppCompatEditText inchInput;

  @NonNull
  public final FrameLayout metricInputContainer;

  /**
   * Nothing here checks that the views are non-null or belong to one tree; only bind performs
   * presence checks.
   */
  public FragmentIntakeHeightBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText cmInput, @NonNull AppCompatEditText feetInput, @NonNull BrandAwareOutlinedChip heightImperialChip, @NonNull BrandAwareOutlinedChip heightMetricChip, @NonNull FrameLayout imperialInputContainer, @NonNull AppCompatEditText inchInput, @NonNull FrameLayout metricInputContainer) {
    this.rootView = rootView;
    this.cmInput = cmInput;
    this.feetInput = feetInput;
    this.heightImperialChip = heightImperialChip;
    this.heightMetricChip = heightMetricChip;
    this.imperialInputContainer = imperialInputContainer;
    this.inchInput = inchInput;
    this.metricInputContainer = metricInputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_intake_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeHeightBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error path can name it.
    int id;
    // Any null result jumps past the return; with seven lookups in order, a layout lacking both
    // feet_input and inch_input reports only feet_input.
    missingId: {
      id = R.id.cm_input;
      AppCompatEditText cmInput = ViewBindings.findChildViewById(rootView, id);
      if (cmInput == null) {
        break missingId;
      }
      id = R.id.feet_input;
      AppCompatEditText feetInput = ViewBindings.findChildViewById(rootView, id);
      if (feetInput == null) {
        break missingId;
      }
      id = R.id.height_imperial_chip;
      BrandAwareOutlinedChip heightImperialChip = ViewBindings.findChildViewById(rootView, id);
      if (heightImperialChip == null) {
        break missingId;
      }
      id = R.id.height_metric_chip;
      BrandAwareOutlinedChip heightMetricChip = ViewBindings.findChildViewById(rootView, id);
      if (heightMetricChip == null) {
        break missingId;
      }
      id = R.id.imperial_input_container;
      FrameLayout imperialInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (imperialInputContainer == null) {
        break missingId;
      }
      id = R.id.inch_input;
      AppCompatEditText inchInput = ViewBindings.findChildViewById(rootView, id);
      if (inchInput == null) {
        break missingId;
      }
      id = R.id.metric_input_container;
      FrameLayout metricInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricInputContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentIntakeHeightBinding((ConstraintLayout) rootView, cmInput, feetInput, heightImperialChip, heightMetricChip, imperialInputContainer, inchInput, metricInputContainer);
    }
    // getResourceName produces the full name, of the form package:id/entry, so the message
    // identifies the resource rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
