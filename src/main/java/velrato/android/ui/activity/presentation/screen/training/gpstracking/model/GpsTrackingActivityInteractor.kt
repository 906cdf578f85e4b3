/*
 * Holds the field-injected dependencies that
 * GpsTrackingActivityInteractorGetPreselectedActivityForGpsTrackingClosure reads to pick a
 * preselected activity definition. Because they are lateinit, each must be injected before the
 * closure runs, or reading it throws UninitializedPropertyAccessException.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository
import javax.inject.Inject

class GpsTrackingActivityInteractor @Inject constructor() {

    @Inject
    lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    @Inject
    lateinit var activityBrowserItemRepository: ActivityBrowserItemRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
}
