/*
 * Wraps the habit calendar row layout in a holder whose public fields point straight at its card,
 * two images and two text views. Both inflate overloads parse the layout and pass the root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * all five are present. If one is absent, it throws an exception that names the first missing id.
 * After that, callers read the fields and getRoot without any further lookups.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_calendar_habit (screens1).
 */
public final class ViewHolderCalendarHabitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final TextView habitName;

  @NonNull
  public final TextView habitGoal;

  @NonNull
  public final ImageView icAdd;

  private ViewHolderCalendarHabitBinding(@NonNull FrameLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView habitIcon,
      @NonNull TextView habitName,
      @NonNull TextView habitGoal,
      @NonNull ImageView icAdd) {
    this.rootView = rootView;
    this.card = card;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.habitGoal = habitGoal;
    this.icAdd = icAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCalendarHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so it gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCalendarHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout's own
    // root rather than the parent. The view is then added by hand, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_calendar_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCalendarHabitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. At that point id
    // still holds the id that was not found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      id = R.id.habit_name;
      TextView habitName = ViewBindings.findChildViewById(rootView, id);
      if (habitName == null) {
        break missingId;
      }

      id = R.id.habit_goal;
      TextView habitGoal = ViewBindings.findChildViewById(rootView, id);
      if (habitGoal == null) {
        break missingId;
      }

      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout. It only runs after
      // all five children have been found.
      return new ViewHolderCalendarHabitBinding((FrameLayout) rootView, card, habitIcon, habitName, habitGoal, icAdd);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing habit_name view is
    // reported as "<package>:id/habit_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
