/*
 * Renders a chat screen where the user types a prompt, picks a difficulty and equipment, and sees
 * coach and user messages in a scrolling list. AiWorkoutChatScreen reads a state snapshot from the
 * view model and hands it down to the filter row, the send row and the bottom sheet, together with
 * the view model, one remembered coroutine scope and the focus and keyboard handles. Those
 * children change state only through view-model calls or blocks launched in that scope. Effects
 * keep the list scrolled to the newest message, sync the sheet's visibility back to the view
 * model, load the filter options once and clear the prefilled draft after typing starts. A dialog
 * chosen by the dialog state is drawn alongside the scaffold, and the blocking network one closes
 * the activity.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.compose.bottomsheet.LevelBottomSheet
import velrato.android.compose.chip.OutlineChip
import velrato.android.compose.dialog.NetworkRequiredDialog
import velrato.android.compose.edittext.RoundedBackgroundEditText
import velrato.android.compose.extensions.Keyboard
import velrato.android.compose.extensions.keyboardAsState
import velrato.android.compose.loader.ThreeDotLoader
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.features.ai_workout_generator.screen.chat.model.AiChatMessage
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Root composable of the chat. The input controls sit in the scaffold's floating action button
 * slot, centered, so they float over the bottom of the message list instead of taking layout space
 * below it.
 */
