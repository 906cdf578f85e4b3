/*
 * Adapts a Kotlin Function0 to Runnable. run invokes the wrapped function and discards its result,
 * whatever the action code.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;


import kotlin.jvm.functions.Function0;

public final class RunFunctionRunnable implements Runnable {

    public final int action;
    public final Function0 function;

    public RunFunctionRunnable(final Function0 function, final int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                // The function is not null-checked, so a null function makes run throw
                // NullPointerException.
                function.invoke();
                return;
            }
            default: {
                function.invoke();
                return;
            }
        }
    }
}
