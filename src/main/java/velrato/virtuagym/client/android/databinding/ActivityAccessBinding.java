package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the access screen. It holds a root ConstraintLayout and one ImageView.
 */
public final class ActivityAccessBinding implements ViewBinding {
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * All views are non-null; getRoot returns the same root passed here.
	 */
	public ActivityAccessBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
		this.rootView = constraintLayout;
		this.imageView = imageView;
	}

	/**
	 * Returns the root layout so callers can set it as the content view.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}
