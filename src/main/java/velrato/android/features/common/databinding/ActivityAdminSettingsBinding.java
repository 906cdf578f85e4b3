/*
 * Gives typed access to the views of the activity_admin_settings layout: a toolbar, two text
 * inputs, two rounded buttons, a LinearLayout section and a TextView. Both inflate overloads end
 * in bind, and bind can also be handed a root inflated elsewhere. bind looks up the seven required
 * children in a fixed order and either builds the binding from them or throws, naming the first
 * one it could not find. All references are final, so a binding never changes after it is built.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityAdminSettingsBinding implements ViewBinding {
  /**
   * The layout root itself; getRoot returns it, and bind obtains it by casting the view it was
   * given, not by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final BrandAwareEditText userIdInput;

  @NonNull
  public final BrandAwareRoundedButton logInAsUserButton;

  @NonNull
  public final LinearLayout loggedInSection;

  @NonNull
  public final TextView currentlyLoggedInAs;

  @NonNull
  public final BrandAwareEditText actAsUserId;

  @NonNull
  public final BrandAwareRoundedButton switchBackButton;

  private ActivityAdminSettingsBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull BrandAwareEditText userIdInput, @NonNull BrandAwareRoundedButton logInAsUserButton, @NonNull LinearLayout loggedInSection, @NonNull TextView currentlyLoggedInAs, @NonNull BrandAwareEditText actAsUserId, @NonNull BrandAwareRoundedButton switchBackButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userIdInput = userIdInput;
    this.logInAsUserButton = logInAsUserButton;
    this.loggedInSection = loggedInSection;
    this.currentlyLoggedInAs = currentlyLoggedInAs;
    this.actAsUserId = actAsUserId;
    this.switchBackButton = switchBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root instead of parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_admin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the resource id of the lookup in progress, and a null result leaves the
    // block with id still naming that view, so the code after the block reports exactly the first
    // view that was absent. For example, if the toolbar is found but user_id_input is not, the
    // checks stop there and the remaining five views are never searched.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the subtrees of the root's children but not the root itself,
      // and it yields null for every id when the root is not a ViewGroup.
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_id_input;
      BrandAwareEditText userIdInput = ViewBindings.findChildViewById(rootView, id);
      if (userIdInput == null) {
        break missingId;
      }

      id = R.id.log_in_as_user_button;
      BrandAwareRoundedButton logInAsUserButton = ViewBindings.findChildViewById(rootView, id);
      if (logInAsUserButton == null) {
        break missingId;
      }

      id = R.id.logged_in_section;
      LinearLayout loggedInSection = ViewBindings.findChildViewById(rootView, id);
      if (loggedInSection == null) {
        break missingId;
      }

      id = R.id.currently_logged_in_as;
      TextView currentlyLoggedInAs = ViewBindings.findChildViewById(rootView, id);
      if (currentlyLoggedInAs == null) {
        break missingId;
      }

      id = R.id.act_as_user_id;
      BrandAwareEditText actAsUserId = ViewBindings.findChildViewById(rootView, id);
      if (actAsUserId == null) {
        break missingId;
      }

      id = R.id.switch_back_button;
      BrandAwareRoundedButton switchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (switchBackButton == null) {
        break missingId;
      }

      return new ActivityAdminSettingsBinding((LinearLayout) rootView, toolbar, userIdInput, logInAsUserButton, loggedInSection, currentlyLoggedInAs, actAsUserId, switchBackButton);
    }
    // getResourceName gives the full name, of the form package:id/user_id_input in the example
    // above, and that text is appended to the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
