/*
 * Gives typed access to the nine child views of the activity_cma_connect_account_register layout
 * under its ConstraintLayout root. Inflate builds the tree and passes it to bind. Bind looks each
 * id up in a fixed order and throws a NullPointerException naming the first one without a view.
 * Otherwise it builds the binding through the public constructor, whose fields then stay fixed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_cma_connect_account_register (screens2): the views that its users look up.
 */
public final class ActivityCmaConnectAccountRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementOfUse;

  /**
   * Five of the nine children share the RoundedCornersInputEditText type, so the lookups cannot
   * tell them apart by class; only their ids keep each field pointing at the right input.
   */
  @NonNull
  public final RoundedCornersInputEditText confirmPasswordEditText;

  @NonNull
  public final RoundedCornersInputEditText emailEditText;

  @NonNull
  public final RoundedCornersInputEditText passwordEditText;

  @NonNull
  public final RoundedCornersInputEditText primaryIdentifierEditText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundedCornersInputEditText secondaryIdentifierEditText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityCmaConnectAccountRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementOfUse, @NonNull RoundedCornersInputEditText confirmPasswordEditText, @NonNull RoundedCornersInputEditText emailEditText, @NonNull RoundedCornersInputEditText passwordEditText, @NonNull RoundedCornersInputEditText primaryIdentifierEditText, @NonNull NestedScrollView scrollView, @NonNull RoundedCornersInputEditText secondaryIdentifierEditText, @NonNull MaterialButton signUpButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.agreementOfUse = agreementOfUse;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.primaryIdentifierEditText = primaryIdentifierEditText;
    this.scrollView = scrollView;
    this.secondaryIdentifierEditText = secondaryIdentifierEditText;
    this.signUpButton = signUpButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmaConnectAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout params because the inflater is told not to attach.
   * The root is added by hand when attachToParent is true, which requires a non-null parent. Bind
   * runs afterwards, so a missing id throws with the root already attached.
   */
  @NonNull
  public static ActivityCmaConnectAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cma_connect_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine ids in declaration order and stops at the first null, so only that one is
   * reported. A view of the wrong class raises ClassCastException at its assignment instead, and
   * rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityCmaConnectAccountRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_of_use;
      TextView agreementOfUse = ViewBindings.findChildViewById(rootView, id);
      if (agreementOfUse == null) {
        break missingId;
      }
      id = R.id.confirm_password_edit_text;
      RoundedCornersInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }
      id = R.id.email_edit_text;
      RoundedCornersInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      RoundedCornersInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.primary_identifier_edit_text;
      RoundedCornersInputEditText primaryIdentifierEditText = ViewBindings.findChildViewById(rootView, id);
      if (primaryIdentifierEditText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.secondary_identifier_edit_text;
      RoundedCornersInputEditText secondaryIdentifierEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIdentifierEditText == null) {
        break missingId;
      }
      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null.
      return new ActivityCmaConnectAccountRegisterBinding((ConstraintLayout) rootView, agreementOfUse, confirmPasswordEditText, emailEditText, passwordEditText, primaryIdentifierEditText, scrollView, secondaryIdentifierEditText, signUpButton, toolbar);
    }
    // Converts the numeric id into its package:id/entry resource name. For example, if
    // password_edit_text is absent, the three lookups before it succeed, id holds
    // R.id.password_edit_text at the break, and the message ends with id/password_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
