package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_intake_gender (screens2): the views that its users look up.
 */
public final class FragmentIntakeGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox optionGenderFemale;

  @NonNull
  public final CheckBox optionGenderMale;

  @NonNull
  public final TextView optionGenderOther;

  @NonNull
  public final TextView optionGenderPreferNotToSay;

  @NonNull
  public final View spacingEnd;

  public FragmentIntakeGenderBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox optionGenderFemale, @NonNull CheckBox optionGenderMale, @NonNull TextView optionGenderOther, @NonNull TextView optionGenderPreferNotToSay, @NonNull View spacingEnd) {
    this.rootView = rootView;
    this.optionGenderFemale = optionGenderFemale;
    this.optionGenderMale = optionGenderMale;
    this.optionGenderOther = optionGenderOther;
    this.optionGenderPreferNotToSay = optionGenderPreferNotToSay;
    this.spacingEnd = spacingEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intake_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_gender_female;
      CheckBox optionGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderFemale == null) {
        break missingId;
      }
      id = R.id.option_gender_male;
      CheckBox optionGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderMale == null) {
        break missingId;
      }
      id = R.id.option_gender_other;
      TextView optionGenderOther = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderOther == null) {
        break missingId;
      }
      id = R.id.option_gender_prefer_not_to_say;
      TextView optionGenderPreferNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderPreferNotToSay == null) {
        break missingId;
      }
      id = R.id.spacing_end;
      View spacingEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacingEnd == null) {
        break missingId;
      }

      return new FragmentIntakeGenderBinding((ConstraintLayout) rootView, optionGenderFemale, optionGenderMale, optionGenderOther, optionGenderPreferNotToSay, spacingEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
