/*
 * Renders the detail screen for one member credit from the CreditDetailState it reads from the
 * view model. CreditDetailScreen subscribes to that state and picks a dialog from its dialog
 * state. It also builds the top bar and hands the rest of the screen to DisplayBottomSheet and the
 * content closure. CreditBalanceEditor turns the stored amount and the pending change into the
 * large number, the arrow and the label. Each minus or plus tap goes to the view model as a step
 * of one, and the next state recomposes the screen. The note field and valid-until dropdown appear
 * through AnimatedVisibilityField while a change is pending, and the dropdown leads to the date
 * picker that DisplayBottomSheet shows.
 */
package velrato.android.credit_history.screen.credits.view

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.bottomsheet.MonthCalendarBottomSheet
import velrato.android.compose.button.PickerButton
import velrato.android.compose.components.Dropdown
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.NetworkRequiredDialog
import velrato.android.compose.edittext.RoundedBackgroundEditText
import velrato.android.compose.extensions.Keyboard
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.keyboardAsState
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.credit_history.screen.credits.CreditDetailActivity
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shared show and hide animation for the fields below the balance. Entering fades in, slides up
 * from a third of the content height and expands, with the fade and slide both waiting 50 ms. For
 * a 90 px tall field the slide starts 30 px lower. Exiting fades out while shrinking toward the
 * top edge, so the content above stays in place.
 */
@Composable
internal fun AnimatedVisibilityField(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(delayMillis = 50)) +
                slideInVertically(
                    animationSpec = tween(delayMillis = 50),
                    initialOffsetY = { it / 3 },
                ) +
                expandVertically(),
        exit = fadeOut() +
                shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        // The AnimatedVisibilityScope is passed on together with the caller's content, because
        // that content is declared as an extension of the scope.
        CreditDetailScreenAnimatedVisibilityFieldClosure(this, content)
    }
}

