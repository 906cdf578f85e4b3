/*
 * Binds the activity_edit_client_bank layout to its toolbar and a CoachClientBankForm below a
 * LinearLayout root. inflate produces the tree and hands it to bind. bind requires both ids and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_edit_client_bank (screens1).
 */
public final class ActivityEditClientBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CoachClientBankForm bankForm;

  /**
   * Private; reached only from bind after both lookups returned non-null.
   */
  private ActivityEditClientBankBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull CoachClientBankForm bankForm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bankForm = bankForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClientBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClientBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_client_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClientBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to CoachClientBankForm on assignment, so a
      // view of another type under this id throws ClassCastException before the null check.
      id = R.id.bank_form;
      CoachClientBankForm bankForm = ViewBindings.findChildViewById(rootView, id);
      if (bankForm == null) {
        break missingId;
      }

      // Reached only when toolbar and bank_form were both found; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityEditClientBankBinding((LinearLayout) rootView, toolbar, bankForm);
    }
    // Turns the id saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
