/*
 * Exposes one FrameLayout, productsContainer, inside a layout whose root is a ConstraintLayout.
 * The inflate overloads create the layout and hand its root to bind. bind finds the container by
 * id and wraps it with the root. If the container is absent, the exception names
 * products_container.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_coach_products_card (screens2): the views that its users look up.
 */
public final class WidgetCoachProductsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers can place other views inside it at run time.
   */
  @NonNull
  public final FrameLayout productsContainer;

  public WidgetCoachProductsCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout productsContainer) {
    this.rootView = rootView;
    this.productsContainer = productsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachProductsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the card's root. A given parent still shapes its LayoutParams
    // before the optional addView below, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.widget_coach_products_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachProductsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reports products_container.
      id = R.id.products_container;
      FrameLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new WidgetCoachProductsCardBinding((ConstraintLayout) rootView, productsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
