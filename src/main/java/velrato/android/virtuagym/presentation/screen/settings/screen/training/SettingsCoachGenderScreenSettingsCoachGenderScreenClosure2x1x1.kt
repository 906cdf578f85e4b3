/*
 * Constraints for the coach screen's top bar: pinned to the parent top and centered between the
 * parent start and end. It captures nothing, so the companion keeps one shared instance.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.constraintlayout.compose.ConstrainScope

internal class SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x1x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        @JvmField
        val instance: SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x1x1 =
            SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x1x1()
    }
}
