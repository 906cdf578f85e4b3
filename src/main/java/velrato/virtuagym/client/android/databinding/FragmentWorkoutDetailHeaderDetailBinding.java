/*
 * Inflates or wraps the fragment_workout_detail_header_detail layout and exposes its LinearLayout
 * root, a description TextView and two FlexboxLayout containers. The inflate overloads inflate
 * unattached, add the view to a parent only if asked, and pass it to bind. bind resolves the three
 * children in order, and any missing one stops the lookup with a NullPointerException carrying its
 * resource name.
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
 * View binding of layout fragment_workout_detail_header_detail (screens1).
 */
public final class FragmentWorkoutDetailHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView workoutDescription;

  /**
   * A FlexboxLayout from the flexbox library, exposed as a container; this class adds no children
   * to it.
   */
  @NonNull
  public final FlexboxLayout goalChips;

  @NonNull
  public final FlexboxLayout equipmentChips;

  /**
   * Private: instances come only from bind, once all three lookups succeed.
   */
  private FragmentWorkoutDetailHeaderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView workoutDescription,
      @NonNull FlexboxLayout goalChips,
      @NonNull FlexboxLayout equipmentChips) {
    this.rootView = rootView;
    this.workoutDescription = workoutDescription;
    this.goalChips = goalChips;
    this.equipmentChips = equipmentChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_workout_detail_header_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent cannot be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order is workout_description, goal_chips, then equipment_chips. For example, with the first
    // two present and equipment_chips absent, id holds R.id.equipment_chips when the block breaks,
    // and the message names it.
    missingId: {
      id = R.id.workout_description;
      TextView workoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutDescription == null) {
        break missingId;
      }

      id = R.id.goal_chips;
      FlexboxLayout goalChips = ViewBindings.findChildViewById(rootView, id);
      if (goalChips == null) {
        break missingId;
      }

      id = R.id.equipment_chips;
      FlexboxLayout equipmentChips = ViewBindings.findChildViewById(rootView, id);
      if (equipmentChips == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWorkoutDetailHeaderDetailBinding((LinearLayout) rootView, workoutDescription, goalChips, equipmentChips);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
