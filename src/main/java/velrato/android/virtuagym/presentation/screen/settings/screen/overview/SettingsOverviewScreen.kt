/*
 * Builds the settings overview screen. The view model's state is passed to the dialog chooser, the
 * plan card and the settings section. A Scaffold supplies a top app bar whose back button calls
 * onFinishActivity, and its body is a vertically scrolling ConstraintLayout. Three references
 * inside it are placed by separate constraint objects: the plan card hangs from the top, the
 * footer sits at the bottom, and the settings section is linked between them. ShowDialog shows at
 * most one dialog, chosen from the state's dialogState.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.settings.dialogs.ConfirmLogOutDialog
import velrato.android.settings.dialogs.SyncInProgressWarningDialog
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel.DialogState
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun SettingsOverviewScreen(
    viewModel: SettingsOverviewViewModel,
    navController: NavController,
    onFinishActivity: () -> Unit,
) {
    // State comes from subscribeToState(), and this one value goes to ShowDialog, TutorialPlanCard
    // and SettingsSection, so all three render from the same snapshot.
    val state = viewModel.subscribeToState()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // The keyline and both colors are resolved once here and passed down, so the section, footer
    // and dialogs share the same values.
    val keyline = dimensionResource(id = R.dimen.keyline1)
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    val context = LocalContext.current

    // ShowDialog is called on every composition, before the Scaffold, with the same state the
    // layout uses.
    ShowDialog(viewModel = viewModel, state = state, primaryColor = primaryColor, accentColor = accentColor)

    // The top bar's elevated flag is true only once scrollState.value is above 0. For example, it
    // is flat at 0 px and raised after any scroll of 1 px or more.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.settings),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = { onFinishActivity() },
            )
        },
        containerColor = colorResource(id = R.color.bg_screen_primary),
        content = { paddingValues ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(top = dimensionResource(id = R.dimen.label_spacing))
                    .background(colorResource(id = R.color.bg_screen_primary)),
            ) {
                val (planCard, settingsSection, footer) = createRefs()

                TutorialPlanCard(
                    modifier = Modifier.constrainAs(planCard, SettingsOverviewScreenSettingsOverviewScreenClosure2x1x1x1),
                    state = state,
                    primaryColor = primaryColor,
                )

                // The section's top links to the plan card's bottom and its bottom to the footer's
                // top, so it fills whatever space the other two leave.
                SettingsSection(
                    modifier = Modifier.constrainAs(
                        settingsSection,
                        SettingsOverviewScreenSettingsOverviewScreenClosure2x1x3x1(planCard, footer),
                    ),
                    state = state,
                    keyline = keyline,
                    navController = navController,
                    context = context,
                    primaryColor = primaryColor,
                )

                SettingsFooter(
                    modifier = Modifier.constrainAs(footer, SettingsOverviewScreenSettingsOverviewScreenClosure2x1x4x1),
                    viewModel = viewModel,
                    keyline = keyline,
                )
            }
        },
    )
}

@Composable
fun ShowDialog(
    viewModel: SettingsOverviewViewModel,
    state: SettingsOverviewState,
    primaryColor: Color,
    accentColor: Color,
) {
    // Each dialog callback builds a SettingsOverviewAction from the view model and a fixed integer
    // and invokes it at once. Any other dialogState emits only a 1dp Spacer.
    when (state.dialogState) {
        DialogState.SYNC_IN_PROGRESS -> {
            SyncInProgressWarningDialog(
                onHideDialog = { SettingsOverviewAction(viewModel, 3)() },
                color = primaryColor,
            )
        }

        DialogState.CONFIRM_LOG_OUT -> {
            ConfirmLogOutDialog(
                onLogOutUser = { SettingsOverviewAction(viewModel, 0)() },
                onHideDialog = { SettingsOverviewAction(viewModel, 4)() },
                brandColor = accentColor,
            )
        }

        else -> {
            Spacer(modifier = Modifier.size(1.dp))
        }
    }
}
