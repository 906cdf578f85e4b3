/*
 * Dagger component that field-injects the two coaching widgets. Each widget resolves it through
 * CommonInjector during its init and calls its own inject method.
 */
package velrato.android.coaching.injection.component

import dagger.Component

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage
import velrato.android.common.injection.scope.ViewScope

/**
 * Dagger component that injects the coaching views.
 */
@ViewScope
@Component
interface CoachingViewComponent {

    fun injectBottomBar(view: CoachSelectedClientBottomBar)

    fun injectClientImage(view: CoachSelectedClientImage)

}
