/*
 * Dagger component at application scope whose only job is injecting dependencies into
 * GpsTrackingSessionService.
 */
package velrato.android.gps_tracking.component

import dagger.Component
import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.gps_tracking.service.GpsTrackingSessionService

@Component
@AppApplicationScope
interface GpsTrackingApplicationComponent {

    fun inject(service: GpsTrackingSessionService)
}
