package velrato.android.features.habits.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;

/**
 * View references for one habit week progress card, with separate circular progress bars for the
 * day and the week.
 */
public final class WidgetHabitWeekProgressBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final CircularProgressBar dayProgress;

  @NonNull
  public final CircularProgressBar weekProgress;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * The nine views are stored in the order given. Both progress views share a type, so passing
   * them in the wrong order would compile but swap the day and week bars.
   */
  public WidgetHabitWeekProgressBinding(@NonNull CardView rootCard, @NonNull TextView dayLabel,
      @NonNull ImageView statusIcon, @NonNull ImageView checkIcon, @NonNull TextView valueLabel,
      @NonNull CircularProgressBar dayProgress, @NonNull CircularProgressBar weekProgress,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel) {
    this.rootCard = rootCard;
    this.dayLabel = dayLabel;
    this.statusIcon = statusIcon;
    this.checkIcon = checkIcon;
    this.valueLabel = valueLabel;
    this.dayProgress = dayProgress;
    this.weekProgress = weekProgress;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }


  @NonNull
  public static WidgetHabitWeekProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHabitWeekProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_habit_week_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHabitWeekProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.day_label;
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

      return new WidgetHabitWeekProgressBinding((CardView) rootView, dayLabel, statusIcon, checkIcon, valueLabel, dayProgress, weekProgress, titleLabel, subtitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
