/*
 * Gives typed access to the start button and habit card grid of the activity_intake_habits layout.
 * Both inflate paths build the view tree and hand its root to bind. bind looks up each required
 * child and throws if one is absent, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_intake_habits (screens2): the views that its users look up.
 */
public final class ActivityIntakeHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final RecyclerView habitCardGrid;

  public ActivityIntakeHabitsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton getStartedButton, @NonNull RecyclerView habitCardGrid) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.habitCardGrid = habitCardGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout's own root, which bind needs.
    // The parent, if given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_intake_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeHabitsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the child that was not found.
    // If several are absent, the first in lookup order is reported.
    int id;
    missingId: {
      id = R.id.get_started_button;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }
      id = R.id.habit_card_grid;
      RecyclerView habitCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (habitCardGrid == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another class fails with ClassCastException
      // only after both children were found.
      return new ActivityIntakeHabitsBinding((ConstraintLayout) rootView, getStartedButton, habitCardGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
