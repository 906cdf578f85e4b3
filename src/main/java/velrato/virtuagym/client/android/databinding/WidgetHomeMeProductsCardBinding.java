/*
 * Inflates or wraps a card with a ConstraintLayout root holding an error view, a RecyclerView, a
 * ProgressBar loader, an inner ConstraintLayout container and an empty-state view. bind must find
 * all five children and checks them in the order error, list, loader, container, empty_state. The
 * first absent id is reported in a NullPointerException. The binding only holds references and
 * leaves the choice of which view is shown to its callers.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_home_me_products_card (screens2): the views that its users look up.
 */
public final class WidgetHomeMeProductsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * error and emptyState are typed as plain View, so any more specific widget type they have in
   * the layout needs a cast by the caller.
   */
  @NonNull
  public final View error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loader;

  /**
   * A second ConstraintLayout, separate from rootView, found by the id container under the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View emptyState;

  public WidgetHomeMeProductsCardBinding(@NonNull ConstraintLayout rootView, @NonNull View error, @NonNull RecyclerView list, @NonNull ProgressBar loader, @NonNull ConstraintLayout container, @NonNull View emptyState) {
    this.rootView = rootView;
    this.error = error;
    this.list = list;
    this.loader = loader;
    this.container = container;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMeProductsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeMeProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_home_me_products_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeMeProductsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if only loader is missing, error and list pass and the block breaks with id
      // set to R.id.loader. container and empty_state are then never looked up.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // error and emptyState are both View, so the compiler cannot catch these two being passed in
      // swapped positions.
      return new WidgetHomeMeProductsCardBinding((ConstraintLayout) rootView, error, list, loader, container, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
