/*
 * Binds the widget_navigation_cards_holder layout: a ConstraintLayout root plus a background view,
 * a LinearLayout list and an overlay view. inflate creates the view tree and hands its root to
 * bind, which finds each child by ID, checks it for null and builds the binding. The fields are
 * final, so one binding keeps pointing at the same view instances.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_navigation_cards_holder (screens2): the views that its users look up.
 */
public final class WidgetNavigationCardsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout navigationList;

  @NonNull
  public final View overlayView;

  public WidgetNavigationCardsHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull LinearLayout navigationList, @NonNull View overlayView) {
    this.rootView = rootView;
    this.background = background;
    this.navigationList = navigationList;
    this.overlayView = overlayView;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which is the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNavigationCardsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_navigation_cards_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationCardsHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.navigation_list;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment. A view
      // with this ID but of another type raises ClassCastException here rather than failing the
      // null check.
      LinearLayout navigationList = ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new WidgetNavigationCardsHolderBinding((ConstraintLayout) rootView, background, navigationList, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
