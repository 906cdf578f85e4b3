/*
 * Shows a full-screen prompt that asks the user to allow notifications and then moves them on to
 * the next screen. The screen stacks a header, a card over a grey backdrop, and a bottom action
 * area, each taking an equal share of the height. The view model supplies the state, the two
 * navigators and the activity. Navigation starts either when permissionResult moves away from
 * "none" or when the user taps "maybe later". Both paths share one routing rule: club or pro users
 * go home, and everyone else either closes the activity (food app) or starts TalraVexActivity.
 */
package velrato.android.features.notifications.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity

@Composable
internal fun NotificationPermissionScreen(viewModel: NotificationPermissionViewModel) {
    // Each composable that needs state calls collectState itself, so every section recomposes on
    // its own as the state changes.
    val state = viewModel.collectState()

    // The effect is keyed on permissionResult, so it reruns only when that value changes. The
    // first run, while the value is still "none", does nothing.
    LaunchedEffect(state.permissionResult) {
        if (state.permissionResult != "none") {
            // The flags are read from stateFlow.value at the moment the effect runs, not from the
            // collected state snapshot.
            if (viewModel.stateFlow.value.isInFoodApp) {
                if (viewModel.stateFlow.value.isInClub || viewModel.stateFlow.value.isUserPro) {
                    viewModel.homeNavigator.openHomeOrCoachHome()
                } else {
                    (viewModel.activity as Activity).finish()
                }
            } else {
                if (viewModel.stateFlow.value.isUserPro || viewModel.stateFlow.value.isInClub) {
                    viewModel.homeNavigator.openHomeOrCoachHome()
                } else {
                    // NEW_TASK together with CLEAR_TASK starts TalraVexActivity as the root of a
                    // fresh task, so Back cannot return to this screen.
                    viewModel.proNavigator.startActivity(Intent(viewModel.proNavigator.activity, TalraVexActivity::class.java).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bg_screen_primary))
    ) {
        // All three sections get weight 1f, so each takes a third of the height: a 900 px column
        // gives 300 px per section.
        NotificationPermissionTopContent(Modifier.weight(1f))
        NotificationPermissionContent(viewModel, Modifier.weight(1f))
        NotificationPermissionBottomContent(viewModel, Modifier.weight(1f))
    }
}

@Composable
fun NotificationPermissionTopContent(modifier: Modifier) {
    // wrapContentSize centres the two texts inside their third instead of stretching them.
    Column(modifier = modifier.wrapContentSize(align = Alignment.Center)) {
        Text(
            text = stringResource(id = R.string.notifications_allow_header),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1_plus_8dp)),
            style = typography.displayMedium,
            color = colorResource(id = R.color.fg_text_primary),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(dimensionResource(id = R.dimen.keyline1)))
        Text(
            text = stringResource(id = R.string.notifications_allow_header_subtitle),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_row_height)),
            style = typography.bodyLarge,
            color = colorResource(id = R.color.fg_text_secondary),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun NotificationPermissionContent(
    viewModel: NotificationPermissionViewModel,
    modifier: Modifier
) {
    // Children draw in order at the top start: first the backdrop, then the card on top of it.
    Box(
        modifier = modifier.wrapContentSize(align = Alignment.Center),
        contentAlignment = Alignment.TopStart
    ) {
        // The same modifier given to the Box is passed again to both children.
        NotificationPermissionBackground(modifier)
        NotificationPermissionCard(modifier, viewModel)
    }
}

@Composable
fun NotificationPermissionBackground(modifier: Modifier) {
    // The colour is resolved here because colorResource is composable and cannot be called inside
    // onDraw.
    val dividerColor = colorResource(id = R.color.divider_grey)
    // Fills the slot minus the horizontal inset with one solid rectangle, which shows around the
    // narrower card.
    Canvas(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.keyline_2_minus_16dp))
            .fillMaxSize(),
        onDraw = {
            drawRect(color = dividerColor)
        }
    )
}

@Composable
fun NotificationPermissionCard(
    modifier: Modifier,
    viewModel: NotificationPermissionViewModel
) {
    val state = viewModel.collectState()

    // The two padding calls add up: a top gap first, then horizontal insets wider than the
    // backdrop's.
    Card(
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.input_spacing))
            .padding(horizontal = dimensionResource(id = R.dimen.list_item_height_activity_thumb)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.items_corner_radius)),
        content = { NotificationPermissionCardContent(state, viewModel) }
    )
}

@Composable
fun NotificationPermissionBottomContent(
    viewModel: NotificationPermissionViewModel,
    modifier: Modifier
) {
    val state = viewModel.collectState()
    // accentColor is read on every composition, even when the food-app green replaces it.
    val defaultButtonColor = accentColor()

    Column(modifier = modifier
        .wrapContentSize(align = Alignment.BottomCenter)
        .padding(bottom = dimensionResource(id = R.dimen.input_spacing))) {
        // Tapping only requests the permission. Any navigation afterwards comes from the effect in
        // NotificationPermissionScreen once permissionResult leaves "none".
        RoundedActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.keyline2)),
            variant = R.string.allow,
            containerColor = if (state.isInFoodApp) colorResource(id = R.color.green) else defaultButtonColor,
            onClick = { viewModel.requestNotificationPermission() }
        )
        Spacer(Modifier.size(dimensionResource(id = R.dimen.keyline1_plus_8dp)))
        // The click lambda ignores the character offset it receives, so a tap anywhere on the text
        // counts.
        ClickableText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensionResource(id = R.dimen.keyline1_plus_8dp)),
            text = AnnotatedString(stringResource(id = R.string.maybe_later)),
            style = TextStyle(
                color = colorResource(id = R.color.fg_text_secondary),
                fontWeight = FontWeight.Bold
            )
        ) {
            // Applies the same routing as the permission effect but skips the request, so any
            // change to one branch must be mirrored in the other.
            if (viewModel.stateFlow.value.isInFoodApp) {
                if (viewModel.stateFlow.value.isInClub || viewModel.stateFlow.value.isUserPro) {
                    viewModel.homeNavigator.openHomeOrCoachHome()
                } else {
                    (viewModel.activity as Activity).finish()
                }
            } else {
                if (viewModel.stateFlow.value.isInClub || viewModel.stateFlow.value.isUserPro) {
                    viewModel.homeNavigator.openHomeOrCoachHome()
                } else {
                    viewModel.proNavigator.startActivity(Intent(viewModel.proNavigator.activity, TalraVexActivity::class.java).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
            }
        }
    }
}
