package velrato.android.features.habits.databinding;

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

}
