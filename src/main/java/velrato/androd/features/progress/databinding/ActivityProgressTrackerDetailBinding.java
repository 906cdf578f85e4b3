/*
 * Binds the progress tracker detail layout to ten typed view fields, among them a Spinner, a
 * RecyclerView, a blur view and the views of the overlay shown for upgrading. The class is entered
 * through inflate, which inflates R.layout.activity_progress_tracker_detail, or through bind on an
 * existing root. bind checks every id before the private constructor runs, so each field of an
 * instance is non-null.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.blur.RealtimeBlurView;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Holds the views only; it sets no listeners, adapters or visibility, which is left to callers.
 */
public final class ActivityProgressTrackerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final Spinner contentTypeSelector;

  @NonNull
  public final LinearLayout timeFrameHolder;

  @NonNull
  public final RecyclerView list;

  /**
   * fabContainer and becomeProButton are typed as FrameLayout, so callers get the container
   * itself, not any child inside it.
   */
  @NonNull
  public final FrameLayout fabContainer;

  /**
   * proOverlay, blurView, becomeProPromotion and becomeProButton are required like every other
   * view. bind fails if any of them is absent from the layout, whether or not it is ever made
   * visible.
   */
  @NonNull
  public final ConstraintLayout proOverlay;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final LinearLayout becomeProPromotion;

  @NonNull
  public final FrameLayout becomeProButton;

  @NonNull
  public final NoContentView emptyState;

  /**
   * Private; bind passes in the ten views it found and the root, and nothing is checked here.
   */
  private ActivityProgressTrackerDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull Spinner contentTypeSelector, @NonNull LinearLayout timeFrameHolder, @NonNull RecyclerView list, @NonNull FrameLayout fabContainer, @NonNull ConstraintLayout proOverlay, @NonNull RealtimeBlurView blurView, @NonNull LinearLayout becomeProPromotion, @NonNull FrameLayout becomeProButton, @NonNull NoContentView emptyState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentTypeSelector = contentTypeSelector;
    this.timeFrameHolder = timeFrameHolder;
    this.list = list;
    this.fabContainer = fabContainer;
    this.proOverlay = proOverlay;
    this.blurView = blurView;
    this.becomeProPromotion = becomeProPromotion;
    this.becomeProButton = becomeProButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressTrackerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressTrackerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches (false). When attachToParent is true the root is added by
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_progress_tracker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressTrackerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first missing view ends the search, and id keeps its id for the error below. Example:
    // with empty_state the only view missing, all nine lookups before it succeed. The break then
    // comes on the last check, and the message names empty_state.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_type_selector;
      // findChildViewById is generic, so its result is cast to Spinner on assignment. A view of
      // another class with this id throws ClassCastException here instead of leaving the block.
      Spinner contentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeSelector == null) {
        break missingId;
      }

      id = R.id.time_frame_holder;
      LinearLayout timeFrameHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameHolder == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.pro_overlay;
      ConstraintLayout proOverlay = ViewBindings.findChildViewById(rootView, id);
      if (proOverlay == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.become_pro_promotion;
      LinearLayout becomeProPromotion = ViewBindings.findChildViewById(rootView, id);
      if (becomeProPromotion == null) {
        break missingId;
      }

      id = R.id.become_pro_button;
      FrameLayout becomeProButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeProButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      NoContentView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The root itself must be a CoordinatorLayout, or
      // this cast throws.
      return new ActivityProgressTrackerDetailBinding((CoordinatorLayout) rootView, toolbar, contentTypeSelector, timeFrameHolder, list, fabContainer, proOverlay, blurView, becomeProPromotion, becomeProButton, emptyState);
    }
    // Looks up the readable resource name of the id where the search stopped, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, so callers see a missing view as a null failure naming the id, not
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
