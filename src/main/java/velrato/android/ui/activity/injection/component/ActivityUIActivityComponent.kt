/*
 * Dagger component in ActivityScope whose methods each fill the @Inject members of one activity
 * type; InjectorActivityUI.activityComponent supplies its instance.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity

@Component
@ActivityScope
interface ActivityUIActivityComponent {
    fun injectGpsMapActivity(target: GpsMapActivity)

    fun injectActivityBrowserActivity(target: ActivityBrowserActivity)

    fun injectActivityHistoryActivity(target: ActivityHistoryActivity)

    fun injectGpsTrackerActivity(target: GpsTrackerActivity)
}
