/*
 * Binds the dialog_add_edit_product layout to three typed child views: two TextViews and one
 * EditText. Either inflate overload creates the root and hands it to bind. bind checks each ID in
 * order and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_add_edit_product (screens2): the views that its users look up.
 */
public final class DialogAddEditProductBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputProductName;

  @NonNull
  public final TextView inputProductPrice;

  /**
   * Typed as an EditText, unlike inputProductPrice, which is a TextView; bind casts each view to
   * its field's declared class.
   */
  @NonNull
  public final EditText inputProductPriceLayout;

  public DialogAddEditProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputProductName, @NonNull TextView inputProductPrice, @NonNull EditText inputProductPriceLayout) {
    this.rootView = rootView;
    this.inputProductName = inputProductName;
    this.inputProductPrice = inputProductPrice;
    this.inputProductPriceLayout = inputProductPriceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params; the
    // manual addView then attaches it only on request. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEditProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_product_name;
      // findChildViewById is generic, so the declared type here decides the cast; a view with this
      // ID but an unrelated class fails with a ClassCastException instead of the missing-view
      // error.
      TextView inputProductName = ViewBindings.findChildViewById(rootView, id);
      if (inputProductName == null) {
        break missingId;
      }
      id = R.id.input_product_price;
      TextView inputProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputProductPrice == null) {
        break missingId;
      }
      id = R.id.input_product_price_layout;
      EditText inputProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputProductPriceLayout == null) {
        break missingId;
      }

      // All three views were found; only the root cast can still fail here.
      return new DialogAddEditProductBinding((ConstraintLayout) rootView, inputProductName, inputProductPrice, inputProductPriceLayout);
    }
    // Uses the ID left in id by the failing lookup to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
