/*
 * Renders the support-access settings screen from a state snapshot supplied by the view model, and
 * sends every user action back to that view model. The state controls three things: which dialog,
 * if any, is shown; whether the body shows a loader, a no-network placeholder or the options list;
 * and whether the "granted until" row appears. A lifecycle observer reports each resume to the
 * view model. The checkbox row and the dialog buttons call view model methods such as grantAccess,
 * revokeAccess and the cancel handlers, and the view model decides the next state.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.GrantAccessDialog
import velrato.android.compose.dialog.NetworkRequiredDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.compose.trailing.TrailingText
import velrato.android.settings.dialogs.RevokeAccessDialog
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.ExplanationDescription
import velrato.android.settings.reusable_components.ExplanationTitle
import velrato.android.settings.reusable_components.SettingsListCard
import java.text.DateFormat

@Composable
fun SettingsGrantAccessScreen(
    viewModel: SettingsGrantAccessViewModel,
    navController: NavController
) {
    // All branches below read this one snapshot, so every decision in a given composition sees the
    // same dialog, loading, network and access values.
    val state = viewModel.subscribeToState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    // The effect is keyed on the lifecycle owner. If the owner changes, onDispose removes the
    // observer from the old lifecycle before a new one is registered. Without the removal, the
    // view model would still get resume calls after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        // Notifies the view model whenever the screen resumes.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only ON_RESUME is forwarded. If the lifecycle is already resumed when the
                // observer is added, the registry replays events up to the current state, so
                // onResume is also called right after registration.
                Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The lambda captures the state from this composition. Both the row click and the checkbox
    // change call it, so both paths give the view model the same snapshot to act on.
    val onAccessGrantedCallback = {
        viewModel.onAccessGrantedCheckChanged(state)
    }
    // The same background color is applied to the outer column and the inner content column.
    val lightDarkBackground = colorResource(id = velrato.android.virtuagym.pro.huxsport.R.color.bg_screen_primary)

    // At most one dialog is emitted, chosen by dialogState. Any other value falls through to a 1dp
    // spacer, so no dialog is composed.
    when (state.dialogState) {
        SettingsGrantAccessViewModel.DialogState.GRANT_ACCESS -> {
            GrantAccessDialog(
                onRightButtonClicked = { viewModel.grantAccess() },
                onDismissAction = { viewModel.onGrantAccessCancel() },
                color = accentColor
            )
        }
        SettingsGrantAccessViewModel.DialogState.REVOKE_ACCESS -> {
            RevokeAccessDialog(
                onConfirmAction = { viewModel.revokeAccess() },
                onDismissAction = { viewModel.onRevokeAccessCancel() },
                color = accentColor
            )
        }
        SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED -> {
            NetworkRequiredDialog(
                onConfirmAction = { viewModel.checkNetworkAvailability() },
                onDismissAction = { viewModel.onNetworkRequiredClose() },
                accentColor = accentColor
            )
        }
        else -> Spacer(modifier = Modifier.size(1.dp))
    }

    Column(
        modifier = Modifier.background(lightDarkBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar sits outside the state branches, so it and its back action stay available
        // while loading and while offline.
        VgTopAppBar(
            title = stringResource(id = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_for_support),
            onBackNavigationButtonClicked = { navController.popBackStack() }
        )
        // The order of the branches sets priority. For example, isLoading = true with
        // isNetworkAvailable = false shows the loader, not the no-network state. The options
        // appear only when loading is false and the network is available.
        when {
            state.isLoading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The row fills the height so that align(CenterVertically) places the loader in
                // the vertical middle of the box.
                Row(modifier = Modifier.fillMaxHeight()) {
                    BrandAwareLoader(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        spinnerTint = primaryColor
                    )
                }
            }
            !state.isNetworkAvailable -> NoNetworkState(color = primaryColor)
            else -> {
                Column(
                    modifier = Modifier
                        .background(lightDarkBackground)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The please-wait dialog is composed only while isSaving is true. It
                    // disappears by leaving composition, not through its isVisible flag.
                    if (state.isSaving) {
                        CircularLoadingDialog(
                            message = velrato.android.virtuagym.pro.huxsport.R.string.please_wait,
                            color = primaryColor,
                            isVisible = true
                        )
                    }
                    val typography = velrato.android.compose.theme.typography

                    // The list is rebuilt on every composition. The toggle row is always first;
                    // the expiry row is added only while access is granted.
                    val options = mutableListOf<SettingsOption>().apply {
                        add(
                            SettingsOption(
                                labelRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_for_support,
                                textStyle = typography.bodyMedium,
                                onClick = onAccessGrantedCallback,
                                trailing = {
                                    TrailingCheckbox(
                                        checked = state.isAccessGranted,
                                        checkedColor = primaryColor,
                                        uncheckedColor = colorResource(id = velrato.android.virtuagym.pro.huxsport.R.color.day_light_grey),
                                        onCheckedChange = { onAccessGrantedCallback() }
                                    )
                                }
                            )
                        )
                        if (state.isAccessGranted) {
                            // Java's DateFormat accepts a Number as epoch milliseconds, so the
                            // Long from timeInMillis formats directly. The result uses the default
                            // locale in short date and short time style, so both the date and the
                            // time are shown.
                            val accessGrantedUntil = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                                .format(state.accessGrantedUntil.timeInMillis)
                            add(
                                SettingsOption(
                                    labelRes = velrato.android.virtuagym.pro.huxsport.R.string.access_granted_till,
                                    textStyle = typography.bodyMedium,
                                    trailing = {
                                        TrailingText(
                                            text = accessGrantedUntil
                                        )
                                    }
                                )
                            )
                        }
                    }

                    // The card renders the rows in list order, so the toggle always stays above
                    // the expiry row.
                    SettingsListCard(options = options)

                    // The three title and description pairs are fixed text and do not depend on
                    // any state value.
                    ExplanationTitle(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_why)
                    ExplanationDescription(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_why_description)
                    ExplanationTitle(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_what)
                    ExplanationDescription(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_what_description)
                    ExplanationTitle(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_specifics)
                    ExplanationDescription(textRes = velrato.android.virtuagym.pro.huxsport.R.string.grant_access_specifics_description)
                }
            }
        }
    }
}
