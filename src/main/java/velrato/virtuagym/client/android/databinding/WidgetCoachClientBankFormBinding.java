/*
 * Exposes the fields of a bank form whose root is a LinearLayout. There are four TextInputEditText
 * inputs, for account number, account holder, account holder place and BIC/SWIFT, each paired with
 * a TextInputLayout. The private constructor means only bind creates instances, either directly or
 * through the inflate overloads. bind resolves eight ids in a fixed order and stops at the first
 * missing one with an exception naming it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_coach_client_bank_form (screens1).
 */
public final class WidgetCoachClientBankFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * As with the other pairs here, this TextInputLayout and the TextInputEditText field of the same
   * stem are each found by their own id from the root.
   */
  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final TextInputLayout accountHolderLayout;

  @NonNull
  public final TextInputEditText accountHolder;

  @NonNull
  public final TextInputLayout accountHolderPlaceLayout;

  @NonNull
  public final TextInputEditText accountHolderPlace;

  @NonNull
  public final TextInputLayout bicSwiftLayout;

  @NonNull
  public final TextInputEditText bicSwift;

  /**
   * Private, so an instance always holds eight views that bind confirmed exist.
   */
  private WidgetCoachClientBankFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountNumberLayout,
      @NonNull TextInputEditText accountNumber,
      @NonNull TextInputLayout accountHolderLayout,
      @NonNull TextInputEditText accountHolder,
      @NonNull TextInputLayout accountHolderPlaceLayout,
      @NonNull TextInputEditText accountHolderPlace,
      @NonNull TextInputLayout bicSwiftLayout,
      @NonNull TextInputEditText bicSwift) {
    this.rootView = rootView;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumber = accountNumber;
    this.accountHolderLayout = accountHolderLayout;
    this.accountHolder = accountHolder;
    this.accountHolderPlaceLayout = accountHolderPlaceLayout;
    this.accountHolderPlace = accountHolderPlace;
    this.bicSwiftLayout = bicSwiftLayout;
    this.bicSwift = bicSwift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root while letting a given parent shape its LayoutParams. With
    // attachToParent true, the parent is then added to by hand and must not be null.
    View root = inflater.inflate(R.layout.widget_coach_client_bank_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachClientBankFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are tried in this order: account number layout and field, account holder layout and
      // field, account holder place layout and field, then bic_swift layout and field. For
      // example, if the first five are found but account_holder_place is missing, the two
      // BIC/SWIFT ids are never looked up and the message names account_holder_place.
      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_holder_layout;
      TextInputLayout accountHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderLayout == null) {
        break missingId;
      }

      id = R.id.account_holder;
      TextInputEditText accountHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_place_layout;
      TextInputLayout accountHolderPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderPlaceLayout == null) {
        break missingId;
      }

      id = R.id.account_holder_place;
      TextInputEditText accountHolderPlace = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderPlace == null) {
        break missingId;
      }

      id = R.id.bic_swift_layout;
      TextInputLayout bicSwiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (bicSwiftLayout == null) {
        break missingId;
      }

      // Last lookup, so if the search reaches here, it succeeds only when bic_swift is found as
      // well.
      id = R.id.bic_swift;
      TextInputEditText bicSwift = ViewBindings.findChildViewById(rootView, id);
      if (bicSwift == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws here after all eight
      // lookups succeed.
      return new WidgetCoachClientBankFormBinding((LinearLayout) rootView, accountNumberLayout, accountNumber, accountHolderLayout, accountHolder, accountHolderPlaceLayout, accountHolderPlace, bicSwiftLayout, bicSwift);
    }
    // getResourceName turns the failing id into its full resource name, in the package:id/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
