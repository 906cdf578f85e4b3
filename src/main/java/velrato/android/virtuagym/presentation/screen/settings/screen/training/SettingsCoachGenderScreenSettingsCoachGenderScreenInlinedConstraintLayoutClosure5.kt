// Measurer, ConstraintSetForInlineDsl, designInfoProvider and helpersHashCode are internal to
// ConstraintLayout compose (public in its bytecode); Kotlin lets this file name them only with
// these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Content lambda for the coach screen's ConstraintLayout: a top bar, a spacer, the coach video and
 * two empty clickable boxes for the female and male coach. On every composition it must reset the
 * scope and declare all references and constraints again.
 */
class SettingsCoachGenderScreenSettingsCoachGenderScreenInlinedConstraintLayoutClosure5(
    private val resetTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val videoView: HackedVideoView,
    private val navController: NavController,
    private val state: SettingsTrainingState,
    private val viewModel: SettingsTrainingViewModel,
    private val interactionSource: MutableInteractionSource,
    private val videoVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        resetTrigger.value = Unit
        // Read before reset() clears it, so the check after the content can tell whether this pass
        // declared a different set of helpers.
        val helpersHashCode = scope.helpersHashCode
        // Resetting before createRefs makes it hand back the same five references on each
        // recomposition, so the remember calls keyed on them below keep their cached constraints.
        scope.reset()
        with(scope) {
            val (topBar, spacing, coachVideo, maleCoachButton, femaleCoachButton) = scope.createRefs()
            val title = stringResource(R.string.coach)
            // These constraints capture nothing, so the shared singleton is used and remember
            // needs no keys.
            val topBarConstraints = remember {
                SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x1x1.instance
            }
            val topBarModifier = Modifier.constrainAs(topBar, topBarConstraints)
            // Rebuilt only when the view or controller instance changes.
            val onNavigateBack = remember(videoView, navController) {
                ReleaseVideoAndPop(videoView, navController)
            }
            VgTopAppBar(
                topBarModifier,
                title,
                onBackNavigationButtonClicked = onNavigateBack
            )

            // Spacer of the huge content-spacing height, placed right under the top bar.
            val spacingConstraints = remember(topBar) { ConstrainBelowFirstRef(topBar) }
            Box(
                Modifier.constrainAs(spacing, spacingConstraints)
                    .height(dimensionResource(R.dimen.content_spacing_huge))
            )

            val videoConstraints = remember(spacing) { ConstrainBelowSecondRef(spacing) }
            // Width to height is 0.75, so a 300-pixel-wide video is 400 pixels tall.
            val videoModifier = Modifier.constrainAs(coachVideo, videoConstraints)
                .aspectRatio(0.75f)
                .alpha(if (videoVisible.value) 1.0f else 0.0f)
            val videoFactory = remember(videoView) { CreateVideoViewFactory(videoView) }
            // AndroidView reruns update when state read inside it changes; this callback reads
            // videoVisible, so setting that to true can start playback.
            val videoUpdate = remember(state, viewModel) {
                StartCoachVideoOnUpdate(state, viewModel, videoVisible)
            }
            AndroidView(
                factory = videoFactory,
                modifier = videoModifier,
                update = videoUpdate
            )

            val femaleButtonConstraints = remember(maleCoachButton) {
                ConstrainFillBetweenStartAndRef(maleCoachButton)
            }
            // Width to height 0.375, for example 150 by 400; two such boxes side by side at the
            // same height make the video's 0.75 ratio.
            val femaleButtonModifier = Modifier.constrainAs(femaleCoachButton, femaleButtonConstraints)
                .aspectRatio(0.375f)
            val onFemaleCoachClick = remember(state, viewModel) { SelectFemaleCoachClick(state, viewModel) }
            // With a null indication a tap shows no ripple; both boxes share one interaction
            // source.
            Box(
                femaleButtonModifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onFemaleCoachClick
                )
            )

            // Built from the female box's reference; remember keeps it until that reference
            // changes.
            val maleButtonConstraints = remember(femaleCoachButton) {
                SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x9x1(femaleCoachButton)
            }
            val maleButtonModifier = Modifier.constrainAs(maleCoachButton, maleButtonConstraints)
                .aspectRatio(0.375f)
            val onMaleCoachClick = remember(state, viewModel) { SelectMaleCoachClick(state, viewModel) }
            Box(
                maleButtonModifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onMaleCoachClick
                )
            )
        }
        // Helpers were added or removed while composing, so the layout has to be rebuilt
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs onSideEffect only after this composition is applied, not during it.
            SideEffect(onSideEffect)
        }
    }
}
