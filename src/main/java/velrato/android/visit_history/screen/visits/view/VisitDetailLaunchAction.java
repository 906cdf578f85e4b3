package velrato.android.visit_history.screen.visits.view;

import velrato.android.visit_history.screen.visits.model.VisitDetailState;
import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callback for the visit detail screen. It captures a state snapshot, a scope and the view model,
 * and may launch view model work.
 */
public final class VisitDetailLaunchAction implements Function0 {
   public final VisitDetailState state;
   public final CoroutineScope coroutineScope;
   public final VisitDetailViewModel viewModel;

   public VisitDetailLaunchAction(VisitDetailState state, CoroutineScope coroutineScope, VisitDetailViewModel viewModel) {
      this.state = state;
      this.coroutineScope = coroutineScope;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // This checks the captured state, so a newer state does not change the decision.
      VisitDetailState state = this.state;
      // Only launches when not loading and an error is present
      if (!state.loading && state.error != null) {
         // A launch happens only when the captured state is not loading and holds an error. No
         // launch happens while a load is running or when there is no error.
         BuildersKt.c(this.coroutineScope, null, null, new VisitDetailScreenVisitDetailScreenClosure3x1x2x1x1x1(this.viewModel, null), 3);
      }

      return Unit.INSTANCE;
   }
}
