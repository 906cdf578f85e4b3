/*
 * Binds the widget_progress_tracker_detail_add_buttons layout under a ConstraintLayout root. It
 * exposes a FloatingActionMenu from the com.github.clans.fab library, a BrandAwareFab and two menu
 * item views. inflate produces the tree and hands its root to bind. bind finds fab_menu, fab_add,
 * menu_item_log_manually and menu_item_log_scale in that order and throws at the first missing
 * one, so every field of a returned binding is set.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.clans.fab.FloatingActionMenu;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;

/**
 * View binding of layout widget_progress_tracker_detail_add_buttons (screens2): the views that its users look up.
 */
public final class WidgetProgressTrackerDetailAddButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionMenu fabMenu;

  /**
   * bind's assignment cast requires the view under fab_add to be a BrandAwareFab or a subclass of
   * it.
   */
  @NonNull
  public final BrandAwareFab fabAdd;

  @NonNull
  public final View menuItemLogManually;

  @NonNull
  public final View menuItemLogScale;

  public WidgetProgressTrackerDetailAddButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionMenu fabMenu, @NonNull BrandAwareFab fabAdd, @NonNull View menuItemLogManually, @NonNull View menuItemLogScale) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.fabAdd = fabAdd;
    this.menuItemLogManually = menuItemLogManually;
    this.menuItemLogScale = menuItemLogScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressTrackerDetailAddButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressTrackerDetailAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, so bind receives the
    // ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.widget_progress_tracker_detail_add_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressTrackerDetailAddButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById on rootView, so each ID is searched for
      // under this root only, not in the rest of the window.
      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }
      id = R.id.fab_add;
      BrandAwareFab fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }
      id = R.id.menu_item_log_manually;
      View menuItemLogManually = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLogManually == null) {
        break missingId;
      }
      id = R.id.menu_item_log_scale;
      View menuItemLogScale = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLogScale == null) {
        break missingId;
      }

      return new WidgetProgressTrackerDetailAddButtonsBinding((ConstraintLayout) rootView, fabMenu, fabAdd, menuItemLogManually, menuItemLogScale);
    }
    // Reached only by break, with id still holding the ID of the lookup that returned null. For
    // example, it holds R.id.menu_item_log_scale when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
