/*
 * Binds the strength_editor_view layout: a ConstraintLayout root with an add-set button and its
 * background view, a middle guideline, an options slider, a set amount label and a sets container
 * of type ActivityEditorStrengthView. Every inflate call ends in bind. bind either finds all six
 * children or throws an exception naming the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView;

/**
 * View binding of layout strength_editor_view (screens2): the views that its users look up.
 */
public final class StrengthEditorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addSetButton;

  @NonNull
  public final View addSetButtonBackground;

  /**
   * Guideline is an invisible positioning helper of ConstraintLayout; it is bound in the same way
   * as the drawn views.
   */
  @NonNull
  public final Guideline middle;

  @NonNull
  public final SliderView optionsSliderView;

  @NonNull
  public final TextView setAmountLabel;

  /**
   * Typed as ActivityEditorStrengthView, so if sets_container is a different class, bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ActivityEditorStrengthView setsContainer;

  /**
   * Assigns without checks; only bind guarantees that the views are non-null.
   */
  public StrengthEditorViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addSetButton, @NonNull View addSetButtonBackground, @NonNull Guideline middle, @NonNull SliderView optionsSliderView, @NonNull TextView setAmountLabel, @NonNull ActivityEditorStrengthView setsContainer) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
    this.addSetButtonBackground = addSetButtonBackground;
    this.middle = middle;
    this.optionsSliderView = optionsSliderView;
    this.setAmountLabel = setAmountLabel;
    this.setsContainer = setsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrengthEditorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrengthEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. Attachment follows only when requested, and
    // then it needs a non-null parent.
    View root = inflater.inflate(R.layout.strength_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrengthEditorViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path reports exactly the view that was
    // missing.
    int id;
    missingId: {
      // Order matters for the message: if add_set_button and middle were both absent, the
      // exception names add_set_button.
      id = R.id.add_set_button;
      MaterialButton addSetButton = ViewBindings.findChildViewById(rootView, id);
      if (addSetButton == null) {
        break missingId;
      }
      id = R.id.add_set_button_background;
      View addSetButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (addSetButtonBackground == null) {
        break missingId;
      }
      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }
      id = R.id.options_slider_view;
      SliderView optionsSliderView = ViewBindings.findChildViewById(rootView, id);
      if (optionsSliderView == null) {
        break missingId;
      }
      id = R.id.set_amount_label;
      TextView setAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (setAmountLabel == null) {
        break missingId;
      }
      id = R.id.sets_container;
      ActivityEditorStrengthView setsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsContainer == null) {
        break missingId;
      }

      // All six views exist at this point, but the root cast still requires a ConstraintLayout.
      return new StrengthEditorViewBinding((ConstraintLayout) rootView, addSetButton, addSetButtonBackground, middle, optionsSliderView, setAmountLabel, setsContainer);
    }
    // The message carries the name in the form package:id/entry, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
