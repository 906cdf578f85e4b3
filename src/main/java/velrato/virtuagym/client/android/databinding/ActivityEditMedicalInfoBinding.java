/*
 * Binds the activity_edit_medical_info layout to eight typed views under a LinearLayout root: a
 * toolbar, a scroll view, two MultiSelectSpinner instances and four EditText fields. inflate
 * creates the tree and always finishes in bind. bind looks the ids up in a fixed order and builds
 * the binding only when every one is present. The first id not found ends bind with a
 * NullPointerException that names it.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_edit_medical_info (screens1).
 */
public final class ActivityEditMedicalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * injuriesSpinner and chronicDiseaseSpinner share the MultiSelectSpinner type but are bound to
   * separate ids.
   */
  @NonNull
  public final MultiSelectSpinner injuriesSpinner;

  @NonNull
  public final EditText editInjuriesDescription;

  @NonNull
  public final MultiSelectSpinner chronicDiseaseSpinner;

  @NonNull
  public final EditText editDiseaseDescription;

  @NonNull
  public final EditText editEmergencyContact;

  @NonNull
  public final EditText editEmergencyPhone;

  /**
   * Private, so each instance has passed every null check in bind; the references are stored as
   * given.
   */
  private ActivityEditMedicalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull MultiSelectSpinner injuriesSpinner,
      @NonNull EditText editInjuriesDescription,
      @NonNull MultiSelectSpinner chronicDiseaseSpinner,
      @NonNull EditText editDiseaseDescription,
      @NonNull EditText editEmergencyContact,
      @NonNull EditText editEmergencyPhone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.injuriesSpinner = injuriesSpinner;
    this.editInjuriesDescription = editInjuriesDescription;
    this.chronicDiseaseSpinner = chronicDiseaseSpinner;
    this.editDiseaseDescription = editDiseaseDescription;
    this.editEmergencyContact = editEmergencyContact;
    this.editEmergencyPhone = editEmergencyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMedicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMedicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, and that root is the
    // view bind must receive; a given parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_medical_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMedicalInfoBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The assignment casts the found view to MultiSelectSpinner, so a view of another type under
      // this id throws ClassCastException instead of reaching the null check.
      id = R.id.injuries_spinner;
      MultiSelectSpinner injuriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (injuriesSpinner == null) {
        break missingId;
      }

      id = R.id.edit_injuries_description;
      EditText editInjuriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (editInjuriesDescription == null) {
        break missingId;
      }

      id = R.id.chronic_disease_spinner;
      MultiSelectSpinner chronicDiseaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chronicDiseaseSpinner == null) {
        break missingId;
      }

      id = R.id.edit_disease_description;
      EditText editDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDiseaseDescription == null) {
        break missingId;
      }

      id = R.id.edit_emergency_contact;
      EditText editEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyContact == null) {
        break missingId;
      }

      id = R.id.edit_emergency_phone;
      EditText editEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyPhone == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned non-null; a root other than a LinearLayout
      // fails this cast.
      return new ActivityEditMedicalInfoBinding((LinearLayout) rootView, toolbar, scrollView, injuriesSpinner, editInjuriesDescription, chronicDiseaseSpinner, editDiseaseDescription, editEmergencyContact, editEmergencyPhone);
    }
    // For example, if only edit_emergency_phone is absent, id still holds that value here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
