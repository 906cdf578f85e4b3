/*
 * Renders one poll as a rounded card, reading everything from the state returned by
 * viewModel.subscribeToState() and sending taps, submissions and visibility changes back through
 * PollViewModel. PollRow works out whether the poll is closed, then stacks the title, an
 * instruction line, one PollOptionView per option, a submit or remove button for open multi-select
 * polls, an optional closing or hidden-results notice, and a response count with a show or hide
 * toggle. Below the card it can show the visibility dialog and pass a one-shot confirmation
 * message to the caller. PollOptionView draws each option as a white bar with a coloured fill
 * whose width reflects either its vote share or the local selection.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.media.jsonmodel.PollOptionJsonModel
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

@Composable
internal fun PollRow(
    viewModel: PollViewModel,
    modifier: Modifier,
    unselectedBackgroundColor: Color,
    selectedColor: Color,
    dateFormatter: DateFormatter,
    triggerConfirmationMessage: (String) -> Unit
) {
    val state = viewModel.subscribeToState()
    val poll = state.poll

    // timestampEnd is in seconds, and a value of zero or below means there is no end date, so such
    // a poll is never closed; for example, an end of 1000 seconds is closed once now is past that
    // instant.
    val now = Timestamp.factory.now()
    val isClosed = poll.timestampEnd > 0 && now.isAfter(Timestamp.factory.fromSeconds(poll.timestampEnd.toLong()))

    // Coroutines launched from this scope are cancelled when PollRow leaves composition; it
    // carries the option taps and the button submissions.
    val canceller = rememberCoroutineScope()

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.keyline1)))
            .background(colorResource(id = R.color.bg_screen_secondary))
    ) {

        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.keyline1_minus_4dp),
                    top = dimensionResource(R.dimen.keyline1_minus_4dp),
                    end = dimensionResource(R.dimen.keyline1_minus_4dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title simply omits the heading.
            poll.title?.let { title ->
                Text(
                    text = title,
                    color = colorResource(id = R.color.fg_text_primary),
                    style = typography.displaySmall.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 3
                )
            }

            // The order of the branches decides the text: closed beats voted, and the limit checks
            // apply only before voting. For example, a limit of 3 with 3 options gives
            // pick_one_or_more, while a limit of 2 with 4 options falls to pick_up_to_options with
            // 2.
            val instructionSubTitle = when {
                // Uses isClosed, so a poll with no end date never takes this branch.
                isClosed -> stringResource(R.string.poll_closed)
                poll.voted.isNotEmpty() -> stringResource(R.string.thanks_for_voting)
                poll.selectionLimit == 1 -> stringResource(R.string.pick_one_option)
                poll.selectionLimit == poll.options.size -> stringResource(R.string.pick_one_or_more)
                else -> stringResource(R.string.pick_up_to_options, poll.selectionLimit)
            }
            Text(
                text = instructionSubTitle,
                modifier = Modifier
                    .padding(top = keyline1Plus8Dp()),
                color = colorResource(id = R.color.fg_text_secondary),
                style = typography.bodyMedium
            )

            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.keyline1)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.keyline1_minus_4dp)),
                horizontalAlignment = Alignment.Start
            ) {
                // If the option counts sum to zero but poll.voted has entries, the total falls
                // back to that entry count; the zero check below still guards the division.
                var totalVotes = poll.options.sumOf { it.votes }
                if (totalVotes == 0 && poll.voted.isNotEmpty())
                    totalVotes = poll.voted.size

                for (option in poll.options) {
                    // Selection is drawn from localVotes rather than the backend list, so taps
                    // show before anything is submitted.
                    val isVoted = state.localVotes.contains(option.guid)
                    // Integer division truncates, so three options with 1 vote each give 33 apiece
                    // and the shown shares add up to 99.
                    val percentage = if (totalVotes == 0) 0 else option.votes * 100 / totalVotes
                    PollOptionView(
                        unselectedBackgroundColor,
                        option,
                        percentage,
                        isVoted,
                        !isClosed,
                        state.areResultsVisible
                    ) {
                        // Options are clickable only while the poll is open, because !isClosed is
                        // passed as isEnabled.
                        canceller.launch {
                            viewModel.onOptionTap(it.guid)
                        }
                    }
                }

                // Single-select and closed polls get no button here, so for single-select polls
                // any change goes only through onOptionTap.
                if (poll.selectionLimit > 1 && !isClosed) {
                    // List equality depends on order, so the same guids held in a different order
                    // count as a pending change.
                    val isLocalStateTheSameAsBackend =
                        state.localVotes.toList() == state.poll.voted.toList()
                    // The button is enabled when the local picks differ from the backend, or when
                    // the backend picks match them (which offers removal), and never while a
                    // submit is running. For example, backend [a] with local [a, b] gives an
                    // enabled submit_votes; empty and empty gives a disabled button in the
                    // secondary colour.
                    val hasVoted = state.poll.voted.isNotEmpty() && isLocalStateTheSameAsBackend
                    RoundedActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = (!isLocalStateTheSameAsBackend || hasVoted) && !state.isSubmitInProgress,
                        variant = if (hasVoted) {
                            // Singular or plural wording follows the number of local picks, not
                            // the backend count.
                            if (state.localVotes.size == 1) R.string.remove_vote else R.string.remove_votes
                        } else {
                            if (state.localVotes.size == 1) R.string.submit_vote else R.string.submit_votes
                        },
                        containerColor = colorResource(id = R.color.bg_screen_secondary),
                        contentColor = if (isLocalStateTheSameAsBackend && !hasVoted) {
                            colorResource(id = R.color.fg_text_secondary)
                        } else {
                            selectedColor
                        },
                        onClick = {
                            canceller.launch {
                                // hasVoted is the value captured at composition, so the click acts
                                // on what the label showed.
                                when {
                                    hasVoted -> viewModel.submitVoteRemoval()
                                    else -> viewModel.submitLocalVotes()
                                }
                            }
                        }
                    )
                }
            }


            // The result is a day count from daysFrom; the branch below shows the closing notice
            // only while it is above -7 and the poll is open with an end date.
            val lastingTimeString =
                Timestamp.factory.now().daysFrom(Timestamp.factory.fromSeconds(poll.timestampEnd.toLong()))
            val infoMessage = when {
                poll.timestampEnd > 0 && lastingTimeString > -7 && !isClosed -> {
                    var dateString = DateFormatter.formatRelativeOrDate(
                        Timestamp.factory.fromSeconds(poll.timestampEnd.toLong()),
                        includeYear = true
                    )
                    // On the closing day the date is replaced by a coarse hint. diffSeconds / 3600
                    // uses integer division: 7199 seconds gives 1, which shows soon, and 7200
                    // gives 2, which shows few_hours.
                    if (Timestamp.factory.fromSeconds(poll.timestampEnd.toLong()).isToday) {
                        val diffSeconds = (poll.timestampEnd - System.currentTimeMillis() / 1000L)
                        dateString =
                            if (diffSeconds / 3600 > 1) stringResource(R.string.few_hours)
                            else stringResource(R.string.soon)
                    }
                    stringResource(R.string.poll_closes, dateString)
                }

                // A closed poll whose results time has not been reached shows when the votes
                // become visible, using timestampResultsVisible.
                isClosed && !viewModel.isResultsTimeReached() -> {
                    stringResource(
                        R.string.votes_hidden_until, DateFormatter.formatRelativeOrDate(
                            Timestamp.factory.fromSeconds(poll.timestampResultsVisible.toLong()),
                            includeYear = true
                        )
                    )
                }

                else -> null
            }
            // When neither notice applies, the row is left out entirely.
            if (infoMessage != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.content_spacing)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = infoMessage,
                        color = colorResource(id = R.color.fg_text_secondary),
                        style = typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = contentSpacing(), bottom = keyline1()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Counts of 1000 and up are divided by 1000, passed through formatDecimalTrimmed
                // at one place, and given a K suffix, while the plural form still follows the raw
                // count.
                val uniqueUsers = poll.uniqueUsers
                val votesString = pluralStringResource(
                    id = R.plurals.x_responses,
                    count = uniqueUsers,
                    formatArgs = arrayOf(
                        when (uniqueUsers) {
                            in 1000..Int.MAX_VALUE -> {
                                (uniqueUsers.toFloat() / 1000).formatDecimalTrimmed(
                                    1
                                ) + "K"
                            }

                            else -> uniqueUsers.toString()
                        }
                    )
                )
                Text(
                    text = votesString,
                    color = colorResource(id = R.color.fg_text_secondary),
                    style = typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                )

                // The show or hide toggle appears only when the results time has been reached, the
                // user has no backend votes and the poll is still open.
                if (viewModel.isResultsTimeReached() && state.poll.voted.isEmpty() && !isClosed) {
                    Text(
                        text = if (state.areResultsVisible) stringResource(R.string.hide_votes) else stringResource(
                            R.string.show_votes
                        ),
                        color = selectedColor,
                        style = typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickableWithClickGuard {
                            // Shows the votes when hidden and hides them when shown.
                            viewModel.setResultsVisible(!state.areResultsVisible)
                        }
                    )
                }
            }
        }
    }

    // Setting visibility
    if (state.showVisibilityDialog) {
        // OK clears the dialog flag and makes the results visible, while dismissing only clears
        // the flag.
        BrandAwareAlertDialog(
            titleRes = R.string.notice,
            onRightButtonClicked = {
                viewModel.toggleShowVisibilityDialog(false)
                viewModel.setResultsVisible(true)
            },
            dialogMainComponent = PollRowPollRowClosure3(state, dateFormatter),
            confirmTextRes = R.string.dialog_button_ok,
            defaultColor = selectedColor,
            onDismissRequest = {
                viewModel.toggleShowVisibilityDialog(false)
            }
        )

    }

    // Showing confirmation message
    state.confirmationViewType.messageResId?.let { messageResId ->
        triggerConfirmationMessage(stringResource(messageResId))
        // The type is reset to NONE straight after triggering, so compositions that see the reset
        // state do not repeat the message.
        viewModel.showConfirmation(PollViewModel.PollConfirmationViewType.NONE)
    }
}

/**
 * Draws one option with the text on top of a fill bar. Clicks are ignored when isEnabled is false,
 * and the percentage label appears only with showPercentage.
 */
