package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

/**
 * View binding for the activity instructions screen. It holds a toolbar, a video view and a list
 * under a ConstraintLayout root.
 */
public final class ActivityActivityInstructionsBinding implements ViewBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final BrandAwareToolbar toolbar;
	@NonNull
	public final ActivityVideoView videoView;

	/**
	 * The root comes first, then the views in alphabetical order of their types' field names. All
	 * views are non-null.
	 */
	public ActivityActivityInstructionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull ActivityVideoView activityVideoView) {
		this.rootView = constraintLayout;
		this.recyclerView = recyclerView;
		this.toolbar = brandAwareToolbar;
		this.videoView = activityVideoView;
	}

	/**
	 * Returns the root ConstraintLayout.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}
