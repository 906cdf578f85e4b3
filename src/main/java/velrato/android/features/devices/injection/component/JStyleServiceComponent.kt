/*
 * Declares a Dagger component in the feature's own JStyleServiceScope that injects the shared
 * JStyleService and the ZallaFenGoService.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleService
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoService
import velrato.android.features.devices.injection.scope.JStyleServiceScope

@Component
@JStyleServiceScope
interface JStyleServiceComponent {

    fun injectZallaFenGoService(service: ZallaFenGoService)
    fun injectJStyleService(service: JStyleService)
}