@Composable
fun PollOptionView(
    optionColor: Color,
    option: PollOptionJsonModel,
    percentage: Int,
    isVoted: Boolean,
    isEnabled: Boolean,
    showPercentage: Boolean,
    onClick: (PollOptionJsonModel) -> Unit
) {
    // This radius is used both for the outer clip and for the fill bar, so their corners line up.
    val radius = 8f
    val padding = dimensionResource(R.dimen.keyline1_minus_4dp)
    // IntrinsicSize.Min gives the box the height of its content, which lets the fill bar's
    // fillMaxHeight match the text row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(radius.dp))
            .background(colorResource(id = com.brightcove.player.R.color.white))
            .clickableWithClickGuard(isEnabled) {
                onClick(option)
            }
    ) {
        // A selected option gets a solid fill and an unselected one gets a faint fill at 0.3
        // alpha.
        val alpha = when {
            isVoted -> 1f
            else -> 0.3f
        }
        // With results shown, the width follows the share, so 40 percent gives 0.4. Otherwise a
        // selected option fills the whole width and an unselected one shows no bar.
        val fillFraction = when {
            showPercentage -> percentage.toFloat() / 100
            !isVoted -> 0f
            else -> 1f
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fillFraction)
                .clip(RoundedCornerShape(radius.dp))
                .background(optionColor.copy(alpha = alpha))
        )


        // This row is declared after the bar inside the Box, so the text is drawn over the fill.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = option.text,
                color = colorResource(id = R.color.fg_text_primary),
                modifier = Modifier.padding(padding).weight(1f),
                style = typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            if (showPercentage) {
                Text(
                    text = "$percentage%",
                    color = colorResource(id = R.color.fg_text_primary),
                    modifier = Modifier.padding(top = padding, end = padding),
                    style = typography.bodyMedium
                )
            }
        }
    }
}
