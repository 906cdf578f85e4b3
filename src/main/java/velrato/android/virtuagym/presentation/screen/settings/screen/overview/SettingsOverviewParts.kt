package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import velrato.android.compose.theme.typography
import velrato.android.compose.trailing.TrailingIcon
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.settings.reusable_components.SettingsTitle
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The card above the settings: which plan the settings apply to, for a member of a club (or a
 * coach) and the personal plan otherwise. Nothing is shown in the coaching app.
 */
@Composable
fun TutorialPlanCard(
    modifier: Modifier,
    state: SettingsOverviewState,
    primaryColor: Color,
) {
    if (state.isInCoachingApp) return
    val planLabel = if (state.isInClub || state.isCoach) R.string.account else R.string.settings
    Column(modifier = modifier.wrapContentHeight()) {
        SettingsListCard(
            listOf(
                SettingsOption(
                    iconRes = R.drawable.ic_person,
                    color = primaryColor,
                    labelRes = planLabel,
                    titleWeight = FontWeight.Bold,
                ),
            ),
        )
    }
}

/**
 * The titled group of settings rows; each row opens its settings page, and only the pages the
 * state shows as visible are listed.
 */
@Composable
fun SettingsSection(
    modifier: Modifier,
    state: SettingsOverviewState,
    keyline: Dp,
    navController: NavController,
    context: Context,
    primaryColor: Color,
) {
    Column(modifier = modifier.wrapContentHeight().padding(top = keyline)) {
        SettingsTitle(Modifier, R.string.settings)
        SettingsListCard(buildTopOptions(state, navController, null, primaryColor))
    }
}

/**
 * The rows of the settings section: account always, the other pages only when the state shows
 * them. Every row only navigates, so the view model isn't needed for them.
 */
fun buildTopOptions(
    state: SettingsOverviewState,
    navController: NavController,
    @Suppress("UNUSED_PARAMETER") viewModel: SettingsOverviewViewModel?,
    primaryColor: Color,
): List<SettingsOption> {
    val options = arrayListOf(settingsRow(R.drawable.ic_person, R.string.account, primaryColor, navController, 2))
    if (state.isTrainingVisible) {
        options.add(settingsRow(R.drawable.ic_navigation_workouts, R.string.training, primaryColor, navController, 3))
    }
    if (state.isNotificationsVisible) {
        options.add(settingsRow(R.drawable.ic_notification_bell, R.string.notifications, primaryColor, navController, 4))
    }
    if (state.isPrivacyVisible) {
        options.add(settingsRow(R.drawable.ic_lock, R.string.privacy, primaryColor, navController, 5))
    }
    if (state.isAccessSettingsVisible) {
        options.add(settingsRow(R.drawable.ic_lock_toned, R.string.grant_access_for_support, primaryColor, navController, 0))
    }
    if (state.isHelpVisible) {
        options.add(settingsRow(null, R.string.help, primaryColor, navController, 1))
    }
    return options
}

/** One row of the settings section; routeIndex is the page of SettingsNavigationAction. */
private fun settingsRow(
    iconRes: Int?,
    labelRes: Int,
    color: Color,
    navController: NavController,
    routeIndex: Int,
) = SettingsOption(
    iconRes = iconRes,
    color = color,
    labelRes = labelRes,
    onClick = SettingsNavigationAction(navController, routeIndex),
    trailing = { TrailingIcon() },
)

/**
 * The bottom of the overview: a card with sync (the time of the last sync, and the error of the
 * last one if it failed) and log out, then the app's version.
 */
@Composable
fun SettingsFooter(
    modifier: Modifier,
    viewModel: SettingsOverviewViewModel,
    keyline: Dp,
) {
    val state = viewModel.subscribeToState()
    val iconColor = colorResource(R.color.neutral)
    Column(modifier = modifier.wrapContentHeight().padding(top = keyline)) {
        val isSyncInProgress = state.isSyncInProgress
        val onSyncClick = remember(viewModel) { SettingsOverviewAction(viewModel, 2) }
        val syncOption = SettingsOption(
            iconRes = R.drawable.ic_refresh,
            color = iconColor,
            labelRes = R.string.sync,
            titleWeight = FontWeight.Bold,
            checked = isSyncInProgress,
            enabled = !isSyncInProgress,
            onClick = onSyncClick,
            trailing = SettingsOverviewScreenBuildBottomOptionsClosure2(state),
            bottomPart = SettingsOverviewScreenBuildBottomOptionsClosure3(state),
        )
        // A running sync blocks the log out confirmation and shows the sync dialog instead.
        val logoutOption = SettingsOption(
            iconRes = R.drawable.ic_logout,
            color = iconColor,
            labelRes = R.string.logout,
            titleWeight = FontWeight.Bold,
            onClick = {
                viewModel.showDialog(
                    if (viewModel.state.value.isSyncInProgress) {
                        SettingsOverviewViewModel.DialogState.SYNC_IN_PROGRESS
                    } else {
                        SettingsOverviewViewModel.DialogState.CONFIRM_LOG_OUT
                    },
                )
            },
        )
        SettingsListCard(listOf(syncOption, logoutOption))

        val context = LocalContext.current
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        Text(
            text = stringResource(R.string.version) + " " + versionName,
            modifier = Modifier.padding(keyline).align(Alignment.CenterHorizontally),
            color = colorResource(R.color.fg_text_secondary),
            style = typography.bodyLarge,
        )
    }
}
