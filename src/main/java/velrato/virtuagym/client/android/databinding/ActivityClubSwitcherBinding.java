/*
 * Binds the activity_club_switcher layout to public final fields: a ConstraintLayout root with a
 * branded floating action button, a RecyclerView and a toolbar. Callers either inflate through one
 * of the inflate overloads or bind an existing view. bind resolves fab, recycler_view and toolbar
 * in that order and rejects a layout that lacks any of them.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityClubSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityClubSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareFab fab, @NonNull RecyclerView recyclerView,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; placing getRoot is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root. The parent,
    // if any, only shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.activity_club_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it identifies the missing
    // child for the error below.
    missingId: {
      id = R.id.fab;
      BrandAwareFab fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout; a view of another type passed to bind throws
      // ClassCastException.
      return new ActivityClubSwitcherBinding((ConstraintLayout) rootView, fab, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
