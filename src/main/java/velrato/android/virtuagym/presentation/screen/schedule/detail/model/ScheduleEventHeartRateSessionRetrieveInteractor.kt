/*
 * Holds an Activity that the injector supplies by field injection after calling the no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.model

import android.app.Activity
import javax.inject.Inject

class ScheduleEventHeartRateSessionRetrieveInteractor @Inject constructor() {

    /**
     * Set after construction, so reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activity: Activity
}
