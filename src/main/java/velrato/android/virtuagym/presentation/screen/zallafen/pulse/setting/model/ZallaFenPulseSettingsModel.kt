/*
 * An empty injectable class with no state or methods.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.model

import javax.inject.Inject

class ZallaFenPulseSettingsModel @Inject constructor()
