/*
 * Wraps a no-argument Kotlin function with an integer selector so that one class can stand in for
 * many different callbacks. invoke switches on the selector, but every branch, including the
 * fallback for values outside 1 to 28, runs the wrapped action once and returns Kotlin's Unit.
 * Only selector 1 does extra work first, reading the bottom sheet lambda field before the call.
 */
package velrato.android.common.extensions;

import androidx.compose.runtime.internal.ComposableLambda;

import velrato.android.compose.bottomsheet.DefaultModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Chooses the branch in invoke and is fixed at construction; values 1 to 28 have their own
     * case, and any other value takes the fallback after the switch.
     */
    public final int selector;
    /**
     * Run by every branch of invoke; it is not checked for null, so a null action fails with
     * NullPointerException only when invoke is called.
     */
    public final Function0 action;

    /**
     * Takes the action first and the selector second, the reverse of the field order, and stores
     * both as given.
     */
    public SwitchedFunction0(Function0 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    /**
     * Returns Unit.INSTANCE after the action finishes, matching what a Kotlin () -> Unit caller
     * expects; any exception the action throws propagates and nothing is returned.
     */
    @Override
    public final Object invoke() {
        // Read into a local once, so every branch calls the same action object.
        Function0 function0 = this.action;
        switch (this.selector) {
            case 1: {
                // Reading the field makes sure the bottom sheet file class is initialized.
                ComposableLambda lambda = DefaultModalBottomSheetKt.composableLambda;
                // The action runs only after that read, and this ordering applies to selector 1
                // alone.
                function0.invoke();
                return Unit.INSTANCE;
            }
            // Cases 2 to 28 behave identically: one call to the action, then Unit.
            case 2: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
        // Fallback for selectors with no case, for example 0, a negative number or 29; it gives
        // the same single call and Unit result as cases 2 to 28.
        function0.invoke();
        return Unit.INSTANCE;
    }
}
