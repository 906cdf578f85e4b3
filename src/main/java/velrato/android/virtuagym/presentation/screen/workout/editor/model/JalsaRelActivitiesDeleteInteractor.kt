/*
 * Holds a field-injected ActivityDataMapper; reading it before injection runs throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import javax.inject.Inject

class JalsaRelActivitiesDeleteInteractor @Inject constructor() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
}