/**
 * Balance block of the screen. The number, label, colours and arrow are derived from state on
 * every recomposition, so the only value this block keeps for itself is the note text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreditBalanceEditor(
    viewModel: CreditDetailViewModel,
    state: CreditDetailState,
    primaryColor: Color,
    accentColor: Color,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    dateFormatter: DateFormatter,
    modalBottomSheetState: SheetState,
    navController: NavController
) {
    // Precondition: the state must already hold a credit, and a null value throws here.
    val clubMemberCredit = state.clubMemberCredit!!
    val creditAmount = clubMemberCredit.creditAmount
    var numberText = creditAmount.toString()
    val creditAmountChange = state.creditAmountChange
    // The sign of the change picks the branch below, while the magnitude drives the plural form
    // and the shown label.
    val difference = abs(creditAmountChange)
    // Lowercased with the root locale, so the plural word is lowercased by fixed rules whatever
    // the device locale is.
    val creditText = pluralStringResource(R.plurals.credit_plural, difference).lowercase(Locale.ROOT)
    var labelText = stringResource(R.string.current_balance)
    var labelFontWeight = FontWeight.Normal
    var arrowAlignment = Alignment.CenterVertically
    val creditUnlimited = clubMemberCredit.creditUnlimited
    val labelFontColor: Int
    // 0 means no arrow is shown
    val arrowDrawable: Int
    // Unlimited wins over any pending change: the label says unlimited, there is no arrow and the
    // colour is tertiary. With an amount of 10 and a change of +3, the number reads 13 and the
    // label reads "+3" plus the plural word, in green with an up arrow at the top. A change of -2
    // gives 8 and "-2" in red with a down arrow at the bottom.
    if (creditUnlimited) {
        labelText = stringResource(R.string.unlimited_credits)
        arrowDrawable = 0
        labelFontColor = R.color.fg_text_tertiary
    } else if (creditAmountChange > 0) {
        numberText = (creditAmount + difference).toString()
        labelText = "+$difference $creditText"
        labelFontWeight = FontWeight.SemiBold
        arrowAlignment = Alignment.Top
        labelFontColor = R.color.green
        arrowDrawable = R.drawable.ic_arrow_up
    } else if (creditAmountChange < 0) {
        // Subtracting the magnitude equals adding the negative change, so in both signed branches
        // the number shown is the balance after the change.
        numberText = (creditAmount - difference).toString()
        labelText = "-$difference $creditText"
        labelFontWeight = FontWeight.SemiBold
        arrowAlignment = Alignment.Bottom
        labelFontColor = R.color.red
        arrowDrawable = R.drawable.ic_arrow_down
    } else {
        // With no pending change, the number shows the stored amount and the label keeps the
        // current-balance text.
        arrowDrawable = 0
        labelFontColor = R.color.fg_text_tertiary
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier
            .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The minus and plus buttons appear only when the state allows changing credits. Each
            // tap asks the view model for a step of one, and the new change arrives with the next
            // state.
            if (state.isAllowedToChangeCredits) {
                PickerButton(
                    icon = R.drawable.ic_minus_circle,
                    color = accentColor,
                    modifier = Modifier
                        .padding(top = 2.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    viewModel.changeCredits(-1)
                }
            }
            // This inner row is aligned to the top, so the arrow can sit at the top or the bottom
            // of the number according to arrowAlignment.
            Row(verticalAlignment = Alignment.Top) {
                // The fixed 16 dp spacer on the left matches the 16 dp arrow or spacer on the
                // right, which keeps the number centred.
                Spacer(Modifier.size(16.dp))
                if (creditUnlimited) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_credit_unlimited),
                        contentDescription = "",
                        modifier = Modifier
                            .size(52.dp)
                            .align(Alignment.CenterVertically)
                            .padding(bottom = dimensionResource(R.dimen.label_spacing)),
                        tint = primaryColor
                    )
                } else {
                    Text(
                        text = numberText,
                        modifier = Modifier.wrapContentWidth(),
                        color = colorResource(R.color.fg_text_primary),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = typography.displaySmall.copy(
                            fontSize = 48.sp,
                            fontWeight = FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
                // The arrow takes the label colour, so green or red matches the sign of the
                // change.
                if (arrowDrawable != 0) {
                    Icon(
                        painter = painterResource(id = arrowDrawable),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 12.dp)
                            .size(16.dp)
                            .align(arrowAlignment),
                        tint = colorResource(id = labelFontColor)
                    )
                } else {
                    Spacer(Modifier.size(16.dp))
                    // No pending credit change, so the keyboard is hidden
                    keyboardController?.hide()
                }
            }
            if (state.isAllowedToChangeCredits) {
                PickerButton(
                    icon = R.drawable.ic_plus_circle,
                    color = accentColor,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    viewModel.changeCredits(1)
                }
            }
        }

        // Pulled up by 4 dp to sit close to the large number, whose font padding is turned off.
        Text(labelText, modifier = Modifier.wrapContentSize().offset(y = (-4).dp), color = colorResource(
            id = labelFontColor), fontWeight = labelFontWeight, textAlign = TextAlign.Center, style = typography.bodySmall)

        // The link to the validity overview route appears only for a positive, limited balance
        // with no pending change. Once editing starts it collapses toward the top.
        AnimatedVisibility(
            visible = creditAmount > 0 && !creditUnlimited && creditAmountChange == 0,
            enter = fadeIn(animationSpec = tween(delayMillis = 50)) + expandVertically(),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
            content = {
                Text(
                    text = stringResource(R.string.validity_overview),
                    modifier = Modifier
                        .clickableWithClickGuard { navController.navigate("OVERVIEW") }
                        .wrapContentSize()
                        .padding(vertical = dimensionResource(R.dimen.content_spacing)),
                    color = accentColor,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        )

        // Remembered without a key, so the text comes from state.creditNote only on the first
        // composition. Later state changes do not overwrite what the user has typed.
        val noteTextFieldState = remember {
            mutableStateOf(
                TextFieldValue(
                    text = state.creditNote
                )
            )
        }
        // The note field is shown for any pending change, positive or negative.
        AnimatedVisibilityField(visible = creditAmountChange != 0) {
            // The change handler is remembered with the view model as its key, so the same handler
            // is kept across recompositions. A new one is built only when a different view model
            // is passed.
            RoundedBackgroundEditText(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.keyline1),
                    top = dimensionResource(R.dimen.keyline1),
                    end = dimensionResource(R.dimen.keyline1),
                    bottom = 0.dp
                ),
                inputValue = noteTextFieldState,
                placeholder = stringResource(R.string.note),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                singleLine = false,
                onValueChange = remember(viewModel) { CreditDetailInputHandler(1, noteTextFieldState, viewModel) }
            )
        }

        // The valid-until dropdown appears only when credits are being added.
        AnimatedVisibilityField(visible = creditAmountChange > 0) {
            val selectedDate = state.creditValidUntil
            // Without a chosen date the dropdown reads as unlimited validity; with a date it shows
            // that date in localized form.
            val text = if (selectedDate != null) {
                stringResource(
                    id = R.string.valid_until_x,
                    DateFormatter.formatLocalized(selectedDate, DateFormatter.DateFormat._1_JANUARY, true)
                )
            } else {
                stringResource(id = R.string.valid_unlimited)
            }
            // A tap launches the date picker closure in the caller's coroutine scope, so the view
            // model call runs outside composition.
            Dropdown(
                selectedValue = text,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.keyline1),
                    top = dimensionResource(R.dimen.content_spacing),
                    end = dimensionResource(R.dimen.keyline1),
                    bottom = 0.dp
                ),
                onClick = {
                    scope.launch(block = CreditDetailScreenCreditBalanceEditorOpenDatePickerClosure(viewModel))
                },
            )
        }
    }
}

/**
 * Entry composable of the screen. JvmName fixes the JVM method name of this top-level function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("CreditDetailScreen")
fun CreditDetailScreen(
    viewModel: CreditDetailViewModel,
    dateFormatter: DateFormatter,
    primaryColor: Color,
    accentColor: Color,
    navController: NavController
) {
    // State is read again on each recomposition, and every branch below reads it directly.
    val state = viewModel.subscribeToState()
    // Precondition: the screen must be hosted by CreditDetailActivity, and the fragment manager
    // line below also needs a FragmentActivity. Any other host throws ClassCastException at these
    // casts.
    val activity = LocalContext.current as CreditDetailActivity

    // The page count is read through a lambda, so the pager follows the current number of credit
    // pages.
    val pagerState = rememberPagerState(pageCount = { state.creditPages.size })
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val keyboard by keyboardAsState()
    val isKeyboardOpen = keyboard == Keyboard.Opened
    val context: Context = LocalContext.current
    val fragmentManager = (context as FragmentActivity).supportFragmentManager
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    val datePickerState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // reports the current pager page to the view model
    LaunchedEffect(pagerState) {
        // snapshotFlow emits whenever the current page changes, and collectLatest cancels a
        // still-running handler when a newer page arrives. The effect is keyed on the pager state,
        // so it starts once and recompositions do not restart it.
        snapshotFlow {
            pagerState.currentPage
        }.collectLatest(CreditDetailScreenCreditDetailScreenSelectPageClosure(viewModel))
    }

    // Keyed on the keyboard flag, so it reruns each time the keyboard opens or closes. Closing the
    // keyboard clears focus, so no field keeps an active cursor.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus()
        }
    }

    // Handle finish action
    LaunchedEffect(state.finishScreen) {
        // Keyed on the flag, so the activity finishes as soon as the state switches it to true.
        if (state.finishScreen) {
            activity.finish()
        }
    }

    // Dialog Displays
    when (state.dialogState) {
        // At most one dialog is shown at a time, chosen by the dialog state; any other value shows
        // none.
        CreditDetailViewModel.DialogState.SAVING -> {
            CircularLoadingDialog(
                message = R.string.club_member_credit_loading,
                color = primaryColor
            )
        }
        // Both the right button and an outside dismissal clear the error dialog. onCancel instead
        // launches the closure built from the view model in the screen's scope.
        CreditDetailViewModel.DialogState.SAVING_ERROR -> {
            BrandAwareAlertDialog(
                dialogMainComponent = {
                    Text(text = stringResource(R.string.processing_webservice_error))
                },
                defaultColor = accentColor,
                onDismissRequest = { viewModel.dismissDialog() },
                onRightButtonClicked = { viewModel.dismissDialog() },
                onCancel = { coroutineScope.launch(block = CreditDetailScreenCreditDetailScreenSaveCreditChangesClosure(viewModel)) }
            )
        }
        CreditDetailViewModel.DialogState.NO_NETWORK -> {
            NetworkRequiredDialog(
                onConfirmAction = { viewModel.dismissDialog() },
                onDismissAction = { viewModel.dismissDialog() },
                accentColor = accentColor
            )
        }
        // Confirming finishes the activity directly, so the pending change is dropped. Staying or
        // dismissing only clears the dialog and keeps the pending change.
        CreditDetailViewModel.DialogState.EXIT_CONFIRMATION -> {
            BrandAwareAlertDialog(
                titleRes = R.string.discard_changes,
                dialogMainComponent = {
                    Text(text = stringResource(R.string.entered_data_will_be_discarded))
                },
                onDismissRequest = { viewModel.dismissDialog() },
                onRightButtonClicked = { activity.finish() },
                onCancel = { viewModel.dismissDialog() },
                cancelTextRes = R.string.stay,
                confirmTextRes = R.string.discard_changes,
                defaultColor = accentColor
            )
        }
        else -> {}
    }

    // A pending change swaps the back arrow for a clear icon. The back handler is built from the
    // same state.
    val showClearIcon = state.creditAmountChange != 0
    val leadingIcon = if (showClearIcon) R.drawable.ic_clear_white_24dp else R.drawable.ic_arrow_back_white_24dp

    // System bar padding is applied on the scaffold, so the top bar and content stay clear of the
    // status and navigation bars. The top bar shows elevation once the content scroll is past
    // zero.
    Scaffold(modifier = Modifier.statusBarsPadding().navigationBarsPadding(), topBar = {
        VgTopAppBar(
            title = state.clubMemberCredit!!.serviceName,
            iconRes = leadingIcon,
            elevated = scrollState.value > 0,
            actions = { CreditDetailScreenCreditDetailScreenTopBarActionsClosure(this, state, coroutineScope, viewModel, accentColor) },
            onBackNavigationButtonClicked = CreditDetailBackHandler(state, viewModel, activity),
        )
    }) { paddingValues ->
        DisplayBottomSheet(
            state = state,
            viewModel = viewModel,
            scope = coroutineScope,
            modalBottomSheetState = datePickerState,
            keyboardController = keyboardController,
            lifecycle = lifecycleOwner,
            fragmentManager = fragmentManager
        )
        // The bottom sheet is composed before the content box. The box passes its constraint
        // scope, the scroll and pager states and all the editor inputs on to the content closure.
        BoxWithConstraints(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            CreditDetailScreenCreditDetailScreenContentClosure(
                this,
                scrollState,
                viewModel,
                state,
                primaryColor,
                accentColor,
                keyboardController,
                coroutineScope,
                dateFormatter,
                datePickerState,
                navController,
                pagerState
            )
        }
    }
}

/**
 * Shows the valid-until date picker when the state asks for it. For any other sheet type, or when
 * the sheet is hidden, it composes nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    state: CreditDetailState,
    viewModel: CreditDetailViewModel,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    keyboardController: SoftwareKeyboardController?,
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager
) {
    // Bottom Sheet
    if (state.isBottomSheetVisible) {
        // This is the only sheet type handled here.
        if (state.bottomSheetType == CreditDetailViewModel.BottomSheetType.VALID_UNTIL_DATE_PICKER) {
            // Hides the soft keyboard on every composition while the picker is shown, so the
            // keyboard does not cover the sheet.
            keyboardController?.hide()
            // Read again on each recomposition. When no date is chosen it is also the preselected
            // day, and it is passed as initialDate with allowAllAfterInitialDate set to false and
            // no max date.
            val today = Timestamp.now()
            // A selected date goes to a handler built from the scope, the view model and the sheet
            // state. Dismissing tells the view model to hide the sheet, which removes this
            // composable with the next state.
            MonthCalendarBottomSheet(
                bottomSheetState = modalBottomSheetState,
                lifecycle = lifecycle,
                fragmentManager = fragmentManager,
                selectedDate = state.creditValidUntil ?: today,
                initialDate = today,
                allowAllAfterInitialDate = false,
                onTimestampSelected = TimestampSelectedHandler(scope, viewModel, modalBottomSheetState),
                maxDate = null,
                onDismiss = { viewModel.hideBottomSheet() }
            )
        }
    }
}
