/*
 * Wraps the member product card credit item layout, with a constraint-layout root, as a holder of
 * two text views, amount and name. inflate parses the layout and calls bind. bind resolves amount
 * and then name, and throws on the first one absent. The public constructor can also assemble a
 * holder from existing views, and that bypasses the lookups in bind.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_club_member_product_card_credit_item (screens2): the views that its users look up.
 */
public final class ViewHolderClubMemberProductCardCreditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  /**
   * The views are stored as given, with no check that they come from this layout. Only bind
   * verifies the ids.
   */
  public ViewHolderClubMemberProductCardCreditItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClubMemberProductCardCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClubMemberProductCardCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root is bound. When attachToParent is true, the view is
    // added explicitly, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_club_member_product_card_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClubMemberProductCardCreditItemBinding bind(@NonNull View rootView) {
    int id;
    // amount is resolved first, so if both views are missing, the exception names amount. The
    // break skips straight to the throw.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and otherwise throws ClassCastException.
      return new ViewHolderClubMemberProductCardCreditItemBinding((ConstraintLayout) rootView, amount, name);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
