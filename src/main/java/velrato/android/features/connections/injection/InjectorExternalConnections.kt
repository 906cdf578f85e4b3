package velrato.android.features.connections.injection

import android.view.View

import velrato.android.common.injection.CommonInjector
import velrato.android.features.connections.injection.component.ExternalConnectionsViewComponent

class InjectorExternalConnections {

    companion object {

        /**
         * The factory result is cast to the requested type, so the factory must return an
         * ExternalConnectionsViewComponent for this key or the cast throws.
         */
        fun createViewComponent(view: View): ExternalConnectionsViewComponent {
            return CommonInjector.factory.createComponent(
                ExternalConnectionsViewComponent::class,
                view) as ExternalConnectionsViewComponent
        }
    }
}
