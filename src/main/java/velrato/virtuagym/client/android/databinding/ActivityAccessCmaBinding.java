/*
 * Binds the activity_access_cma layout to typed fields. inflate builds the tree without attaching
 * it to a parent. bind then looks up fifteen required children in a fixed order, stops at the
 * first one that is absent and reports its resource name. Otherwise it passes all fifteen,
 * together with the root, to the constructor, and getRoot later returns that root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;

public final class ActivityAccessCmaBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout bottomLayout;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final ConstraintLayout containerLayout;
	@NonNull
	public final View orRightDivider;
	@NonNull
	public final View orLeftDivider;
	@NonNull
	public final AppCompatTextView loginIssuesButton;
	/**
	 * Found under R.id.email and typed RoundedCornersInputEditText, the same type as password. The
	 * two differ only by id and by constructor position.
	 */
	@NonNull
	public final RoundedCornersInputEditText email;
	@NonNull
	public final AppCompatTextView forgotPasswordButton;
	/**
	 * Required like every other field here: if the layout has no dev_settings_button, bind throws
	 * instead of leaving this field null.
	 */
	@NonNull
	public final MaterialButton devSettingsButton;
	@NonNull
	public final RoundedCornersInputEditText password;
	@NonNull
	public final BrandAwareRoundedButton registerButton;
	/**
	 * The layout root, kept apart from containerLayout and bottomLayout although all three are
	 * ConstraintLayouts. It is the view bind was given, not a child found by id.
	 */
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final BrandAwareRoundedButton loginButton;
	@NonNull
	public final AppCompatTextView orText;
	@NonNull
	public final TextView agreementOfUse;

	/**
	 * Arguments arrive in a different order from the field declarations, and several share a type.
	 * For example, the three AppCompatTextViews map to forgotPasswordButton, orText and loginIssuesButton in
	 * that order. Reordering parameters would silently swap views.
	 */
	public ActivityAccessCmaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView agreementOfUse, @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialButton devSettingsButton, @NonNull RoundedCornersInputEditText roundedCornersInputEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull BrandAwareRoundedButton brandAwareRoundedButton, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view, @NonNull View view2, @NonNull AppCompatTextView appCompatTextView3, @NonNull RoundedCornersInputEditText roundedCornersInputEditText2, @NonNull BrandAwareRoundedButton brandAwareRoundedButton2, @NonNull ConstraintLayout constraintLayout3) {
		// rootView takes the first ConstraintLayout argument, containerLayout the second and
		// bottomLayout the third, so bind must pass them in that order.
		this.rootView = constraintLayout;
		this.agreementOfUse = agreementOfUse;
		this.imageView = appCompatImageView;
		this.cardView = cardView;
		this.containerLayout = constraintLayout2;
		this.devSettingsButton = devSettingsButton;
		// The first RoundedCornersInputEditText argument is email; the second, near the end of the
		// list, is password.
		this.email = roundedCornersInputEditText;
		this.forgotPasswordButton = appCompatTextView;
		// Of the two BrandAwareRoundedButton arguments, the first is loginButton and the second is
		// registerButton.
		this.loginButton = brandAwareRoundedButton;
		this.orText = appCompatTextView2;
		// The two plain View dividers arrive left first, then right. Swapping them in bind would
		// mirror the dividers without raising any error.
		this.orLeftDivider = view;
		this.orRightDivider = view2;
		this.loginIssuesButton = appCompatTextView3;
		this.password = roundedCornersInputEditText2;
		this.registerButton = brandAwareRoundedButton2;
		this.bottomLayout = constraintLayout3;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityAccessCmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessCmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root, which bind needs. With a null
    // parent, the root's layout_ attributes from XML are not turned into layout params.
    View root = inflater.inflate(R.layout.activity_access_cma, parent, false);
    if (attachToParent) {
      // Attaches only after inflation. Passing true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessCmaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break out of this block id still names the view
    // that was missing.
    missingId: {
      // Checked first, so a layout that lacks several views reports agreement_of_use before any of
      // the others.
      id = R.id.agreement_of_use;
      TextView agreementOfUse = ViewBindings.findChildViewById(rootView, id);
      if (agreementOfUse == null) {
        break missingId;
      }
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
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
      id = R.id.forgot_password_button;
      AppCompatTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      id = R.id.login_button;
      BrandAwareRoundedButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.or_text;
      AppCompatTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }
      id = R.id.or_left_divider;
      View orLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (orLeftDivider == null) {
        break missingId;
      }
      id = R.id.or_right_divider;
      View orRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (orRightDivider == null) {
        break missingId;
      }
      id = R.id.login_issues_button;
      AppCompatTextView loginIssuesButton = ViewBindings.findChildViewById(rootView, id);
      if (loginIssuesButton == null) {
        break missingId;
      }
      id = R.id.password;
      RoundedCornersInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.register_button;
      BrandAwareRoundedButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, not the
      // field order. The ConstraintLayout cast throws ClassCastException for any other root type.
      return new ActivityAccessCmaBinding((ConstraintLayout) rootView, agreementOfUse, imageView, cardView, containerLayout, devSettingsButton, email, forgotPasswordButton, loginButton, orText, orLeftDivider, orRightDivider, loginIssuesButton, password, registerButton, bottomLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message, and the method throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
