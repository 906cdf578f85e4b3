/*
 * Offers a mutable property reference to the isCommentOnGroupMessagesEnabled flag, so that one
 * setting of a SettingsNotificationState can be read and written through it.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FitnessSettingsNotificationViewModelSettingsMapClosure3 : MutablePropertyReference1Impl(
    SettingsNotificationState::class.java, "isCommentOnGroupMessagesEnabled", "isCommentOnGroupMessagesEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsNotificationState).isCommentOnGroupMessagesEnabled

    /**
     * Both casts must succeed: the receiver has to be a SettingsNotificationState and the value a
     * Boolean.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsNotificationState).isCommentOnGroupMessagesEnabled = value as Boolean
    }
}
