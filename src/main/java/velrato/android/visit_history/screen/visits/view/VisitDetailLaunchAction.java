package velrato.android.visit_history.screen.visits.view;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.visit_history.screen.visits.model.VisitDetailState;
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel;

/**
 * Callback for the bottom of the visit list. It captures a state snapshot, a scope and the view
 * model, and starts loading the next page when there is one.
 */
public final class VisitDetailLaunchAction implements Function0<Unit> {
   public final VisitDetailState state;
   public final CoroutineScope coroutineScope;
   public final VisitDetailViewModel viewModel;

   public VisitDetailLaunchAction(VisitDetailState state, CoroutineScope coroutineScope, VisitDetailViewModel viewModel) {
      this.state = state;
      this.coroutineScope = coroutineScope;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke() {
      // This checks the captured state, so a newer state does not change the decision.
      VisitDetailState state = this.state;
      // Only launches when no page is loading and a next page exists.
      if (!state.isLoading() && state.getNextPageSyncFrom() != null) {
         BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               new VisitDetailScreenVisitDetailScreenLoadNextPageClosure(this.viewModel));
      }
      return Unit.INSTANCE;
   }
}
