/*
 * Binds the habit week progress card layout: a CardView root with sixteen required children, made
 * up of eight TextViews, four ImageViews and four CircularProgressBars. Both inflate overloads
 * create the tree and pass its root to bind. bind looks every id up in a fixed order, stops at the
 * first one missing and throws naming it; only when all sixteen resolve is the binding built. The
 * public final fields are set once and keep pointing at those views for the binding's lifetime.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetHabitWeekProgressBinding implements ViewBinding {
  /**
   * Private and typed as CardView so getRoot narrows the ViewBinding return type; the children are
   * reached through the public fields instead.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView valueLabel;

  /**
   * dayProgress and weekProgress share the CircularProgressBar type, so only their ids tell them
   * apart; bind fills each from its own id, and a mix-up in the layout would not be caught by
   * type.
   */
  @NonNull
  public final CircularProgressBar dayProgress;

  @NonNull
  public final CircularProgressBar weekProgress;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ImageView completedBadge;

  /**
   * habitProgressBg and habitProgress are likewise same-typed and told apart only by id.
   */
  @NonNull
  public final CircularProgressBar habitProgressBg;

  @NonNull
  public final CircularProgressBar habitProgress;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final TextView habitName;

  @NonNull
  public final TextView committedHabitGoal;

  @NonNull
  public final TextView textHabitType;

  @NonNull
  public final TextView textHabitStreak;

  /**
   * Sixteen positional parameters of few distinct types; the order must match the call in bind,
   * since swapped arguments of the same type still compile.
   */
  private WidgetHabitWeekProgressBinding(@NonNull CardView rootView, @NonNull TextView dayLabel, @NonNull ImageView statusIcon, @NonNull ImageView checkIcon, @NonNull TextView valueLabel, @NonNull CircularProgressBar dayProgress, @NonNull CircularProgressBar weekProgress, @NonNull TextView titleLabel, @NonNull TextView subtitleLabel, @NonNull ImageView completedBadge, @NonNull CircularProgressBar habitProgressBg, @NonNull CircularProgressBar habitProgress, @NonNull ImageView habitIcon, @NonNull TextView habitName, @NonNull TextView committedHabitGoal, @NonNull TextView textHabitType, @NonNull TextView textHabitStreak) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.statusIcon = statusIcon;
    this.checkIcon = checkIcon;
    this.valueLabel = valueLabel;
    this.dayProgress = dayProgress;
    this.weekProgress = weekProgress;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.completedBadge = completedBadge;
    this.habitProgressBg = habitProgressBg;
    this.habitProgress = habitProgress;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.committedHabitGoal = committedHabitGoal;
    this.textHabitType = textHabitType;
    this.textHabitStreak = textHabitStreak;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHabitWeekProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the CardView comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHabitWeekProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params; attach is false so inflate returns the CardView,
    // which bind then casts.
    View root = inflater.inflate(R.layout.widget_habit_week_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHabitWeekProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so on a break it holds the failing id; e.g. if
    // everything through completed_badge exists but habit_progress_bg does not, ten lookups run,
    // the message names habit_progress_bg, and the last six ids are never checked.
    missingId: {
      id = R.id.day_label;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.day_progress;
      CircularProgressBar dayProgress = ViewBindings.findChildViewById(rootView, id);
      if (dayProgress == null) {
        break missingId;
      }

      id = R.id.week_progress;
      CircularProgressBar weekProgress = ViewBindings.findChildViewById(rootView, id);
      if (weekProgress == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.completed_badge;
      ImageView completedBadge = ViewBindings.findChildViewById(rootView, id);
      if (completedBadge == null) {
        break missingId;
      }

      id = R.id.habit_progress_bg;
      CircularProgressBar habitProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (habitProgressBg == null) {
        break missingId;
      }

      id = R.id.habit_progress;
      CircularProgressBar habitProgress = ViewBindings.findChildViewById(rootView, id);
      if (habitProgress == null) {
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

      id = R.id.committed_habit_goal;
      TextView committedHabitGoal = ViewBindings.findChildViewById(rootView, id);
      if (committedHabitGoal == null) {
        break missingId;
      }

      id = R.id.text_habit_type;
      TextView textHabitType = ViewBindings.findChildViewById(rootView, id);
      if (textHabitType == null) {
        break missingId;
      }

      id = R.id.text_habit_streak;
      TextView textHabitStreak = ViewBindings.findChildViewById(rootView, id);
      if (textHabitStreak == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast throws if the layout
      // root is not a CardView.
      return new WidgetHabitWeekProgressBinding((CardView) rootView, dayLabel, statusIcon, checkIcon, valueLabel, dayProgress, weekProgress, titleLabel, subtitleLabel, completedBadge, habitProgressBg, habitProgress, habitIcon, habitName, committedHabitGoal, textHabitType, textHabitStreak);
    }
    // The name is resolved only on failure, so the resource lookup costs nothing on the success
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
