package velrato.android.virtuagym.presentation.screen.settings.screen.overview

// Left over from inlining ConstraintLayout; calling it always fails.
class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x1x1 protected constructor() : () -> Unit {
    /**
     * Every call ends in a NullPointerException.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