@Composable
fun AiWorkoutChatScreen(
    viewModel: AiWorkoutChatViewModel,
    primaryColor: PrimaryColor,
    accentColor: AccentColor
) {
    // The hosting context must be AiWorkoutChatActivity, or this cast throws. The activity is used
    // to finish the screen and is passed to the equipment sheet block.
    val mainActivity = LocalContext.current as AiWorkoutChatActivity
    // Everything read from state below comes from this snapshot; recomposition picks up new
    // values.
    val state = viewModel.subscribeToState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardAsState = keyboardAsState()
    // Passed to the filter chips so their launched blocks know whether the keyboard is up when a
    // sheet is opened.
    val isKeyboardOpen = keyboardAsState.value == Keyboard.Opened
    // Seeded once from the view model's draft input. Later changes to state.prefilledUserInput are not
    // read back, because remember keeps the first value.
    var value = remember { mutableStateOf(TextFieldValue(state.prefilledUserInput ?: "")) }
    // With partial expansion skipped, the sheet is either hidden or fully open, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val lazyListState = rememberLazyListState()

    // Keyed on the message count and the loading flag, so this reruns when a message is added or
    // the loading row appears or goes away. A key change cancels a pending run, so only the newest
    // scroll happens after the 50 ms wait.
    LaunchedEffect(
        key1 = state.messages.size,
        key2 = state.isCoachLoading
    ) {
        if (state.messages.isNotEmpty()) {
            delay(50)
            // Targets the last real message, not the loading row. With 3 messages and the coach
            // loading, the loading row is index 3 and the scroll goes to index 2.
            lazyListState.scrollToItem(state.messages.size - 1)
        }
    }

    // Whenever the sheet ends up hidden, by a swipe or in code, the view model is told so its
    // visibility flag matches. The sheet starts hidden, so this also calls hideBottomSheet once on
    // first composition.
    LaunchedEffect(key1 = sheetState.isVisible) {
        if (!sheetState.isVisible) viewModel.hideBottomSheet()
    }

    // The constant key makes this run once when the screen enters composition. The load runs in
    // the remembered scope, which is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = true) {
        coroutineScope.launch { viewModel.loadSelmeRoOptions() }
    }

    val text = value.value.text
    // Keyed on blankness, so this runs only when the text flips between blank and non-blank, not
    // on every keystroke. A non-blank prefilled draft such as "abc" is non-blank on first
    // composition, so the view model's prefilledUserInput is cleared straight away while the field
    // keeps the text.
    LaunchedEffect(text.isBlank()) {
        // The copy is built from the view model's current value rather than the snapshot above, so
        // fields that changed since this composition are kept.
        if (text.isNotBlank()) viewModel.setState(viewModel.state.value.copy(prefilledUserInput = null))
    }

    // Other dialog states, including the state with no dialog, draw nothing.
    when (state.dialogState) {
        // Both buttons dismiss and finish the activity, so the user cannot stay on the screen from
        // this dialog.
        AiWorkoutChatViewModel.DialogState.NETWORK_REQUIRED_BLOCKING -> {
            NetworkRequiredDialog(
                onDismissAction = {
                    viewModel.dismissDialog()
                    mainActivity.finish()
                },
                onConfirmAction = {
                    viewModel.dismissDialog()
                    mainActivity.finish()
                },
                accentColor = Color(accentColor.resolveColor())
            )
        }

        // Both buttons only dismiss, leaving the chat open.
        AiWorkoutChatViewModel.DialogState.NETWORK_REQUIRED_NON_BLOCKING -> {
            NetworkRequiredDialog(
                onDismissAction = {
                    viewModel.dismissDialog()
                },
                onConfirmAction = {
                    viewModel.dismissDialog()
                },
                accentColor = Color(accentColor.resolveColor())
            )
        }

        // Reuses the network dialog with a different message resource for a failed coach
        // connection.
        AiWorkoutChatViewModel.DialogState.AI_CONNECTION_ERROR -> {
            NetworkRequiredDialog(
                messageRes = R.string.ai_workout_connect_error,
                onDismissAction = {
                    viewModel.dismissDialog()
                },
                onConfirmAction = {
                    viewModel.dismissDialog()
                },
                accentColor = Color(accentColor.resolveColor())
            )
        }
        else -> { }
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.ai_coach),
                leadingContent = {},
                actions = {},
                onBackNavigationButtonClicked = { mainActivity.finish() }
            )
        },
        floatingActionButton = {
            if (state.shouldHideUserActions.not()) {
                // imePadding lifts the filter and send rows above the soft keyboard while it is
                // shown.
                Column(
                    modifier = Modifier.imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FiltersComponent(
                        mainActivity = mainActivity,
                        state,
                        viewModel,
                        keyboardController,
                        isKeyboardOpen,
                        focusManager,
                        coroutineScope,
                        accentColor,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.keyline1_minus_4dp)),
                    )

                    // Receives the same MutableState as the screen, so the send row reads and
                    // clears the draft that the screen seeded and watches.
                    SendMessageComponent(
                        value,
                        focusRequester,
                        state,
                        accentColor,
                        keyboardController,
                        viewModel,
                        coroutineScope,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.keyline1)),
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { paddingValues ->
            DisplayBottomSheet(state, viewModel, sheetState, focusRequester, accentColor, coroutineScope)
            BoxWithConstraints(modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState
                ) {
                    // No item keys are given, so rows are matched by position. Coach messages get
                    // the left-hand bubble and user messages the right-aligned one.
                    items(state.messages) { message ->
                        if (!message.isUserMessage) {
                            CoachMessageRow(
                                message = message.message,
                                isLoading = false
                            )
                        } else UserMessageRow(
                            message = message.message,
                            primaryColor = primaryColor
                        )
                    }

                    // The loading row comes after every message, at index messages.size, and shows
                    // the dot animation in place of text.
                    if (state.isCoachLoading) {
                        item {
                            CoachMessageRow(
                                message = "",
                                isLoading = true
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows a sheet only while isBottomSheetVisible is set, and only the DIFFICULTY sheet state draws
 * anything; NONE leaves the screen as is. Visibility is driven by the view model, and hiding goes
 * back through hideBottomSheet from here or from the screen's sheet effect.
 */
@Composable
fun DisplayBottomSheet(
    state: AiWorkoutChatState,
    viewModel: AiWorkoutChatViewModel,
    sheetState: SheetState,
    focusRequester: FocusRequester,
    accentColor: AccentColor,
    scope: CoroutineScope
) {
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetState) {
            AiWorkoutChatViewModel.BottomSheetState.DIFFICULTY -> {
                // The chosen level is handled by DifficultySelectedCallback, which gets the state,
                // focus requester, view model, scope and sheet state. Dismissing only asks the
                // view model to hide the sheet.
                LevelBottomSheet(
                    state = sheetState,
                    selectedLevel = state.selectedDifficulty,
                    color = Color(accentColor.resolveColor()),
                    onSelected = DifficultySelectedCallback(state, focusRequester, viewModel, scope, sheetState),
                    onDismissRequest = {
                        viewModel.hideBottomSheet()
                    }
                )
            }

            AiWorkoutChatViewModel.BottomSheetState.NONE -> { }
        }
    }
}

/**
 * Draws two chips. The difficulty chip is always checked and shows the selected level's title. The
 * equipment chip is checked only when its label differs from the all-equipment label.
 */
@Composable
fun FiltersComponent(
    mainActivity: AiWorkoutChatActivity,
    state: AiWorkoutChatState,
    viewModel: AiWorkoutChatViewModel,
    keyboardController: SoftwareKeyboardController?,
    isKeyboardOpen: Boolean,
    focusManager: FocusManager,
    scope: CoroutineScope,
    selectedColor: AccentColor,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OutlineChip(
            text = stringResource(state.selectedDifficulty.titleResId),
            color = Color(selectedColor.resolveColor()),
            checked = true,
            onClick = {
                // Launching from the chip's click keeps the call in the screen's scope.
                scope.launch(
                    block = AiWorkoutChatScreenOpenDifficultySheetClosure(isKeyboardOpen, keyboardController, focusManager, viewModel)
                )
            }
        )
        val noFilter = stringResource(R.string.filter_option_all_equipment)
        // Label by selection count: one item shows that item's name, for example "Dumbbell". Three
        // items give "3", a space and the equipment string lowercased with Locale.ROOT. An empty
        // list falls back to the all-equipment label.
        val filterText = when {
            state.selectedEquipment.size == 1 -> state.selectedEquipment[0].name
            state.selectedEquipment.size > 1 -> state.selectedEquipment.size
                .toString() + " " + stringResource(R.string.equipment).lowercase(Locale.ROOT)

            else -> noFilter
        }
        val equipmentButtonText = filterText
        OutlineChip(
            text = equipmentButtonText,
            color = Color(selectedColor.resolveColor()),
            checked = equipmentButtonText != noFilter,
            onClick = {
                // The equipment sheet needs the loaded filter options; without them nothing opens.
                state.selmeRoSetup?.let { selmeRoSetup ->
                    scope.launch(
                        block = AiWorkoutChatScreenOpenEquipmentSheetClosure(isKeyboardOpen, keyboardController, focusManager, viewModel, mainActivity, selmeRoSetup)
                    )
                }
            }
        )
    }
}

/**
 * A text field and a send button in one row. The field writes straight into the shared
 * MutableState, and the button reads it to decide whether it is enabled and what to send.
 */
@Composable
fun SendMessageComponent(
    value: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    state: AiWorkoutChatState,
    accentColor: AccentColor,
    keyboardController: SoftwareKeyboardController?,
    viewModel: AiWorkoutChatViewModel,
    scope: CoroutineScope,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val description = stringResource(R.string.ai_chat_input_placeholder)
        // Grows to at most 6 lines of text, then scrolls inside the field.
        RoundedBackgroundEditText(
            modifier = Modifier
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.divider_grey),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.keyline1))
                ),
            inputValue = value,
            placeholder = description,
            singleLine = false,
            maxLines = 6,
            backgroundColor = colorResource(com.brightcove.player.R.color.white),
            focusRequester = focusRequester,
            onValueChange = {
                value.value = it
            },
        )
        // Enabled only when the draft has non-whitespace text and the coach is not answering. "
        // " counts as blank, so the button stays grey and its click does nothing.
        val isEnabled = value.value.text.isBlank().not() && state.isCoachLoading.not()
        FloatingActionButton(
            onClick = {
                if (isEnabled) {
                    // The keyboard is hidden before sending, so the reply row is not covered by
                    // it.
                    keyboardController?.hide()
                    // The typed text is sent and the input cleared for the next prompt.
                    val text = value.value.text
                    // The text is read into a local before clearing, so the launched block gets
                    // the typed prompt and not the empty value.
                    value.value = TextFieldValue("")
                    scope.launch(block = AiWorkoutChatScreenSendMessageComponentClosure(viewModel, text))
                }
            },
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.content_spacing))
                .align(Alignment.Bottom),
            shape = CircleShape,
            containerColor = if (isEnabled) Color(accentColor.resolveColor()) else colorResource(R.color.medium_grey),
            contentColor = Color.White
        ) {
            Icon(
                painter = painterResource(R.drawable.send_icon_white),
                contentDescription = "Send message icon",
                tint = Color.White
            )
        }
    }
}

