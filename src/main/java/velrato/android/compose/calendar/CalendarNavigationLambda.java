/*
 * Serves three zero-argument callbacks from one class: kind chooses between stepping a PagerState
 * back, stepping it forward, or handing a Timestamp to a Function1. receiver and argument are
 * untyped and are cast according to kind, so whoever calls the constructor must pair them to
 * match.
 */
package velrato.android.compose.calendar;

import androidx.compose.foundation.pager.PagerState;

import velrato.android.common.data.unit.Timestamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarNavigationLambda implements Function0 {
    // 0 and 1 move the pager within its three pages, any other value reports the timestamp
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PagerState pagerState = (PagerState) this.receiver;
                // The guard keeps page 0 from scheduling a step back; on page 1 the call is made,
                // and on page 0 nothing happens.
                if (pagerState.getCurrentPage() > 0) {
                    BuildersKt.c((CoroutineScope) this.argument, null, null, new ComposeCalendarComposeCalendarClosure1x1x1x1x1(pagerState, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                PagerState pagerState2 = (PagerState) this.receiver;
                // The forward step runs only below page 2, so on page 2 nothing is scheduled.
                if (pagerState2.getCurrentPage() < 2) {
                    BuildersKt.c((CoroutineScope) this.argument, null, null, new ComposeCalendarComposeCalendarClosure1x1x2x1x1(pagerState2, null), 3);
                }
                return Unit.INSTANCE;
            // In this branch receiver must be a Function1 and argument a Timestamp.
            default:
                ((Function1) this.receiver).invoke((Timestamp) this.argument);
                return Unit.INSTANCE;
        }
    }

    public CalendarNavigationLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
