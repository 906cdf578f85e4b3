/*
 * Provides a mutable property reference to the isCommentOnGroupCommentEnabled flag of
 * SettingsNotificationState, used for reading and updating that single setting.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FitnessSettingsNotificationViewModelSettingsMapClosure4 : MutablePropertyReference1Impl(
    SettingsNotificationState::class.java, "isCommentOnGroupCommentEnabled", "isCommentOnGroupCommentEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsNotificationState).isCommentOnGroupCommentEnabled

    /**
     * A receiver of another type, or a value that is not a Boolean, makes this setter throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsNotificationState).isCommentOnGroupCommentEnabled = value as Boolean
    }
}
