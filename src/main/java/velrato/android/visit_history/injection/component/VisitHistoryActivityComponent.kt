/*
 * Declares an activity-scoped Dagger component with no listed modules, whose single method injects
 * VisitDetailActivity's fields.
 */
package velrato.android.visit_history.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.visit_history.screen.visits.VisitDetailActivity

@ActivityScope
@Component
interface VisitHistoryActivityComponent {
    fun inject(visitDetailActivity: VisitDetailActivity)
}
