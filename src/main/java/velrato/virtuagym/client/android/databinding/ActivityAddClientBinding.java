package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stepstone.stepper.StepperLayout;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding for the add client screen. It holds a toolbar above a StepperLayout that drives the
 * steps.
 */
public final class ActivityAddClientBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;
	@NonNull
	public final StepperLayout stepperLayout;
	@NonNull
	public final BrandAwareToolbar toolbar;

	/**
	 * All three views are non-null and the root is the outer RelativeLayout.
	 */
	public ActivityAddClientBinding(@NonNull RelativeLayout relativeLayout, @NonNull StepperLayout stepperLayout, @NonNull BrandAwareToolbar brandAwareToolbar) {
		this.rootView = relativeLayout;
		this.stepperLayout = stepperLayout;
		this.toolbar = brandAwareToolbar;
	}

	/**
	 * Returns the root RelativeLayout.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}
