package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that puts the presenter's timer back to its initial state: not running. The
 * presenter keeps no duration of its own, so there is none to clear.
 */
public final class TrainingDetailsResetAction implements Function0 {
   public final TrainingDetailsPresenter presenter;

   public TrainingDetailsResetAction(TrainingDetailsPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * The result is Unit.INSTANCE because Function0 callers from Kotlin expect a non-null return.
    */
   @Override
   public final Object invoke() {
      TrainingDetailsPresenter presenter = this.presenter;
      presenter.setHeartRateTimerRunning(false);
      return Unit.INSTANCE;
   }
}
