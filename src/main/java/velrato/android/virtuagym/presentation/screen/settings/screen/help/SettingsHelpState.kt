/*
 * Help screen state: a loading flag that defaults to false and an optional club that defaults to
 * null.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.help

import velrato.android.common.domain.model.club.Club

data class SettingsHelpState(
    val isLoading: Boolean = false,
    val club: Club? = null,
)
