/*
 * Holds direct references to the eight child views of the activity_cma_connect_login layout, under
 * a ConstraintLayout root. inflate builds the view tree from the layout resource and passes it to
 * bind, and bind can also take a tree built elsewhere. bind looks up every id in a fixed order. It
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_cma_connect_login (screens2): the views that its users look up.
 */
public final class ActivityCmaConnectLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails there with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectingText;

  @NonNull
  public final MaterialButton createNewAccountButton;

  @NonNull
  public final RoundedCornersInputEditText emailEditText;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final RoundedCornersInputEditText passwordEditText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Stores the views as given and checks nothing. The promise that no field is null comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public ActivityCmaConnectLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectingText, @NonNull MaterialButton createNewAccountButton, @NonNull RoundedCornersInputEditText emailEditText, @NonNull MaterialButton forgotPasswordButton, @NonNull RoundedCornersInputEditText passwordEditText, @NonNull NestedScrollView scrollView, @NonNull MaterialButton signInButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.connectingText = connectingText;
    this.createNewAccountButton = createNewAccountButton;
    this.emailEditText = emailEditText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordEditText = passwordEditText;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmaConnectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmaConnectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params. Passing false
    // and adding the view by hand below keeps the returned root as the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_cma_connect_login, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmaConnectLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that was absent and skips every later lookup. For example, a layout without toolbar passes
    // the first seven checks and reports toolbar.
    missingId: {
      id = R.id.connecting_text;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none of them carries the id.
      TextView connectingText = ViewBindings.findChildViewById(rootView, id);
      if (connectingText == null) {
        break missingId;
      }
      id = R.id.create_new_account_button;
      MaterialButton createNewAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccountButton == null) {
        break missingId;
      }
      id = R.id.email_edit_text;
      RoundedCornersInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      RoundedCornersInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCmaConnectLoginBinding((ConstraintLayout) rootView, connectingText, createNewAccountButton, emailEditText, forgotPasswordButton, passwordEditText, scrollView, signInButton, toolbar);
    }
    // getResourceName maps the numeric id back to its package-qualified resource name, so the
    // message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
