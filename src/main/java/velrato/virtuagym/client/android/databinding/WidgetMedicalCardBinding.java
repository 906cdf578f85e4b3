/*
 * Wraps a medical card whose root is a LinearLayout with seven required children. Three TextViews
 * cover an emergency contact and a no-contact message, and injuries and chronic disease each get a
 * description TextView plus a FlexboxLayout holder. The private constructor means bindings are
 * made only by bind, called directly or through the inflate overloads. bind looks up the ids in
 * field order and throws a NullPointerException naming the first one it cannot find.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_medical_card (screens1).
 */
public final class WidgetMedicalCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emergencyContactName;

  @NonNull
  public final TextView emergencyContactPhone;

  @NonNull
  public final TextView noEmergencyContactMessage;

  @NonNull
  public final TextView injuriesDescription;

  /**
   * FlexboxLayout found by injuries_holder; this class only exposes it and puts nothing in it.
   */
  @NonNull
  public final FlexboxLayout injuriesHolder;

  @NonNull
  public final TextView chronicDiseaseDescription;

  @NonNull
  public final FlexboxLayout chronicDiseaseHolder;

  /**
   * Private, so every instance has passed the seven null checks in bind.
   */
  private WidgetMedicalCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emergencyContactName,
      @NonNull TextView emergencyContactPhone,
      @NonNull TextView noEmergencyContactMessage,
      @NonNull TextView injuriesDescription,
      @NonNull FlexboxLayout injuriesHolder,
      @NonNull TextView chronicDiseaseDescription,
      @NonNull FlexboxLayout chronicDiseaseHolder) {
    this.rootView = rootView;
    this.emergencyContactName = emergencyContactName;
    this.emergencyContactPhone = emergencyContactPhone;
    this.noEmergencyContactMessage = noEmergencyContactMessage;
    this.injuriesDescription = injuriesDescription;
    this.injuriesHolder = injuriesHolder;
    this.chronicDiseaseDescription = chronicDiseaseDescription;
    this.chronicDiseaseHolder = chronicDiseaseHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMedicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the card itself. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_medical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMedicalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. For example, if the five views up to injuries_holder resolve
      // but chronic_disease_description does not, id holds R.id.chronic_disease_description when
      // the block breaks, and chronic_disease_holder is skipped.
      id = R.id.emergency_contact_name;
      TextView emergencyContactName = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactName == null) {
        break missingId;
      }

      id = R.id.emergency_contact_phone;
      TextView emergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.no_emergency_contact_message;
      TextView noEmergencyContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (noEmergencyContactMessage == null) {
        break missingId;
      }

      id = R.id.injuries_description;
      TextView injuriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (injuriesDescription == null) {
        break missingId;
      }

      id = R.id.injuries_holder;
      FlexboxLayout injuriesHolder = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHolder == null) {
        break missingId;
      }

      id = R.id.chronic_disease_description;
      TextView chronicDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (chronicDiseaseDescription == null) {
        break missingId;
      }

      id = R.id.chronic_disease_holder;
      FlexboxLayout chronicDiseaseHolder = ViewBindings.findChildViewById(rootView, id);
      if (chronicDiseaseHolder == null) {
        break missingId;
      }

      // Five TextView and two FlexboxLayout arguments share types, so this list must keep the
      // constructor's order or fields are silently swapped. The cast requires a LinearLayout root.
      return new WidgetMedicalCardBinding((LinearLayout) rootView, emergencyContactName, emergencyContactPhone, noEmergencyContactMessage, injuriesDescription, injuriesHolder, chronicDiseaseDescription, chronicDiseaseHolder);
    }
    // getResourceName gives the id's full resource name, so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
