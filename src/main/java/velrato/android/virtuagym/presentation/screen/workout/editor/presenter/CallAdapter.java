package velrato.android.virtuagym.presentation.screen.workout.editor.presenter;

import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1;
import kotlin.Function;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * One object serves as both an Rx Func1 and an Rx Func2, so a single adapter can be passed where
 * either shape is expected; which call is used decides which cast of target must hold.
 */
public final class CallAdapter implements Func2, Func1 {
    /**
     * Only the two-argument call reads this, and every value leads to the same action.
     */
    public final int classId;
    /**
     * This must be a two-argument function for the two-argument call and a SwitchedFunction1 for the
     * one-argument call, or the cast throws ClassCastException.
     */
    public final Function target;

    public CallAdapter(Function target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // both variants run the two-argument action and report success
        switch (this.classId) {
            case 0:
                ((kotlin.jvm.functions.Function2) this.target).invoke(obj, obj2);
                return Boolean.TRUE;
            default:
                ((kotlin.jvm.functions.Function2) this.target).invoke(obj, obj2);
                return Boolean.TRUE;
        }
    }

    @Override
    public Object call(Object obj) {
        return (Single) ((SwitchedFunction1) this.target).invoke(obj);
    }
}
