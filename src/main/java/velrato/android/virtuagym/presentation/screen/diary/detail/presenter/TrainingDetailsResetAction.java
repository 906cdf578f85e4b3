package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsFunctionAction;

/**
 * Kotlin callback that puts the presenter's timer back to its initial state: not running. The
 * presenter keeps no duration of its own, so there is none to clear. Run once pulling to refresh
 * has synced the activities, it also reloads the list (which ends the refresh).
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
      new TrainingDetailsFunctionAction(presenter.getView(), 0).invoke();
      return Unit.INSTANCE;
   }
}
