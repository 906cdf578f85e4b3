package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;

/**
 * View binding for the activity player screen. It includes the player controls as a nested
 * binding, not as a view.
 */
public final class ActivityActivityPlayerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout containerLayout;
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final HeartRateBoxView heartRateBoxView;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final ConstraintLayout rootView;
	/**
	 * This is a nested binding. Reach its views through its own fields; its root belongs to this
	 * layout.
	 */
	@NonNull
	public final WidgetActivityDetailPlayerControlsBinding playerControlsBinding;
	@NonNull
	public final BrandAwareTextView subtitleText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final BrandAwareToolbar toolbar;
	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * Two ConstraintLayouts arrive by position. The first is rootView and the eighth argument is
	 * containerLayout. Swapping them would change what getRoot returns.
	 */
	public ActivityActivityPlayerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ViewPager2 viewPager2, @NonNull TextView textView, @NonNull HeartRateBoxView heartRateBoxView, @NonNull WidgetActivityDetailPlayerControlsBinding widgetActivityDetailPlayerControlsBinding, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull BrandAwareTextView brandAwareTextView, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull ImageView imageView) {
		this.rootView = constraintLayout;
		this.viewPager = viewPager2;
		this.titleText = textView;
		this.heartRateBoxView = heartRateBoxView;
		this.playerControlsBinding = widgetActivityDetailPlayerControlsBinding;
		this.coordinatorLayout = coordinatorLayout;
		this.dividerView = view;
		this.containerLayout = constraintLayout2;
		this.subtitleText = brandAwareTextView;
		this.toolbar = brandAwareToolbar;
		this.imageView = imageView;
	}

	/**
	 * Returns the outer ConstraintLayout, not containerLayout or the coordinator.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}
