/*
 * Activity-scoped Dagger component, obtained through InjectorProgress.getActivityComponent, that
 * fills the injected fields of the four progress activities: metric selector, tracker detail, body
 * metric composition and logging.
 */
package velrato.android.features.progress.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity

@ActivityScope
@Component
interface ProgressActivityComponent {
    fun injectMetricsSelectorActivity(selectorActivity: ProgressMetricsSelectorActivity)
    fun injectProgressTrackerDetailActivity(detailActivity: ProgressTrackerDetailActivity)
    fun injectBodyMetricCompositionActivity(bodyMetricCompositionActivity: BodyMetricCompositionActivity)
    fun injectProgressLoggingActivity(progressLoggingActivity: ProgressLoggingActivity)
}
