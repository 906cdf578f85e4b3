/*
 * Wraps a nullable Function0 so it can be passed on as another Function0 whose behaviour depends
 * on a numeric variant fixed at construction. invoke runs the wrapped action and returns
 * Unit.INSTANCE once the action completes. Variants 1, 24, 25 and 26 first check the action for
 * null and skip it. Variants 0, 2 to 23, 27, 28 and every other value call it directly, so a null
 * action throws there. The wrapper keeps no other state and can be invoked any number of times.
 */
package velrato.android.settings.reusable_components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    /**
     * Chooses the switch branch in invoke. It is never validated, so any int is accepted, and
     * values outside 0 to 28 fall to the default branch.
     */
    public final int variant;

    /**
     * May be null only when variant is 1, 24, 25 or 26; the other branches dereference it without
     * a check.
     */
    public final Function0 action;

    /**
     * Takes the action first and the variant second, and stores both as given.
     */
    public ActionInvoker(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless a null-checked branch copies the action into it, so the second check
        // in those branches skips the call for a null action.
        Function0 target = null;
        Function0 action = this.action;
        switch (this.variant) {
            case 0:
                // Unchecked call: with a null action this throws NullPointerException instead of
                // returning Unit.
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                // Worked case: variant 1 with a null action leaves target null, skips the call and
                // still returns Unit.INSTANCE.
                if (action != null) {
                    target = action;
                }
                if (target != null) {
                    target.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                if (action != null) {
                    target = action;
                }
                if (target != null) {
                    target.invoke();
                }
                return Unit.INSTANCE;
            case 25:
                if (action != null) {
                    target = action;
                }
                if (target != null) {
                    target.invoke();
                }
                return Unit.INSTANCE;
            case 26:
                if (action != null) {
                    target = action;
                }
                if (target != null) {
                    target.invoke();
                }
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
