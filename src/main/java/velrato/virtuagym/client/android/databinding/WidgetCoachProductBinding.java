/*
 * Exposes the views of a product entry whose root is a ConstraintLayout. They are a close icon, a
 * spacing view, a FrameLayout container and two TextViews for name and price. The inflate
 * overloads create the layout and pass its root to bind. bind finds the five children in a fixed
 * order and builds the binding only when all exist. The first missing id ends the search and is
 * named in the thrown exception.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_coach_product (screens2): the views that its users look up.
 */
public final class WidgetCoachProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A plain View with no content type, so callers can change only generic properties such as
   * visibility or size.
   */
  @NonNull
  public final View editSpacing;

  /**
   * Typed as FrameLayout, so callers can add or replace child views inside it.
   */
  @NonNull
  public final FrameLayout productContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  public WidgetCoachProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull View editSpacing, @NonNull FrameLayout productContainer, @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.editSpacing = editSpacing;
    this.productContainer = productContainer;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; a given parent only supplies LayoutParams until the
    // manual addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.widget_coach_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is close_icon, edit_spacing, product_container, product_name, product_price. For
      // example, with the first three found and product_name missing, product_price is never
      // looked up and the message names product_name.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.edit_spacing;
      View editSpacing = ViewBindings.findChildViewById(rootView, id);
      if (editSpacing == null) {
        break missingId;
      }
      id = R.id.product_container;
      FrameLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five children were
      // found.
      return new WidgetCoachProductBinding((ConstraintLayout) rootView, closeIcon, editSpacing, productContainer, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
