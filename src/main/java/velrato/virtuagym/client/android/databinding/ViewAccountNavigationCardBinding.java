/*
 * Inflates the account navigation card layout with no parent and returns a binding holding its
 * root ConstraintLayout and the RecyclerView found under R.id.list, throwing if that list is
 * absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewAccountNavigationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewAccountNavigationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountNavigationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is never attached here; a
    // caller has to add getRoot to a container itself.
    View root = inflater.inflate(R.layout.view_account_navigation_card, null, false);
    // Only one child is required, so the id is looked up directly instead of through a labeled
    // block; the field name recyclerView does not match the id name list.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.list);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new ViewAccountNavigationCardBinding((ConstraintLayout) root, recyclerView);
  }
}
