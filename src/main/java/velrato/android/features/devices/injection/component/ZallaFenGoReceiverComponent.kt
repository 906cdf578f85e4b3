/*
 * Declares a service-scoped Dagger component for two ZallaFenGo reminder entry points, the
 * incoming-call receiver and the notification listener service. Android creates both itself, so
 * their members can only be filled by calling these methods by hand.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ServiceScope
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.call.ZallaFenGoIncomingCallReceiver
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.notification.ZallaFenGoIncomingNotificationListenerService

@Component
@ServiceScope
interface ZallaFenGoReceiverComponent {

    fun injectZallaFenGoIncomingCallReceiver(receiver: ZallaFenGoIncomingCallReceiver)
    fun injectZallaFenGoIncomingNotificationListenerService(service: ZallaFenGoIncomingNotificationListenerService)
}
