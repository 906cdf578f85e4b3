package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.habits.domain.sync.HabitsSync

/**
 * Adds injection for the habit sync-related classes.
 */
@DataMapperScope
@Component()
interface HabitDatabaseOperationComponent {
    fun injectSync(target: HabitsSync)
}
