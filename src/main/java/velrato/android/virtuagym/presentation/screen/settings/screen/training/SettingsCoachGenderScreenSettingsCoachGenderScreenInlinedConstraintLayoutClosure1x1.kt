/*
 * Declares a no-argument function object whose constructor is protected.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

class SettingsCoachGenderScreenSettingsCoachGenderScreenInlinedConstraintLayoutClosure1x1 protected constructor() :
    () -> Unit {

    // Invoking this always fails.
    override fun invoke() {
        throw NullPointerException()
    }
}
