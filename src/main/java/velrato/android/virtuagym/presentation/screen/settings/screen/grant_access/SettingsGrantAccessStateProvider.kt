/*
 * Declares an empty class carrying no members, parameters or state.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

class SettingsGrantAccessStateProvider
