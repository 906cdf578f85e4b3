/*
 * Binds the bottom menu layout: a LinearLayout root that holds a title TextView and a second
 * LinearLayout container. Callers either inflate the layout, optionally attaching it to a parent,
 * or bind a root they already have. Both routes end in bind, which looks up the two children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuItemContainer;

  @NonNull
  public final TextView menuTitle;

  private WidgetBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuItemContainer, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuItemContainer = menuItemContainer;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bottom_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; it is attached after inflation so that the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.menu_item_container;
      LinearLayout menuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemContainer == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new WidgetBottomMenuBinding((LinearLayout) rootView, menuItemContainer, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
