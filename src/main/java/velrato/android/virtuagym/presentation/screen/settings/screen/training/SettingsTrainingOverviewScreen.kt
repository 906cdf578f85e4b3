/*
 * Builds the training settings screen: a scrolling column with a top bar, an audio card of three
 * toggle rows and an appearance card of two navigation rows. One state snapshot from the view
 * model drives every row's checked value and trailing text, and taps go back to view model
 * callbacks or to the nav controller. Each card's rows are collected into a list and handed to
 * SettingsListCard.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.compose.trailing.TrailingTextAndChevron
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.settings.reusable_components.SettingsTitle
import velrato.android.virtuagym.presentation.screen.settings.TrainingRoutes
import velrato.android.virtuagym.pro.huxsport.R

import java.util.ArrayList

@Composable
fun SettingsTrainingOverviewScreen(
    viewModel: SettingsTrainingViewModel,
    navController: NavController,
    onBackPressed: () -> Unit,
) {
    // Every click lambda below captures this snapshot, so a tap toggles relative to the value read
    // in this composition.
    val state = viewModel.subscribeToState()

    val scrollState = rememberScrollState()
    // Read once here so both checkbox rows share the same accent colour.
    val primaryColor = primaryColor()

    // The background is applied before the status and navigation bar paddings, so its colour also
    // fills the inset areas.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.bg_screen_primary))
            .fillMaxSize()
            .verticalScroll(scrollState)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VgTopAppBar(
            title = stringResource(R.string.training),
            onBackNavigationButtonClicked = { onBackPressed() },
        )

        // Audio settings Card
        SettingsTitle(
            modifier = Modifier.align(Alignment.Start),
            titleRes = R.string.settings_section_audio,
        )
        // A new list is built on every composition, so rows always reflect the current state
        // values.
        val audioOptions = ArrayList<SettingsOption>()

        // A row tap is gated on showPro. For example, with the ticker enabled and showPro true,
        // the tap calls onRepetitionTickerToggled(false). With showPro false, it calls
        // onRepetitionTickerProClicked instead and no value is passed. The checkbox's own
        // onCheckedChange passes its new value straight to the toggle callback.
        audioOptions.add(
            SettingsOption(
                labelRes = R.string.audio_setting_repetition_ticker,
                textStyle = typography.bodyMedium,
                onClick = {
                    if (state.showPro) {
                        viewModel.onRepetitionTickerToggled(!state.isRepetitionTickerEnabled)
                    } else {
                        viewModel.onRepetitionTickerProClicked()
                    }
                },
                bottomPart = {
                    TrailingCheckbox(
                        state.isRepetitionTickerEnabled,
                        primaryColor,
                        colorResource(R.color.day_light_grey),
                        onCheckedChange = { viewModel.onRepetitionTickerToggled(it) },
                    )
                },
            ),
        )

        // Same gating as the ticker row. A row tap sends the negated isVoiceFeedbackEnabled only
        // when showPro is true, and otherwise calls onVoiceFeedbackProClicked.
        audioOptions.add(
            SettingsOption(
                labelRes = R.string.audio_setting_voice_feedback,
                textStyle = typography.bodyMedium,
                onClick = {
                    if (state.showPro) {
                        viewModel.onVoiceFeedbackToggled(!state.isVoiceFeedbackEnabled)
                    } else {
                        viewModel.onVoiceFeedbackProClicked()
                    }
                },
                bottomPart = {
                    TrailingCheckbox(
                        state.isVoiceFeedbackEnabled,
                        primaryColor,
                        colorResource(R.color.day_light_grey),
                        onCheckedChange = { viewModel.onVoiceFeedbackToggled(it) },
                    )
                },
            ),
        )

        // Unlike the two rows above, this row ignores showPro. A tap calls the disable callback
        // when sound effects are on and the enable callback when they are off, while the trailing
        // part comes from the closure built with the same state, colour and view model.
        audioOptions.add(
            SettingsOption(
                labelRes = R.string.audio_setting_sound_effects,
                textStyle = typography.bodyMedium,
                onClick = {
                    if (state.isSoundEffectsEnabled) {
                        viewModel.onSoundEffectDisabled()
                    } else {
                        viewModel.onSoundEffectsEnabled()
                    }
                },
                bottomPart = {
                    SettingsTrainingOverviewScreenCreateAudioOptionsClosure6(state, primaryColor, viewModel)()
                },
            ),
        )

        // The card shows the rows in insertion order: ticker, voice feedback, sound effects.
        SettingsListCard(options = audioOptions)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.card_spacing)))

        // Appearance Card
        SettingsTitle(
            modifier = Modifier.align(Alignment.Start),
            titleRes = R.string.appearance,
        )
        val appearanceItems = ArrayList<SettingsOption>()

        // Any state where hasMaleCoachSelected is false shows the female label.
        val coachTextId = if (state.hasMaleCoachSelected) {
            R.string.sex_male
        } else {
            R.string.sex_female
        }
        // Unlike the other rows, the density comes straight from the interactor on each
        // composition rather than from the state snapshot. Its nameResId supplies the training
        // view row's trailing text.
        val displayDensity = viewModel.displayDensityInteractor.getDisplayDensity()
        // Tapping navigates to the coach route, and the trailing text shows the label chosen
        // above.
        appearanceItems.add(
            SettingsOption(
                labelRes = R.string.coach,
                textStyle = typography.bodyMedium,
                onClick = { navController.navigate(TrainingRoutes.COACH.route) },
                bottomPart = { TrailingTextAndChevron(stringResource(coachTextId)) },
            ),
        )

        appearanceItems.add(
            SettingsOption(
                labelRes = R.string.training_view,
                textStyle = typography.bodyMedium,
                onClick = { navController.navigate(TrainingRoutes.TRAINING_VIEW.route) },
                bottomPart = { TrailingTextAndChevron(stringResource(displayDensity.nameResId)) },
            ),
        )

        // Only the audio card is followed by a card_spacing spacer, so nothing separates this last
        // card from the column's end.
        SettingsListCard(options = appearanceItems)
    }
}
