/*
 * Inflates or wraps the fragment_register_coach_basic_info layout and exposes its LinearLayout
 * root, scroll view, four EditText fields, gender Spinner and next button as final fields. The
 * inflate overloads create the view tree without attaching it, optionally add it to a parent, and
 * then pass the root to bind. bind resolves every required child by id in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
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

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_register_coach_basic_info (screens1).
 */
public final class FragmentRegisterCoachBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText businessName;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final BrandAwareRaisedButton nextButton;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is guaranteed to come
   * from a successful lookup.
   */
  private FragmentRegisterCoachBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull EditText firstName,
      @NonNull EditText lastName,
      @NonNull EditText businessName,
      @NonNull EditText phone,
      @NonNull Spinner genderSpinner,
      @NonNull BrandAwareRaisedButton nextButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.businessName = businessName;
    this.phone = phone;
    this.genderSpinner = genderSpinner;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCoachBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCoachBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent here only supplies layout params; false keeps the inflater from
    // attaching, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.fragment_register_coach_basic_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCoachBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first missing view ends the block. For example, if
    // scroll_view, first_name and last_name are found but business_name is not, id is left as
    // R.id.business_name, and phone, gender_spinner and next_button are never searched.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.business_name;
      EditText businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.next_button;
      BrandAwareRaisedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a layout with any other root type
      // fails here with ClassCastException.
      return new FragmentRegisterCoachBasicInfoBinding((LinearLayout) rootView, scrollView, firstName, lastName, businessName, phone, genderSpinner, nextButton);
    }
    // The resource name of whichever id was current when the block broke goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
