/*
 * Binds one set row of a strength history card, a ConstraintLayout root with three TextViews for
 * number, amount and weight. inflate loads R.layout.view_holder_activity_history_list_item_set and
 * bind resolves the three in order. bind returns the binding, or throws with the name of the first
 * missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for view_holder_activity_history_list_item_set: one set row of a strength history card.
 */
public final class ViewHolderActivityHistoryListItemSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView setNumber;

  @NonNull
  public final TextView setAmount;

  @NonNull
  public final TextView setWeight;

  /**
   * Private; every instance comes from bind after all three lookups succeeded.
   */
  private ViewHolderActivityHistoryListItemSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView setNumber, @NonNull TextView setAmount, @NonNull TextView setWeight) {
    this.rootView = rootView;
    this.setNumber = setNumber;
    this.setAmount = setAmount;
    this.setWeight = setWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the row root that bind casts.
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run set_number, set_amount, then set_weight; the first one missing is the one
    // reported.
    missingId: {
      id = R.id.set_number;
      TextView setNumber = ViewBindings.findChildViewById(rootView, id);
      if (setNumber == null) {
        break missingId;
      }

      id = R.id.set_amount;
      TextView setAmount = ViewBindings.findChildViewById(rootView, id);
      if (setAmount == null) {
        break missingId;
      }

      id = R.id.set_weight;
      TextView setWeight = ViewBindings.findChildViewById(rootView, id);
      if (setWeight == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHolderActivityHistoryListItemSetBinding((ConstraintLayout) rootView, setNumber, setAmount, setWeight);
    }
    // For example, a row without set_weight produces a message ending in id/set_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
