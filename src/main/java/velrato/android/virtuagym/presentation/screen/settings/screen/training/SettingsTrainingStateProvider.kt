/*
 * Declares an empty internal class with no members or body.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

internal class SettingsTrainingStateProvider
