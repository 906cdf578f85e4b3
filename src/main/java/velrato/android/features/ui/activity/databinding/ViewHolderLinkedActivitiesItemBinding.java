/*
 * Wraps the view_holder_linked_activities_item layout, whose root is a RelativeLayout holding a
 * link container and a RecyclerView list. The two-argument inflate inflates without attaching and
 * requires three child ids in order. It then casts the root and builds the binding, or throws
 * naming the id whose lookup returned null. The other inflate overloads funnel into it, and the
 * three-argument one adds the root to a parent only when asked.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.pro.huxsport.R;

/** A view binding class for view {@code view_holder_linked_activities_item}. */
public final class ViewHolderLinkedActivitiesItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linkContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView: both are filled with the cast layout root.
   */
  @NonNull
  public final RelativeLayout rootSecond;

  public ViewHolderLinkedActivitiesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linkContainer, @NonNull RecyclerView list,
      @NonNull RelativeLayout rootSecond) {
    this.rootView = rootView;
    this.linkContainer = linkContainer;
    this.list = list;
    this.rootSecond = rootSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLinkedActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds its root to parent.
   */
  @NonNull
  public static ViewHolderLinkedActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ViewHolderLinkedActivitiesItemBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ViewHolderLinkedActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached here, so the returned view is the layout root that the lookups and the cast
    // below expect.
    View rootView = inflater.inflate(R.layout.view_holder_linked_activities_item, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.link_container;
      RelativeLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      // linked_activities_checkbox must exist for inflation to succeed, although the binding does
      // not keep it.
      id = R.id.linked_activities_checkbox;
      BrandAwareCheckBox linkedActivitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linkedActivitiesCheckbox == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout rootSecond = (RelativeLayout) rootView;

      return new ViewHolderLinkedActivitiesItemBinding(rootSecond, linkContainer,
          list, rootSecond);
    }
    // Reached only through a break, with id set to the failed lookup. For example, a missing list
    // gives a message ending in :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
