/*
 * Declares the activity-scoped Dagger component that fills the @Inject fields of
 * ConnectionOverviewActivity; InjectorExternalConnections.activityComponent returns it for an
 * activity.
 */
package velrato.android.features.connections.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity

@Component
@ActivityScope
interface ExternalConnectionsActivityComponent {

    fun inject(connectionOverviewActivity: ConnectionOverviewActivity)

}
