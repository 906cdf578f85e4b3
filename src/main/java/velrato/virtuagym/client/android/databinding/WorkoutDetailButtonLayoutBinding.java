/*
 * Binds a workout detail button area: a raised play button and a floating action button inside a
 * button layout, under a ConstraintLayout root. Both inflate overloads delegate to bind. bind
 * looks up play_button, button_layout and fab in that order and throws naming the first one
 * missing.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;

public final class WorkoutDetailButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final BrandAwareRaisedButton playButton;

  /**
   * The parameter order is rootView, playButton, buttonLayout, fab. It differs from the field
   * order, so callers must follow this signature.
   */
  public WorkoutDetailButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRaisedButton playButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull BrandAwareFab fab) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.fab = fab;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at inflation; addView attaches on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.workout_detail_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutDetailButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first child not found.
    missingId: {
      id = R.id.play_button;
      BrandAwareRaisedButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      BrandAwareFab fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new WorkoutDetailButtonLayoutBinding((ConstraintLayout) rootView, playButton, buttonLayout, fab);
    }
    // getResourceName turns the failed ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
