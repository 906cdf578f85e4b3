/*
 * Holds the guard screen's club logo URL and switch-club button visibility.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

data class LimitedDevicesGuardState(
    val clubLogoUrl: String = "",
    val showSwitchClubButton: Boolean = false
)
