/*
 * Wraps the isAchievementEnabled flag of SettingsNotificationState in a mutable property reference
 * that callers can get and set.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FitnessSettingsNotificationViewModelSettingsMapClosure10 : MutablePropertyReference1Impl(
    SettingsNotificationState::class.java, "isAchievementEnabled", "isAchievementEnabled()Z", 0
) {
    /**
     * Reading casts the receiver, so passing anything other than a SettingsNotificationState
     * throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as SettingsNotificationState).isAchievementEnabled

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsNotificationState).isAchievementEnabled = value as Boolean
    }
}
