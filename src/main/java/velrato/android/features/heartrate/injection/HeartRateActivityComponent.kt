/*
 * Dagger component, scoped to an activity, whose single method fills the @Inject fields of an
 * ObvadorWebPageActivity.
 */
package velrato.android.features.heartrate.injection

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.heartrate.presentation.widget.ObvadorWebPageActivity

/**
 * Activity-scoped component that injects ObvadorWebPageActivity.
 */
@Component
@ActivityScope
interface HeartRateActivityComponent {
    fun injectObvadorWebPage(activity: ObvadorWebPageActivity)
}
