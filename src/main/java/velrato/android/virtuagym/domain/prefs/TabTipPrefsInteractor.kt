/*
 * Injectable class with no members, so its instances hold no state.
 */
package velrato.android.virtuagym.domain.prefs

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class TabTipPrefsInteractor @Inject constructor()
