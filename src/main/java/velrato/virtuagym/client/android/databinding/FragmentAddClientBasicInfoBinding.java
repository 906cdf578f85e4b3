/*
 * Gives typed, non-null access to the input views of the fragment_add_client_basic_info layout:
 * five text fields, two spinners and the layout around the gender spinner. inflate creates the
 * layout and passes its root to bind, which finds each child by id in order and throws with the
 * resource name of the first missing one. Since the constructor is private, every instance has
 * passed all eight lookups.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_add_client_basic_info (screens1).
 */
public final class FragmentAddClientBasicInfoBinding implements ViewBinding {
  /**
   * The root is the scroll view itself, so bind casts the inflated root to NestedScrollView and
   * getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText birthDay;

  @NonNull
  public final Spinner languages;

  /**
   * genderSpinnerContainer and genderSpinner are separate fields, so callers can reach the
   * container and the spinner independently.
   */
  @NonNull
  public final LinearLayout genderSpinnerContainer;

  @NonNull
  public final Spinner genderSpinner;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private FragmentAddClientBasicInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText firstNameField,
      @NonNull EditText lastNameField,
      @NonNull EditText emailField,
      @NonNull EditText phoneNumber,
      @NonNull EditText birthDay,
      @NonNull Spinner languages,
      @NonNull LinearLayout genderSpinnerContainer,
      @NonNull Spinner genderSpinner) {
    this.rootView = rootView;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.phoneNumber = phoneNumber;
    this.birthDay = birthDay;
    this.languages = languages;
    this.genderSpinnerContainer = genderSpinnerContainer;
    this.genderSpinner = genderSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddClientBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClientBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_client_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClientBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id naming the lookup that failed. The lookups run in the
    // order listed, so the first absent field is the one reported.
    missingId: {
      id = R.id.first_name_field;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.email_field;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.birth_day;
      EditText birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.languages;
      Spinner languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.gender_spinner_container;
      LinearLayout genderSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinnerContainer == null) {
        break missingId;
      }

      // Looked up from the root rather than from genderSpinnerContainer, so it is found at any
      // depth below the root.
      id = R.id.gender_spinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentAddClientBasicInfoBinding((NestedScrollView) rootView, firstNameField, lastNameField, emailField, phoneNumber, birthDay, languages, genderSpinnerContainer, genderSpinner);
    }
    // Builds the message from the failing id's full resource name, for example "Missing required
    // view with ID: <package>:id/email_field" when email_field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
