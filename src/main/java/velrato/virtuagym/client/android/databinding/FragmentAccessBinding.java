/*
 * Binds the fragment_access layout to seventeen typed child views: email and password inputs,
 * several MaterialButtons, containers and overlay views. Both inflate overloads create the root
 * and pass it to bind. bind resolves every ID in the same order as the fields and returns a
 * binding only when all of them are found. The first missing ID ends binding with a
 * NullPointerException naming it, so every field of a returned binding is non-null.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;

/**
 * View binding of layout fragment_access (screens2): the views that its users look up.
 */
public final class FragmentAccessBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout; a layout with another root class fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementOfUse;

  @NonNull
  public final View blur;

  /**
   * A nested ConstraintLayout with its own ID; findChildViewById searches below the root, so this
   * is always a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton devSettingsButton;

  /**
   * email and password use RoundedCornersInputEditText, and bind casts to that class, so swapping
   * either for a plain EditText in the layout would fail at bind.
   */
  @NonNull
  public final RoundedCornersInputEditText email;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RoundedCornersInputEditText password;

  /**
   * A FrameLayout container; this class only exposes it and places nothing inside.
   */
  @NonNull
  public final FrameLayout carouselFragmentHolder;

  @NonNull
  public final LinearLayout inputFields;

  /**
   * The layout has two sets of log-in and sign-up controls, full buttons and text buttons, plus a
   * divider view; bind requires all of them.
   */
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton logInTextButton;

  @NonNull
  public final MaterialButton signUpTextButton;

  @NonNull
  public final View textButtonDivider;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton missingFacebookLoginButton;

  /**
   * Parameters follow field order, which is also bind's lookup order; several share the
   * MaterialButton type, so a swapped argument would compile unnoticed.
   */
  public FragmentAccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementOfUse, @NonNull View blur, @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton devSettingsButton, @NonNull RoundedCornersInputEditText email, @NonNull View overlayView, @NonNull RoundedCornersInputEditText password, @NonNull FrameLayout carouselFragmentHolder, @NonNull LinearLayout inputFields, @NonNull MaterialButton loginButton, @NonNull MaterialButton signUpButton, @NonNull MaterialButton cancelButton, @NonNull MaterialButton logInTextButton, @NonNull MaterialButton signUpTextButton, @NonNull View textButtonDivider, @NonNull MaterialButton forgotPasswordButton, @NonNull MaterialButton missingFacebookLoginButton) {
    this.rootView = rootView;
    this.agreementOfUse = agreementOfUse;
    this.blur = blur;
    this.constraintLayout = constraintLayout;
    this.devSettingsButton = devSettingsButton;
    this.email = email;
    this.overlayView = overlayView;
    this.password = password;
    this.carouselFragmentHolder = carouselFragmentHolder;
    this.inputFields = inputFields;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.cancelButton = cancelButton;
    this.logInTextButton = logInTextButton;
    this.signUpTextButton = signUpTextButton;
    this.textButtonDivider = textButtonDivider;
    this.forgotPasswordButton = forgotPasswordButton;
    this.missingFacebookLoginButton = missingFacebookLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path below; success returns from inside the block.
    missingId: {
      // The first missing ID checked is the one reported; if both email and password are absent,
      // the message names email, since it is checked earlier.
      id = R.id.agreement_of_use;
      TextView agreementOfUse = ViewBindings.findChildViewById(rootView, id);
      if (agreementOfUse == null) {
        break missingId;
      }
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.dev_settings_button;
      MaterialButton devSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsButton == null) {
        break missingId;
      }
      id = R.id.email;
      RoundedCornersInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.password;
      RoundedCornersInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.carousel_fragment_holder;
      FrameLayout carouselFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (carouselFragmentHolder == null) {
        break missingId;
      }
      id = R.id.input_fields;
      LinearLayout inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }
      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.log_in_text_button;
      MaterialButton logInTextButton = ViewBindings.findChildViewById(rootView, id);
      if (logInTextButton == null) {
        break missingId;
      }
      id = R.id.sign_up_text_button;
      MaterialButton signUpTextButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextButton == null) {
        break missingId;
      }
      id = R.id.text_button_divider;
      View textButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (textButtonDivider == null) {
        break missingId;
      }
      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      id = R.id.missing_facebook_login_button;
      MaterialButton missingFacebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (missingFacebookLoginButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root cast is the last check.
      return new FragmentAccessBinding((ConstraintLayout) rootView, agreementOfUse, blur, constraintLayout, devSettingsButton, email, overlayView, password, carouselFragmentHolder, inputFields, loginButton, signUpButton, cancelButton, logInTextButton, signUpTextButton, textButtonDivider, forgotPasswordButton, missingFacebookLoginButton);
    }
    // id still holds the failing ID and is turned into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
