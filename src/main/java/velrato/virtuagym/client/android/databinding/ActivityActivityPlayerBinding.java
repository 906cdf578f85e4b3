/*
 * Binds the activity_activity_player layout. bind looks up thirteen required children under a
 * ConstraintLayout root in a fixed order. For the player controls it binds the found child with
 * WidgetActivityDetailPlayerControlsBinding and stores that nested binding instead of the raw
 * view. The first missing child stops the lookups and is reported by its resource name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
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

public final class ActivityActivityPlayerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout containerLayout;
	@NonNull
	public final ConstraintLayout contentContainer;
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final View fadeInView;
	@NonNull
	public final HeartRateBoxView heartRateBoxView;
	@NonNull
	public final ImageView imageView;
	/**
	 * The layout root. containerLayout and contentContainer are other ConstraintLayouts, found by
	 * id beneath it.
	 */
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final FrameLayout playerContainer;
	/**
	 * Holds a nested binding built from the child found under R.id.player_controls_binding, not
	 * that View itself.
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
	 * Three ConstraintLayout parameters share a type: the first is the root, constraintLayout2 is
	 * containerLayout and contentContainer is the third. Of the two plain Views, view becomes
	 * dividerView and the other is fadeInView. Swapping same-typed arguments compiles and silently
	 * mixes up views.
	 */
	public ActivityActivityPlayerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ViewPager2 viewPager2, @NonNull TextView textView, @NonNull HeartRateBoxView heartRateBoxView, @NonNull WidgetActivityDetailPlayerControlsBinding widgetActivityDetailPlayerControlsBinding, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull BrandAwareTextView brandAwareTextView, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull ImageView imageView, @NonNull ConstraintLayout contentContainer, @NonNull View fadeInView, @NonNull FrameLayout playerContainer) {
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
		this.contentContainer = contentContainer;
		this.fadeInView = fadeInView;
		this.playerContainer = playerContainer;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root. Passing attachToParent as true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed check one exit, with id left on the child that was
    // missing.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.heart_rate_box_view;
      HeartRateBoxView heartRateBoxView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBoxView == null) {
        break missingId;
      }
      id = R.id.player_controls_binding;
      // Fetched as a plain View because only the nested binding is kept. This null check covers
      // the child itself, not the views inside it.
      View playerControlsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsBindingView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before coordinator_layout and the
      // eight lookups after it. Anything it throws leaves this method before those checks run.
      WidgetActivityDetailPlayerControlsBinding playerControlsBinding = WidgetActivityDetailPlayerControlsBinding.bind(playerControlsBindingView);
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      BrandAwareTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // content_container and container_layout are separate ids, and both are required
      // ConstraintLayouts.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.fade_in_view;
      View fadeInView = ViewBindings.findChildViewById(rootView, id);
      if (fadeInView == null) {
        break missingId;
      }
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // The argument order follows the constructor, with the nested binding fifth counting the
      // root. The cast requires a ConstraintLayout root.
      return new ActivityActivityPlayerBinding((ConstraintLayout) rootView, viewPager, titleText, heartRateBoxView, playerControlsBinding, coordinatorLayout, dividerView, containerLayout, subtitleText, toolbar, imageView, contentContainer, fadeInView, playerContainer);
    }
    // Reached only through a break, so the message names the last id tried, which is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
