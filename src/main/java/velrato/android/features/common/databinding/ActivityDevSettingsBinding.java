/*
 * Gives typed access to the views of the activity_dev_settings layout: a toolbar, a text input and
 * five check boxes. Inflating goes through inflate, which hands the new root to bind; bind can
 * also take a root inflated elsewhere. The seven lookups run in a fixed order, and the first one
 * that finds nothing aborts with an exception naming that view, so a returned binding has every
 * field set.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityDevSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CheckBox useTestCheckBox;

  @NonNull
  public final BrandAwareEditText testServerInput;

  @NonNull
  public final CheckBox useAcceptanceCheckBox;

  @NonNull
  public final CheckBox actAsUserCheckBox;

  @NonNull
  public final CheckBox forceCmaAccessScreenCheckBox;

  @NonNull
  public final CheckBox forceVgOauthAuthenticationCheckBox;

  /**
   * Private, so every instance comes from bind, with arguments in the same order as its lookups.
   */
  private ActivityDevSettingsBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull CheckBox useTestCheckBox, @NonNull BrandAwareEditText testServerInput, @NonNull CheckBox useAcceptanceCheckBox, @NonNull CheckBox actAsUserCheckBox, @NonNull CheckBox forceCmaAccessScreenCheckBox, @NonNull CheckBox forceVgOauthAuthenticationCheckBox) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.useTestCheckBox = useTestCheckBox;
    this.testServerInput = testServerInput;
    this.useAcceptanceCheckBox = useAcceptanceCheckBox;
    this.actAsUserCheckBox = actAsUserCheckBox;
    this.forceCmaAccessScreenCheckBox = forceCmaAccessScreenCheckBox;
    this.forceVgOauthAuthenticationCheckBox = forceVgOauthAuthenticationCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dev_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with every view present except force_cma_access_screen_check_box, the first five
    // lookups succeed, the sixth breaks out with id set to that check box's id, and the seventh
    // lookup never runs.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_test_check_box;
      // The result type is inferred from the assignment, so a view of another class under this id
      // fails here with ClassCastException instead of giving null.
      CheckBox useTestCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useTestCheckBox == null) {
        break missingId;
      }

      id = R.id.test_server_input;
      BrandAwareEditText testServerInput = ViewBindings.findChildViewById(rootView, id);
      if (testServerInput == null) {
        break missingId;
      }

      id = R.id.use_acceptance_check_box;
      CheckBox useAcceptanceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useAcceptanceCheckBox == null) {
        break missingId;
      }

      id = R.id.act_as_user_check_box;
      CheckBox actAsUserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (actAsUserCheckBox == null) {
        break missingId;
      }

      id = R.id.force_cma_access_screen_check_box;
      CheckBox forceCmaAccessScreenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forceCmaAccessScreenCheckBox == null) {
        break missingId;
      }

      id = R.id.force_vg_oauth_authentication_check_box;
      CheckBox forceVgOauthAuthenticationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forceVgOauthAuthenticationCheckBox == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityDevSettingsBinding((LinearLayout) rootView, toolbar, useTestCheckBox, testServerInput, useAcceptanceCheckBox, actAsUserCheckBox, forceCmaAccessScreenCheckBox, forceVgOauthAuthenticationCheckBox);
    }
    // Turns the remembered id into its resource name, such as
    // package:id/force_cma_access_screen_check_box, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
