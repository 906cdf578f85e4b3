/*
 * Binds the fragment_intake_gender layout: four BrandAwareToggleOption views plus a plain View
 * named spacingEnd. inflate produces the view tree and defers to bind. bind fetches the five
 * children by id in a fixed order, stops at the first missing one, and throws with its resource
 * name. An instance returned by bind has every field pointing into the same tree as getRoot.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;

/**
 * View binding of layout fragment_intake_gender (screens2): the views that its users look up.
 */
public final class FragmentIntakeGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareToggleOption optionGenderFemale;

  @NonNull
  public final BrandAwareToggleOption optionGenderMale;

  @NonNull
  public final BrandAwareToggleOption optionGenderOther;

  @NonNull
  public final BrandAwareToggleOption optionGenderPreferNotToSay;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind still requires it to
   * exist.
   */
  @NonNull
  public final View spacingEnd;

  /**
   * Callers that build an instance directly bypass the presence checks in bind.
   */
  public FragmentIntakeGenderBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareToggleOption optionGenderFemale, @NonNull BrandAwareToggleOption optionGenderMale, @NonNull BrandAwareToggleOption optionGenderOther, @NonNull BrandAwareToggleOption optionGenderPreferNotToSay, @NonNull View spacingEnd) {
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
    // Without a parent, the inflater ignores the root's XML layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intake_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeGenderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; the throw after the block reports whichever id was current
    // when a lookup returned null.
    int id;
    missingId: {
      id = R.id.option_gender_female;
      BrandAwareToggleOption optionGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderFemale == null) {
        break missingId;
      }
      id = R.id.option_gender_male;
      BrandAwareToggleOption optionGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderMale == null) {
        break missingId;
      }
      id = R.id.option_gender_other;
      BrandAwareToggleOption optionGenderOther = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderOther == null) {
        break missingId;
      }
      // Example: if the first three options resolve and option_gender_prefer_not_to_say does not,
      // the break leaves id on that resource and spacing_end is never looked up.
      id = R.id.option_gender_prefer_not_to_say;
      BrandAwareToggleOption optionGenderPreferNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderPreferNotToSay == null) {
        break missingId;
      }
      id = R.id.spacing_end;
      View spacingEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacingEnd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIntakeGenderBinding((ConstraintLayout) rootView, optionGenderFemale, optionGenderMale, optionGenderOther, optionGenderPreferNotToSay, spacingEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
