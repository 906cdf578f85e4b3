/*
 * Wraps a StreamItemBasePresenter as a no-argument Kotlin function. Each invoke starts a new
 * coroutine that runs StreamItemBasePresenterOnLikeFailedClosure for that presenter, then returns
 * Unit without waiting for it.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StreamItemLikeFailedAction implements Function0 {
   public final StreamItemBasePresenter presenter;

   public StreamItemLikeFailedAction(StreamItemBasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      // The scope is read from the presenter on every call, not at construction, so whatever scope
      // the presenter reports at that moment is the one used.
      StreamItemBasePresenter presenter = this.presenter;
      // Starts the like-failed coroutine in the presenter's scope
      BuildersKt.launch(presenter.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamItemBasePresenterOnLikeFailedClosure(presenter));
      return Unit.INSTANCE;
   }
}
