/*
 * Dagger component in DataMapperScope whose single method fills the @Inject members of a
 * MoveActivitiesInteractor passed in.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor

@Component
@DataMapperScope
interface DatabaseOperationComponent {
    fun injectMoveActivitiesInteractor(target: MoveActivitiesInteractor)
}
