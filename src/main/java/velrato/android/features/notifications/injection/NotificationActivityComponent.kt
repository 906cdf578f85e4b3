/*
 * Dagger component that fills the @Inject fields of the notification permission activity, marked
 * with the ActivityScope annotation.
 */
package velrato.android.features.notifications.injection

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.notifications.presentation.NotificationPermissionActivity

@Component
@ActivityScope
interface NotificationActivityComponent {
    fun inject(permissionActivity: NotificationPermissionActivity)
}
