/*
 * Binds fragment_intake_level: title and description text, a StepSlider, and two plain Views named
 * pointerSpaceLeft and pointerSpaceRight. Both inflate overloads go through bind, which looks up
 * the five children in order and throws a NullPointerException naming the first id it cannot find.
 * An instance returned by bind holds non-null references in every field.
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
import androidx.viewbinding.ViewBinding;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider;

/**
 * View binding of layout fragment_intake_level (screens2): the views that its users look up.
 */
public final class FragmentIntakeLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelDescription;

  @NonNull
  public final StepSlider levelSlider;

  @NonNull
  public final TextView levelTitle;

  /**
   * pointerSpaceLeft and pointerSpaceRight are typed as View; bind still fails if either is
   * absent.
   */
  @NonNull
  public final View pointerSpaceLeft;

  @NonNull
  public final View pointerSpaceRight;

  /**
   * Public, but only bind verifies that each argument was found before construction.
   */
  public FragmentIntakeLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView levelDescription, @NonNull StepSlider levelSlider, @NonNull TextView levelTitle, @NonNull View pointerSpaceLeft, @NonNull View pointerSpaceRight) {
    this.rootView = rootView;
    this.levelDescription = levelDescription;
    this.levelSlider = levelSlider;
    this.levelTitle = levelTitle;
    this.pointerSpaceLeft = pointerSpaceLeft;
    this.pointerSpaceRight = pointerSpaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater drops the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // attach, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intake_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeLevelBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with level_description but no level_slider breaks here with id equal to
    // R.id.level_slider, and the remaining three lookups never run.
    missingId: {
      id = R.id.level_description;
      TextView levelDescription = ViewBindings.findChildViewById(rootView, id);
      if (levelDescription == null) {
        break missingId;
      }
      id = R.id.level_slider;
      StepSlider levelSlider = ViewBindings.findChildViewById(rootView, id);
      if (levelSlider == null) {
        break missingId;
      }
      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }
      id = R.id.pointer_space_left;
      View pointerSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpaceLeft == null) {
        break missingId;
      }
      id = R.id.pointer_space_right;
      View pointerSpaceRight = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpaceRight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a ConstraintLayout.
      return new FragmentIntakeLevelBinding((ConstraintLayout) rootView, levelDescription, levelSlider, levelTitle, pointerSpaceLeft, pointerSpaceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
