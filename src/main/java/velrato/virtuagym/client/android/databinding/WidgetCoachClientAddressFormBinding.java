/*
 * Exposes the input views of an address form whose root is a LinearLayout. There are text fields
 * for street name, street extra, zipcode and city, each with its TextInputLayout, plus a Spinner
 * named countries. The constructor is private, so instances come only from bind, directly or
 * through the inflate overloads. bind resolves nine ids in a fixed order and fails on the first
 * one absent. The binding then only returns the root and the nine child references.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_coach_client_address_form (screens1).
 */
public final class WidgetCoachClientAddressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputLayout field here has a TextInputEditText field of the same stem. bind finds
   * both of each pair by their own ids from the root, not one through the other.
   */
  @NonNull
  public final TextInputLayout streetNameLayout;

  @NonNull
  public final TextInputEditText streetName;

  @NonNull
  public final TextInputLayout streetExtraLayout;

  @NonNull
  public final TextInputEditText streetExtra;

  @NonNull
  public final TextInputLayout zipcodeLayout;

  @NonNull
  public final TextInputEditText zipcode;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText city;

  /**
   * The only non-text input, typed as a plain Spinner, so its items and adapter are set elsewhere.
   */
  @NonNull
  public final Spinner countries;

  /**
   * Private, so every instance passes through bind and its nine non-null checks. Outside code
   * cannot build a binding with missing views.
   */
  private WidgetCoachClientAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout streetNameLayout,
      @NonNull TextInputEditText streetName,
      @NonNull TextInputLayout streetExtraLayout,
      @NonNull TextInputEditText streetExtra,
      @NonNull TextInputLayout zipcodeLayout,
      @NonNull TextInputEditText zipcode,
      @NonNull TextInputLayout cityLayout,
      @NonNull TextInputEditText city,
      @NonNull Spinner countries) {
    this.rootView = rootView;
    this.streetNameLayout = streetNameLayout;
    this.streetName = streetName;
    this.streetExtraLayout = streetExtraLayout;
    this.streetExtra = streetExtra;
    this.zipcodeLayout = zipcodeLayout;
    this.zipcode = zipcode;
    this.cityLayout = cityLayout;
    this.city = city;
    this.countries = countries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachClientAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachClientAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the form's root and lets a given parent only provide
    // LayoutParams. The manual addView follows when attachToParent is true, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.widget_coach_client_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachClientAddressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are tried in this order: street name layout and field, street extra layout and field,
      // zipcode layout and field, city layout and field, then countries. The first one not found
      // ends the search. For example, if everything up to zipcode exists but zipcode_layout is
      // missing, zipcode, city and countries are never looked up, and the exception names
      // zipcode_layout.
      id = R.id.street_name_layout;
      TextInputLayout streetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameLayout == null) {
        break missingId;
      }

      id = R.id.street_name;
      TextInputEditText streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.street_extra_layout;
      TextInputLayout streetExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetExtraLayout == null) {
        break missingId;
      }

      id = R.id.street_extra;
      TextInputEditText streetExtra = ViewBindings.findChildViewById(rootView, id);
      if (streetExtra == null) {
        break missingId;
      }

      id = R.id.zipcode_layout;
      TextInputLayout zipcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLayout == null) {
        break missingId;
      }

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a text field and the spinner reports the text
      // field.
      id = R.id.countries;
      Spinner countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. The cast throws ClassCastException otherwise, even
      // though every child was found.
      return new WidgetCoachClientAddressFormBinding((LinearLayout) rootView, streetNameLayout, streetName, streetExtraLayout, streetExtra, zipcodeLayout, zipcode, cityLayout, city, countries);
    }
    // getResourceName gives the full name of the failing id, in the package:id/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
