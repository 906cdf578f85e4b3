/*
 * Binds the activity_activity_instructions layout. inflate builds the tree, and bind requires
 * three children, recycler_view, toolbar and video_view, checked in that order. It wraps them with
 * the ConstraintLayout root or throws with the name of the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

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
	 * Each parameter has a distinct type, so a call with arguments out of order fails to compile
	 * rather than swapping views.
	 */
	public ActivityActivityInstructionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull ActivityVideoView activityVideoView) {
		this.rootView = constraintLayout;
		this.recyclerView = recyclerView;
		this.toolbar = brandAwareToolbar;
		this.videoView = activityVideoView;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, which bind casts. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it naming the child that was not
    // found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.video_view;
      ActivityVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityActivityInstructionsBinding((ConstraintLayout) rootView, recyclerView, toolbar, videoView);
    }
    // Reached only through a break; it signals a missing view with a NullPointerException carrying
    // the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
