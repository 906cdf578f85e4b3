/*
 * Declares an injectable class with an empty constructor and no members.
 */
package velrato.android.features.devices.domain.model.pulse

import javax.inject.Inject

class ZallaFenPulseController @Inject constructor()
