/*
 * Binds the activity_add_client layout. bind requires a StepperLayout under stepper_layout and a
 * BrandAwareToolbar under brand_aware_toolbar, checked in that order. It wraps them with the
 * RelativeLayout root or throws, naming the first one absent.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stepstone.stepper.StepperLayout;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityAddClientBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;
	@NonNull
	public final StepperLayout stepperLayout;
	/**
	 * Exposed as toolbar but looked up under R.id.brand_aware_toolbar, so renaming the id in the
	 * layout means changing bind, not this field.
	 */
	@NonNull
	public final BrandAwareToolbar toolbar;

	public ActivityAddClientBinding(@NonNull RelativeLayout relativeLayout, @NonNull StepperLayout stepperLayout, @NonNull BrandAwareToolbar brandAwareToolbar) {
		this.rootView = relativeLayout;
		this.stepperLayout = stepperLayout;
		this.toolbar = brandAwareToolbar;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stepper_layout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      // Reached only when stepper_layout was found, so a layout missing both views reports
      // stepper_layout.
      id = R.id.brand_aware_toolbar;
      BrandAwareToolbar brandAwareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandAwareToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityAddClientBinding((RelativeLayout) rootView, stepperLayout, brandAwareToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
