/*
 * Hands the connection screens their Dagger components by asking the shared CommonInjector for a
 * component of the requested type, keyed by an activity or a view.
 */
package velrato.android.features.connections.injection

import android.view.View
import androidx.fragment.app.FragmentActivity

import velrato.android.common.injection.CommonInjector
import velrato.android.features.connections.injection.component.ExternalConnectionsActivityComponent
import velrato.android.features.connections.injection.component.ExternalConnectionsViewComponent

class InjectorExternalConnections {

    companion object {

        /**
         * The connection screens' activity component for the given activity.
         */
        fun activityComponent(activity: FragmentActivity): ExternalConnectionsActivityComponent =
            CommonInjector.get().getComponent(ExternalConnectionsActivityComponent::class, activity)

        /**
         * Returns the view-scoped component that injects the connection list's view holders and
         * the devices widget, looked up for the given view.
         */
        fun createViewComponent(view: View): ExternalConnectionsViewComponent {
            return CommonInjector.get().getComponent(
                ExternalConnectionsViewComponent::class,
                view)
        }
    }
}
