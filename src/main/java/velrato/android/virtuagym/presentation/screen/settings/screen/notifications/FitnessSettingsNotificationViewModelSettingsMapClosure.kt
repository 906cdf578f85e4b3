/*
 * Exposes SettingsNotificationState.isLikesEnabled as a mutable property reference, so code
 * holding the reference can read and write that flag.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FitnessSettingsNotificationViewModelSettingsMapClosure : MutablePropertyReference1Impl(
    SettingsNotificationState::class.java, "isLikesEnabled", "isLikesEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsNotificationState).isLikesEnabled

    /**
     * Casts the receiver and the value; a non-Boolean value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsNotificationState).isLikesEnabled = value as Boolean
    }
}
