package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that puts the presenter's timer back to its initial state: zero duration, not
 * running.
 */
public final class TrainingDetailsResetAction implements Function0 {
   public final TrainingDetailsPresenter presenter;

   public TrainingDetailsResetAction(TrainingDetailsPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Duration is cleared before the timer is marked stopped. The result is Unit.INSTANCE because
    * Function0 callers from Kotlin expect a non-null return.
    */
   @Override
   public final Object invoke() {
      TrainingDetailsPresenter presenter = this.presenter;
      presenter.setDuration(0L);
      presenter.setTimerRunning(false);
      return Unit.INSTANCE;
   }
}
