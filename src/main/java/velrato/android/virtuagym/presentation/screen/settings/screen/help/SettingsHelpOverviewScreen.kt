/*
 * Draws the help settings screen. It is a scaffold with a top bar and a scrollable column that
 * shows either a loader or a card of four help options. The view model supplies the state, and its
 * `isLoading` flag picks which of the two appears. Each option's click handler is a
 * `SettingsHelpAction` built from the same view model and its own index. A lifecycle observer
 * reports a screen view to analytics on each resume, and it is detached when the effect is
 * disposed.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.help

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun SettingsHelpOverviewScreen(
    viewModel: SettingsHelpViewModel,
    analyticsInteractor: AnalyticsInteractor,
    onBackPressed: () -> Unit,
) {
    // The column's `verticalScroll` and the top bar's elevation share one scroll state, so the bar
    // reacts to how far the content has moved.
    val scrollState = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is read on each recomposition, so a change to `isLoading` swaps between the loader and
    // the options card.
    val state = viewModel.subscribeToState()
    val tintColor = primaryColor()

    // Keeps the analytics observer attached to the lifecycle while the screen is shown.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // `ON_RESUME` fires on first display and again on every return to this screen, so
                // one screen view is tracked for each resume, not once per composition.
                analyticsInteractor.trackScreenView(
                    AnalyticsScreen.SETTINGS_HELP,
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the observer would stay on the lifecycle after the screen leaves
        // composition and would keep tracking views.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.help),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = { onBackPressed() },
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary),
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(contentPadding)
                .padding(top = dimensionResource(R.dimen.label_spacing)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (state.isLoading) {
                // While loading, the loader replaces the whole options card, so no option can be
                // clicked until loading ends.
                BrandAwareLoader(spinnerTint = Color(tintColor.value))
            } else {
                // Order here is the display order; each row runs its SettingsHelpAction: ask a
                // question, report a problem and request a feature, and the review opens the store.
                val supportOptions = listOf(
                    SettingsOption(
                        labelRes = R.string.feedback_options_ask_question,
                        textStyle = typography.bodyMedium,
                        onClick = SettingsHelpAction(viewModel, 0),
                        trailing = {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        },
                    ),
                    SettingsOption(
                        labelRes = R.string.feedback_options_problem,
                        textStyle = typography.bodyMedium,
                        onClick = SettingsHelpAction(viewModel, 1),
                        trailing = {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        },
                    ),
                    SettingsOption(
                        labelRes = R.string.feedback_options_feature,
                        textStyle = typography.bodyMedium,
                        onClick = SettingsHelpAction(viewModel, 2),
                        trailing = {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        },
                    ),
                    SettingsOption(
                        labelRes = R.string.feedback_options_review,
                        textStyle = typography.bodyMedium,
                        onClick = SettingsHelpAction(viewModel, 3),
                        trailing = {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        },
                    ),
                )

                // The card receives the options in list order, so reordering `supportOptions`
                // reorders the rows on screen.
                SettingsListCard(options = supportOptions)
            }
        }
    }
}
