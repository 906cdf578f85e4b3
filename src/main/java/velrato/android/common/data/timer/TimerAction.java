package velrato.android.common.data.timer;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;

/**
 * Runs either a countdown's completion callback (mode 0) or a Function0 (any other mode).
 */
public final class TimerAction implements Action0 {
    /**
     * Must be a Countdown when mode is 0 and a Function0 otherwise, or call() throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public TimerAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void call() {
        // Any mode other than 0 falls to the Function0 branch, so no value is rejected.
        switch (mode) {
            case 0:
                ((Countdown) target).getListener().onComplete();
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
    }
}
