/*
 * Builds the grant-access settings screen: an initial state snapshot is made once, a view model is
 * created around it, and both the model and the controller are handed to
 * SettingsGrantAccessScreen.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessState
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessViewModel

internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x5(
    private val controller: NavHostController,
    private val networkDetector: NetworkDetector,
    private val supportAccessInteractor: SupportAccessInteractor,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Without keys, remember runs this block only on the first composition, so the timestamp
        // and the connectivity flag are taken once and stay fixed on recomposition.
        val state =
            remember {
                SettingsGrantAccessState.defaultState
                    .copy(
                        accessGrantedUntil = Timestamp.Factory.now(),
                        isNetworkAvailable = networkDetector.isConnected(),
                    )
            }
        // Created after the state it wraps; it lives as long as this destination stays in the
        // composition and is discarded when the destination leaves it.
        val model =
            remember {
                SettingsGrantAccessViewModel(state, supportAccessInteractor, networkDetector)
            }
        SettingsGrantAccessScreen(model, controller)
    }
}
