/*
 * Immutable state of the notification permission screen: a permission outcome string and three
 * user flags.
 */
package velrato.android.features.notifications.model

data class NotificationPermissionState(
    val permissionResult: String,
    val isInFoodApp: Boolean,
    val isUserPro: Boolean,
    val isInClub: Boolean,
) {
    /**
     * Copies the state with only the outcome replaced and the three flags kept.
     */
    fun withPermissionResult(newPermissionResult: String): NotificationPermissionState {
        return NotificationPermissionState(
            permissionResult = newPermissionResult,
            isInFoodApp = isInFoodApp,
            isUserPro = isUserPro,
            isInClub = isInClub
        )
    }

    companion object {
        /**
         * Starts with outcome "none" and all flags false.
         */
        val EMPTY = NotificationPermissionState("none", false, false, false)
    }
}
