/*
 * Holds typed references to the views of one image item layout: two cards, a loader, two top
 * overlays, two image views, a selection border, image and add-image holders and a stroke view.
 * Both inflate overloads end in bind. bind resolves every child by ID in a fixed order and stops
 * at the first one the layout lacks. The binding stores view references only and keeps no other
 * state, so one instance can serve its item view for as long as that view lives.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

public final class ViewHolderJalsaRelImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView container;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View topOverlayLandscape;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View selectionBorder;

  @NonNull
  public final View imageHolder;

  @NonNull
  public final ImageView workoutImage;

  @NonNull
  public final View addImageHolder;

  @NonNull
  public final View strokeView;

  public ViewHolderJalsaRelImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull CardView container,
      @NonNull BrandAwareLoader loader, @NonNull View topOverlay,
      @NonNull View topOverlayLandscape, @NonNull ImageView image,
      @NonNull View selectionBorder,
      @NonNull View imageHolder,
      @NonNull ImageView workoutImage,
      @NonNull View addImageHolder,
      @NonNull View strokeView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.container = container;
    this.loader = loader;
    this.topOverlay = topOverlay;
    this.topOverlayLandscape = topOverlayLandscape;
    this.image = image;
    this.selectionBorder = selectionBorder;
    this.imageHolder = imageHolder;
    this.workoutImage = workoutImage;
    this.addImageHolder = addImageHolder;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderJalsaRelImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes produce no
    // LayoutParams and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderJalsaRelImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build LayoutParams for
    // that parent from the root's layout_* attributes. The addView call below then attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_jalsa_rel_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderJalsaRelImageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this labeled block, id still
    // holds the ID that was not found. Reaching the return means all eleven children were present.
    missingId: {
      id = R.id.card_container;
      // findChildViewById searches the views below rootView and yields null when none has the ID,
      // which is the case each break handles.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay_landscape;
      View topOverlayLandscape = ViewBindings.findChildViewById(rootView, id);
      if (topOverlayLandscape == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.selection_border;
      View selectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectionBorder == null) {
        break missingId;
      }
      id = R.id.image_holder;
      View imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }
      id = R.id.workout_image;
      ImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }
      id = R.id.add_image_holder;
      View addImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (addImageHolder == null) {
        break missingId;
      }
      id = R.id.stroke_view;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }


      return new ViewHolderJalsaRelImageItemLayoutBinding((ConstraintLayout) rootView, cardContainer, container, loader, topOverlay, topOverlayLandscape, image, selectionBorder, imageHolder, workoutImage, addImageHolder, strokeView);
    }
    // getResourceName maps the integer ID back to its resource name, so a layout without
    // stroke_view is reported by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the block is left at the first failed lookup, the message names only that ID and
    // later children are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
