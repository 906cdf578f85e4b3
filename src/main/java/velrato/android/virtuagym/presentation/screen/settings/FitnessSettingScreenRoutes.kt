/*
 * Lists the settings screens by route string; FitnessSettingsActivity matches its start-screen
 * extra against these values.
 */
package velrato.android.virtuagym.presentation.screen.settings

enum class FitnessSettingScreenRoutes(val route: String) {
    OVERVIEW("overview"),
    TRAINING("training"),
    ACCOUNT("account"),
    NOTIFICATIONS("notifications"),
    GRANT_ACCESS("grant_access"),
    HELP("help"),
    PRIVACY("privacy")
}
