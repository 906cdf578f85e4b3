/*
 * Binds the widget_search_bar_card layout, whose only required child is the EditText searchHint
 * under a ConstraintLayout root. inflate creates the layout and bind resolves search_hint, either
 * returning the binding or throwing NullPointerException with that ID's name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_search_bar_card (screens2): the views that its users look up.
 */
public final class WidgetSearchBarCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so bind's cast requires the view under search_hint to be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText searchHint;

  public WidgetSearchBarCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchHint) {
    this.rootView = rootView;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so that the method returns the card's root, not
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.widget_search_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchBarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even with a single lookup, the labeled block fixes the failure path: when search_hint is
      // absent, id is R.id.search_hint at the throw.
      id = R.id.search_hint;
      EditText searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      return new WidgetSearchBarCardBinding((ConstraintLayout) rootView, searchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
