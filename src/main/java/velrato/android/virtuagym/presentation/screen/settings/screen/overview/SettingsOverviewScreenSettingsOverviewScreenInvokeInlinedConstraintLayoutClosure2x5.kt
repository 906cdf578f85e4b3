// Measurer, ConstraintSetForInlineDsl, designInfoProvider and helpersHashCode are internal to
// ConstraintLayout compose (public in its bytecode); Kotlin lets this file name them only with
// these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import app.lambda.CapturedInvoker
import velrato.android.compose.theme.typography
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Holds everything the constraint layout's content needs, so that invoke can build the settings
 * overview body: a top options card, a spacer and a bottom column of sync, logout and version
 * text. The icon color is kept as a packed Long and turned back into a Color with toULong at each
 * use.
 */
class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x5(
    private val recomposeTrigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val sideEffectCallback: () -> Unit,
    private val padding: Float,
    private val navController: NavController,
    private val viewModel: SettingsOverviewViewModel,
    private val overviewState: SettingsOverviewState,
    private val iconColor: Long,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Writing the state makes the constraint layout measure again
        recomposeTrigger.value = Unit
        // The hash is read before reset so that the comparison at the end shows whether building
        // the references and chain in this composition changed the helpers.
        val helpersHashCode = constraintScope.helpersHashCode
        // Clearing the scope here lets createRefs hand out a fresh set of references on each
        // recomposition instead of adding to those from the previous pass.
        constraintScope.reset()
        with(constraintScope) {
            val (topOptionsRef, spacerRef, bottomOptionsRef) = createRefs()
            // The order of the arguments is the chain order. SpreadInside pins the first and last
            // items to the chain ends, so the top card sits at the top, the bottom column at the
            // bottom, and the spacer takes the space between them.
            createVerticalChain(topOptionsRef, spacerRef, bottomOptionsRef, chainStyle = ChainStyle.SpreadInside)

            Column(modifier = Modifier.wrapContentHeight().constrainAs(topOptionsRef, SettingsOverviewScreenSettingsOverviewScreenClosure2x1x1x1)) {
                SettingsListCard(
                    buildTopOptions(overviewState, navController, viewModel, Color(iconColor.toULong()))
                )
            }

            // Keyed on both references, so the same constraint object is reused while the
            // references stay equal, and a new one is made only when either changes.
            val spacerConstraints = remember(topOptionsRef, bottomOptionsRef) {
                SettingsOverviewScreenSettingsOverviewScreenClosure2x1x3x1(topOptionsRef, bottomOptionsRef)
            }
            // The spacer is never shorter than padding in dp. For example, a padding of 16f gives
            // a minimum height of 16.dp, so the two columns keep at least that gap even when the
            // chain has no spare room.
            Spacer(modifier = Modifier.heightIn(min = Dp(padding)).constrainAs(spacerRef, spacerConstraints))

            Column(modifier = Modifier.wrapContentHeight().constrainAs(bottomOptionsRef, SettingsOverviewScreenSettingsOverviewScreenClosure2x1x4x1)) {
                val isSyncInProgress = overviewState.isSyncInProgress
                // Remembered per viewModel, so the click handler object survives recompositions
                // until the view model instance changes.
                val onSyncClick = remember(viewModel) { SettingsOverviewAction(viewModel, 2) }
                val syncDescription = remember(overviewState) { SettingsOverviewScreenBuildBottomOptionsClosure2(overviewState) }
                val syncTrailingContent = remember(overviewState) { SettingsOverviewScreenBuildBottomOptionsClosure3(overviewState) }
                // The sync flag is passed twice with opposite values. While a sync is running the
                // pair is true, false, and when idle it is false, true.
                val syncOption = SettingsOption(
                    R.drawable.ic_refresh,
                    Color(iconColor.toULong()),
                    R.string.sync,
                    "",
                    null,
                    FontWeight.Bold,
                    isSyncInProgress,
                    !isSyncInProgress,
                    false,
                    onSyncClick,
                    syncDescription,
                    syncTrailingContent
                )
                // Keyed on both state and view model, so a new invoker is built whenever either
                // changes. The logout option below calls it through a lambda.
                val onLogoutClick = remember(overviewState, viewModel) {
                    CapturedInvoker(11, overviewState, viewModel)
                }
                val logoutOption = SettingsOption(
                    R.drawable.ic_logout,
                    Color(iconColor.toULong()),
                    R.string.logout,
                    "",
                    null,
                    FontWeight.Bold,
                    onClick = { onLogoutClick() }
                )
                SettingsListCard(listOf(syncOption, logoutOption))

                // The package manager is queried for the app's own package on every recomposition
                // of this column.
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                // Joins the localized label and the version name with a single space.
                val versionText = stringResource(R.string.version) + " " + versionName
                Text(
                    text = versionText,
                    modifier = Modifier.padding(Dp(padding)).align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.fg_text_secondary),
                    style = typography.bodyLarge
                )
            }
        }
        // Constraints are applied again when the helpers changed during this composition
        if (constraintScope.helpersHashCode != helpersHashCode) {
            // The callback runs after this composition is applied, and only in compositions where
            // the helper hash moved.
            SideEffect(sideEffectCallback)
        }
    }
}