/**
 * A coach bubble next to a 32 dp round avatar, with both aligned to the bottom of the row. The
 * square bottom-start corner faces the avatar, and the 70 dp end padding keeps the bubble away
 * from the right edge. The modifier parameter is applied to the card only, not to the outer row.
 */
@Composable
fun CoachMessageRow(
    modifier: Modifier = Modifier,
    message: String,
    isLoading: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.content_spacing))
            .padding(horizontal = dimensionResource(R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = rememberAsyncImagePainter(R.drawable.ai_coach_profile_picture),
            contentDescription = "coach_profile_picture",
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.label_spacing))
                .clip(CircleShape)
                .align(Alignment.Bottom)
                .size(32.dp)
        )

        Card(
            modifier = modifier
                .align(Alignment.Bottom)
                .padding(start = dimensionResource(R.dimen.content_spacing), end = 70.dp),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.items_corner_radius),
                topEnd = dimensionResource(R.dimen.items_corner_radius),
                bottomEnd = dimensionResource(R.dimen.items_corner_radius),
                bottomStart = 0.dp
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {

            Box(
                modifier = Modifier.background(colorResource(com.brightcove.player.R.color.white))
            ) {
                // While loading, the bubble holds the dot loader instead of text.
                if (isLoading) {
                    ThreeDotLoader(
                        initialAlpha = 0f,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.keyline1_minus_4dp),
                            vertical = dimensionResource(R.dimen.content_spacing)
                        ),
                        color = colorResource(R.color.neutral),
                        dotSize = 8.dp
                    )
                } else {
                    Row {
                        // The flag starts false and is set true in the first effect, so
                        // AnimatedVisibility sees a false-to-true change and plays its enter
                        // animation. Rows that scroll out of the lazy list and come back lose this
                        // state and animate again.
                        val visibility = remember { mutableStateOf(false) }
                        LaunchedEffect(Unit) {
                            visibility.value = true
                        }
                        // The expand runs from 0 to 300 ms, growing from width 0 at full height
                        // out of the start edge. The fade starts after a 300 ms delay and lasts
                        // 600 ms, so the text fades in from 300 to 900 ms after the bubble has
                        // widened.
                        AnimatedVisibility(
                            visible = visibility.value,
                            enter = fadeIn(
                                animationSpec = tween(600, 300)
                            ) + expandIn(
                                animationSpec = tween(300, easing = LinearEasing),
                                expandFrom = Alignment.CenterStart,
                                clip = false,
                                initialSize = { IntSize(0, it.height) }
                            )
                        ) {
                            Text(
                                text = message
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun UserMessageRow(
    modifier: Modifier = Modifier,
    message: String,
    primaryColor: PrimaryColor
) {
    // Same false-to-true trick as the coach row, so the slide plays once each time the row enters
    // composition.
    val visibility = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visibility.value = true
    }
    // The initial offset is the row's full width, so the bubble starts one width to the right and
    // slides into place over 300 ms.
    AnimatedVisibility(
        visible = visibility.value,
        enter = slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing)
        ) { fullWidth -> fullWidth }
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.keyline1)),
            horizontalArrangement = Arrangement.End
        ) {
            // The background is applied before the padding, so the colored rounded shape covers
            // the padded area and the text sits inset within it.
            Text(
                text = message,
                color = Color.White,
                modifier = Modifier
                    .background(
                        Color(primaryColor.resolveColor()),
                        RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius))
                    )
                    .padding(dimensionResource(R.dimen.content_spacing))
            )
        }
    }
}
