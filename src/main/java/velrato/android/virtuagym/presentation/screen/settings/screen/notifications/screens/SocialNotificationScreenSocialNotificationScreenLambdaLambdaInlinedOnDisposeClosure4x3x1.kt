/*
 * Removes the given observer from the owner's lifecycle when Compose disposes the effect, so the
 * observer stops receiving lifecycle events once the screen leaves composition.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class SocialNotificationScreenSocialNotificationScreenLambdaLambdaInlinedOnDisposeClosure4x3x1(
    private val owner: LifecycleOwner,
    private val observer: NotificationLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
