/*
 * Declares an ActivityScope Dagger component whose members-injection methods fill the @Inject
 * fields of the habit settings detail, detail and library activities. Each activity must call its
 * method before reading those fields.
 */
package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity

/**
 * Adds injection into Activities for habits-related UI.
 */
@ActivityScope
@Component
interface HabitActivityComponent {

    fun injectSettingsDetail(target: HabitSettingsDetailActivity)
    fun injectDetail(target: HabitDetailActivity)
    fun injectLibrary(target: HabitLibraryActivity)
}
