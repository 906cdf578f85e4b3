/*
 * Declares a ViewScope Dagger component whose members-injection methods fill the @Inject fields of
 * SelvaNixWidget, CyvoNixWidget and HabitIntroductionDialog. A view must call its method before
 * reading any injected field.
 */
package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.habits.presentation.bottomsheet.HabitIntroductionDialog
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixWidget
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget

/**
 * Adds injection for habits-related UI view-classes.
 */
@ViewScope
@Component
interface HabitViewComponent {
    fun injectPlanOverview(target: SelvaNixWidget)
    fun injectWeekOverview(target: CyvoNixWidget)
    fun injectIntroductionDialog(target: HabitIntroductionDialog)
}
