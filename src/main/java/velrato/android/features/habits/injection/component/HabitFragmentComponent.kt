/*
 * Declares a FragmentScope Dagger component that fills the @Inject fields of the habit goal bottom
 * sheet and of its pages.
 */
package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetFragment
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetPageFragment

/**
 * Adds injection for habits-related UI fragment-classes.
 */
@FragmentScope
@Component()
interface HabitFragmentComponent {
    /**
     * Both fragments get this component through CommonInjector and call their method at the start
     * of onViewCreated.
     */
    fun injectBottomSheet(target: HabitCompletedBottomSheetFragment)
    fun injectPage(target: HabitCompletedBottomSheetPageFragment)
}
