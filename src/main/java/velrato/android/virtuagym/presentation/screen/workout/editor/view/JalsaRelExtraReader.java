/*
 * Reads one extra from the current intent of JalsaRelActivity on each invoke. Kind 0 returns an
 * int, and any other kind returns a boolean.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;


import kotlin.jvm.functions.Function0;

public final class JalsaRelExtraReader implements Function0 {
    public final int kind;
    public final JalsaRelActivity activity;

    public JalsaRelExtraReader(JalsaRelActivity jalsaRelActivity, int kind) {
        this.kind = kind;
        this.activity = jalsaRelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                JalsaRelActivity.Companion companion = JalsaRelActivity.Companion;
                // When the extra is absent, the result is the default 0, boxed as an Integer.
                return Integer.valueOf(this.activity.getIntent().getIntExtra("extra_opening_message", 0));
            default:
                JalsaRelActivity.Companion companion2 = JalsaRelActivity.Companion;
                // An absent flag reads as false.
                return Boolean.valueOf(this.activity.getIntent().getBooleanExtra("extra_is_new_workout", false));
        }
    }
}
