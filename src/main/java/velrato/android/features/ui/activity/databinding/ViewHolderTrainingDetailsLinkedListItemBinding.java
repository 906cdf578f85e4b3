/*
 * Wraps the view_holder_training_details_linked_list_item layout, a ConstraintLayout row with a
 * checkbox, an icon, a RecyclerView list and separators. inflate inflates without attaching, adds
 * the root to a parent only on request, and hands it to bind. bind looks up nine child ids in
 * order and builds the binding from them, or throws naming the first id whose lookup returned
 * null. bind also accepts a root inflated by other means, provided it is a ConstraintLayout
 * containing every id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

public final class ViewHolderTrainingDetailsLinkedListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout linkedContainer;

  @NonNull
  public final View bottomSeparator;

  /**
   * Found under the id linked_activities_checkbox, not checkbox.
   */
  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  /**
   * Looked up as a plain View, so a view of any type with id action_container satisfies bind.
   */
  @NonNull
  public final View actionContainer;

  /**
   * Public and unchecked: the ten views are stored as given, and nothing ties them to one inflated
   * row.
   */
  public ViewHolderTrainingDetailsLinkedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View separator, @NonNull ConstraintLayout linkedContainer,
      @NonNull View bottomSeparator, @NonNull BrandAwareCheckBox checkbox,
      @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull View actionContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.linkedContainer = linkedContainer;
    this.bottomSeparator = bottomSeparator;
    this.checkbox = checkbox;
    this.icon = icon;
    this.list = list;
    this.actionContainer = actionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTrainingDetailsLinkedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTrainingDetailsLinkedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_holder_training_details_linked_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTrainingDetailsLinkedListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.linked_container;
      ConstraintLayout linkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedContainer == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.linked_activities_checkbox;
      BrandAwareCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.action_container;
      View actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed. Any other root
      // type throws ClassCastException here.
      return new ViewHolderTrainingDetailsLinkedListItemBinding((ConstraintLayout) rootView, frameLayout, contentLayout, separator, linkedContainer, bottomSeparator, checkbox, icon, list, actionContainer);
    }
    // Example: a layout missing only action_container passes eight lookups and throws with a
    // message ending in :id/action_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
