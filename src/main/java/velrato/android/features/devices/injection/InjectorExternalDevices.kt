/*
 * Gives activities one static call that fetches the activity-scoped
 * ExternalDevicesActivityComponent from the shared CommonInjector, keyed by component class and
 * activity.
 */
package velrato.android.features.devices.injection

import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.devices.injection.component.ExternalDevicesActivityComponent

class InjectorExternalDevices {
    companion object {
        fun getActivityComponent(activity: BaseActivity): ExternalDevicesActivityComponent {
            return CommonInjector.get().getComponent(ExternalDevicesActivityComponent::class, activity)
        }
    }
}
