/*
 * Builds the account settings screen: a scrolling list of cards for user account, personal
 * information, units and account deletion, plus the dialogs and bottom sheets that edit those
 * values. SettingsAccountScreen reads one SettingsAccountState snapshot from the view model and
 * passes it to DisplayDialog, DisplayBottomSheet and the option builders. Those helpers only
 * render from that state and forward clicks and edits back to the view model. A row click asks the
 * view model to change dialogState or bottomSheetState, and the next state snapshot makes the
 * matching dialog or sheet appear, so all of them share one source of truth.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.compose.dialog.BirthDateDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.ErrorDialog
import velrato.android.compose.dialog.NetworkRequiredDialog
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.dialogBackgroundColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.settings.bottomsheet.HeightUnitBottomSheet
import velrato.android.settings.bottomsheet.PickGenderBottomSheet
import velrato.android.settings.bottomsheet.WeightUnitBottomSheet
import velrato.android.settings.dialogs.EditNameDialog
import velrato.android.settings.dialogs.EditUserEmailDialogComposable
import velrato.android.settings.dialogs.EditUserNameDialogComposable
import velrato.android.settings.dialogs.UserHeightDialogImperial
import velrato.android.settings.dialogs.UserHeightDialogMetric
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.settings.reusable_components.SettingsTitle
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Root composable; every value shown below comes from the state read at its top. The back arrow
 * either pops back or finishes the hosting activity, depending on isEmailChanged, so after an
 * email change the user leaves the whole activity rather than one screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsAccountScreen(
    viewModel: SettingsAccountViewModel,
    navController: NavController,
    dateFormatter: DateFormatter,
    isEmailChanged: Boolean,
    onFinishActivity: () -> Unit,
    onEmailChanged: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Reading state here means each new state from the view model recomposes the whole screen,
    // including the dialog and bottom sheet helpers.
    val state: SettingsAccountState = viewModel.subscribeToState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // skipPartiallyExpanded = true makes every sheet on this screen open straight to full height.
    // The single sheet state is shared by the weight, distance and sex sheets.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val containerColor = accentColor()
    val contentColor = dialogBackgroundColor()

    // Read from state only on first composition, because remember ignores later state values.
    // After that it changes only through ResumeStateObserver on resume, ON_STOP and onDispose. It
    // feeds the weight unit row's enabled flag below.
    val showBottomSheetState = remember { mutableStateOf(state.isWeightUnitEnabled) }
    // Same pattern as above, but it seeds and later controls whether the distance unit row is
    // enabled.
    val showAnything = remember { mutableStateOf(state.isDistanceUnitEnabled) }

    // The key is the constant true, so this runs once each time the screen enters composition and
    // resets the scroll to the top. It is not repeated on later recompositions.
    LaunchedEffect(key1 = true) {
        scrollState.scrollTo(0)
    }

    // Keyed on isEmailChangeSuccess, so the block restarts whenever that flag flips. It is given
    // the state, the onEmailChanged callback and the view model to react to the result.
    LaunchedEffect(
        key1 = state.isEmailChangeSuccess,
        block = SettingsAccountScreenSettingsAccountScreenClosure2x1(state, onEmailChanged, viewModel)
    )

    // Keyed on the lifecycle owner, so the observer is removed and added again if the owner
    // changes. This keeps exactly one observer registered at a time.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // On each resume a new ResumeStateObserver gets both enabled-flag holders, so it
                // can update the unit rows' enabled state after the screen comes back.
                ResumeStateObserver(viewModel, showBottomSheetState, showAnything).onStateChanged(lifecycleOwner, event)
            }
            // Stopping disables both unit rows. They stay disabled until the next resume runs the
            // observer above.
            if (event == Lifecycle.Event.ON_STOP) {
                showBottomSheetState.value = false
                showAnything.value = false
            }
        }
        // Registration happens inside the effect, so the observer's lifetime matches the effect's.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the screen leaves composition or the owner changes. Only the
        // weight flag is cleared here; the distance flag is left as it is.
        onDispose {
            showBottomSheetState.value = false
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Called before the Scaffold, with the two colors passed in the opposite order from their
    // local names. Dialogs therefore get the dialog background color as their container, and the
    // loading spinner gets the accent color.
    DisplayDialog(
        state = state,
        containerColor = contentColor,
        contentColor = containerColor,
        viewModel = viewModel,
        context = context,
        coroutineScope = scope
    )

    // The top bar elevation follows scrollState.value, so the shadow appears as soon as the list
    // is scrolled by even one pixel.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .statusBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.account),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = {
                    if (isEmailChanged) onFinishActivity() else onBackPressed()
                }
            )
        },
        containerColor = colorResource(id = R.color.bg_screen_primary),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
            ) {
                // Emits nothing unless state.showBottomSheet is true, so its spot in the column
                // does not add space to the list when no sheet is open.
                DisplayBottomSheet(
                    state = state,
                    containerColor = contentColor,
                    viewModel = viewModel,
                    bottomSheetState = bottomSheetState,
                    scope = scope
                )

                // A single row whose trailing content is built from state by a closure. It is not
                // clickable, because no onClick is passed.
                val userAccountOption = SettingsOption(
                    labelRes = R.string.user_account,
                    textStyle = typography.bodyMedium,
                    trailing = SettingsAccountScreenSettingsAccountScreenUserAccountOptionClosure5x1x1(state)
                )

                SettingsListCard(
                    options = listOf(userAccountOption),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.rounded_boxes_corner_radius))
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.card_spacing)))

                SettingsTitle(
                    modifier = Modifier.align(Alignment.Start),
                    titleRes = R.string.personal_information
                )

                val options = createPersonalInfoOptions(
                    state = state,
                    textColor = containerColor,
                    viewModel = viewModel,
                    coroutineScope = scope,
                    dateFormatter = dateFormatter
                )

                SettingsListCard(
                    options = options
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.card_spacing)))

                // The units section, including its title and trailing spacer, appears only when
                // both the weight unit and the distance unit are visible. If either is hidden, the
                // whole section is skipped.
                if (state.isWeightUnitVisible && state.isDistanceUnitVisible) {
                    SettingsTitle(
                        modifier = Modifier.align(Alignment.Start),
                        titleRes = R.string.settings_section_units
                    )

                    // The enabled flags come from the remembered holders, not from state. This is
                    // how the lifecycle observer can turn the unit rows on and off without a new
                    // state.
                    val generalSettings = createUnitOptions(
                        state = state,
                        isWeightUnitEnabled = showBottomSheetState.value,
                        isDistanceUnitEnabled = showAnything.value,
                        textColor = containerColor,
                        viewModel = viewModel,
                        coroutineScope = scope
                    )

                    SettingsListCard(generalSettings)
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.card_spacing)))
                }

                SettingsTitle(
                    modifier = Modifier.align(Alignment.Start),
                    titleRes = R.string.manage
                )

                // Navigates by the route string "delete_account". That route has to be registered
                // in navController's graph, or navigate will fail at runtime.
                val deleteAccountSettingsList = createDeleteAccountOption(navController)

                SettingsListCard(deleteAccountSettingsList)

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.card_spacing)))
            }
        },
    )
}

/**
 * Renders at most one modal sheet, chosen by state.bottomSheetState. Each branch turns its choices
 * into localized titles and preselects the current one by comparing text. Selection hides the
 * sheet and hands the chosen index to a branch-specific closure.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    state: SettingsAccountState,
    containerColor: Color,
    viewModel: SettingsAccountViewModel,
    bottomSheetState: SheetState,
    scope: CoroutineScope
) {
    // When showBottomSheet is false nothing is drawn, whatever bottomSheetState holds.
    if (state.showBottomSheet) {
        when (state.bottomSheetState) {
            SettingsAccountViewModel.BottomSheetState.WEIGHT_UNIT -> {
                val bottomSheetTitles = listOf(
                    WeightUnit.KG,
                    WeightUnit.LBS
                ).map {
                    stringResource(it.nameResId)
                }

                // The current unit is found by comparing localized text, not enum identity.
                // indexOf returns -1 if the text is not among the titles, for example if two units
                // shared a label. The index maps to the list order, 0 for KG and 1 for LBS.
                val currentTitle = stringResource(state.weightUnit.nameResId)
                val preSelectedPosition = bottomSheetTitles.indexOf(currentTitle)
                val onBottomSheetDismissed: () -> Unit = {
                    viewModel.hideBottomSheet()
                }
                // Both coroutines are launched in the same scope without waiting on each other, so
                // the hide animation and the closure's work run side by side. The position is the
                // index into the KG/LBS list above.
                val onBottomSheetItemSelected: (Int) -> Unit = { position: Int ->
                    scope.launch { bottomSheetState.hide() }
                    scope.launch(block = SettingsAccountScreenDisplayBottomSheetClosure4x1x1(viewModel, position, bottomSheetState))
                }

                WeightUnitBottomSheet(
                    bottomSheetState = bottomSheetState,
                    color = containerColor,
                    items = ArrayList(bottomSheetTitles),
                    selectedIndex = preSelectedPosition,
                    onItemSelected = onBottomSheetItemSelected,
                    onDismissRequest = onBottomSheetDismissed
                )
            }

            SettingsAccountViewModel.BottomSheetState.DISTANCE_UNIT -> {
                // The current value's label comes from the imperial/metric strings, but the titles
                // use each DistanceUnit's nameResId. Preselection below only finds a match (0 for
                // KM, 1 for MILES) if those texts are identical; otherwise it gets -1.
                val distanceUnitId = if (state.distanceUnit == DistanceUnit.MILES) {
                    R.string.distance_unit_imperial
                } else {
                    R.string.distance_unit_metric
                }

                val bottomSheetTitles = listOf(
                    DistanceUnit.KM,
                    DistanceUnit.MILES
                ).map {
                    stringResource(it.nameResId)
                }

                // Anything other than MILES, including KM, takes the metric label here.
                val currentTitle = stringResource(distanceUnitId)
                val preSelectedPosition = bottomSheetTitles.indexOf(currentTitle)
                val onBottomSheetDismissed: () -> Unit = {
                    viewModel.hideBottomSheet()
                }
                val onBottomSheetItemSelected: (Int) -> Unit = { position: Int ->
                    scope.launch { bottomSheetState.hide() }
                    scope.launch(block = SettingsAccountScreenDisplayBottomSheetClosure6x1x1(viewModel, position, bottomSheetState))
                }

                HeightUnitBottomSheet(
                    bottomSheetState = bottomSheetState,
                    color = containerColor,
                    items = ArrayList(bottomSheetTitles),
                    selectedIndex = preSelectedPosition,
                    onItemSelected = onBottomSheetItemSelected,
                    onDismissRequest = onBottomSheetDismissed
                )
            }

            SettingsAccountViewModel.BottomSheetState.SEX -> {
                // The sex choices come from the gender repository at composition time, called with
                // false. The order of this list sets which index a selection reports.
                val bottomSheetTitles = viewModel.genderRepository.getAvailableGenders(
                    false
                ).map { gender ->
                    stringResource(gender.nameResId)
                }

                // As with units, the current gender is matched by its localized text. A gender
                // missing from the repository list yields -1.
                val currentTitle = stringResource(state.gender.nameResId)
                val preSelectedPosition = bottomSheetTitles.indexOf(currentTitle)
                val onBottomSheetDismissed: () -> Unit = {
                    viewModel.hideBottomSheet()
                }
                val onBottomSheetItemSelected: (Int) -> Unit = { position: Int ->
                    scope.launch { bottomSheetState.hide() }
                    scope.launch(block = SettingsAccountScreenDisplayBottomSheetClosure2x1x1(viewModel, position, bottomSheetState))
                }

                PickGenderBottomSheet(
                    bottomSheetState = bottomSheetState,
                    color = containerColor,
                    items = ArrayList(bottomSheetTitles),
                    selectedIndex = preSelectedPosition,
                    onItemSelected = onBottomSheetItemSelected,
                    onDismissRequest = onBottomSheetDismissed
                )
            }

            else -> {}
        }
    }
}

/**
 * Shows the dialog named by state.dialogState, wiring each dialog's save to a view model update
 * and its dismiss to hideDialog. After that it draws the loading spinner on top whenever
 * state.isLoading is set, whatever dialog is showing.
 */
@Composable
fun DisplayDialog(
    state: SettingsAccountState,
    containerColor: Color,
    contentColor: Color,
    viewModel: SettingsAccountViewModel,
    context: Context,
    coroutineScope: CoroutineScope
) {
    // Read once and shared by both error branches below.
    val errorMessage = state.errorMessage

    when (state.dialogState) {
        // The general and the full-name errors use identical dialogs. Retry only calls
        // hideProgress, so the failed request is not resent from here.
        SettingsAccountViewModel.DialogState.ERROR_DIALOG -> {
            ErrorDialog(
                errorMessage,
                0.dp,
                textColor = colorResource(
                    id = R.color.fg_text_primary
                ),
                color = containerColor,
                onDismiss = { viewModel.hideDialog() },
                confirmAction = viewModel::hideProgress
            )
        }

        SettingsAccountViewModel.DialogState.FULL_NAME_ERROR -> {

            ErrorDialog(
                errorMessage,
                0.dp,
                textColor = colorResource(
                    id = R.color.fg_text_primary
                ),
                color = containerColor,
                onDismiss = { viewModel.hideDialog() },
                confirmAction = viewModel::hideProgress
            )
        }

        SettingsAccountViewModel.DialogState.FULL_NAME -> {
            EditNameDialog(
                firstName = state.firstName,
                lastName = state.lastName,
                context = context,
                textSize = dimensionResource(id = R.dimen.content_spacing),
                containerColor = containerColor,
                dismissDialog = { viewModel.hideDialog() },
                onSave = { firstName, lastName ->
                    coroutineScope.launch {
                        // Launched in the composition's coroutine scope, so the update runs after
                        // the click handler returns. It is cancelled if the screen leaves
                        // composition.
                        viewModel.updateFullName(
                            firstName = firstName,
                            lastName = lastName
                        )
                    }
                },
                onRetry = {
                    viewModel.hideDialog()
                }
            )
        }

        // Validation failures from the dialog go to showErrorMessage instead of being saved.
        SettingsAccountViewModel.DialogState.USER_NAME -> {
            EditUserNameDialogComposable(
                username = state.userName,
                context = context,
                dialogColor = containerColor,
                onDismiss = { viewModel.hideDialog() },
                onSave = { userName ->
                    coroutineScope.launch {
                        // Same scope pattern as the full-name save: the work runs in the screen's
                        // scope and ends with it.
                        viewModel.updateUserName(userName = userName)
                    }
                },
                onValidationError = { message -> viewModel.showErrorMessage(message) }
            )
        }

        SettingsAccountViewModel.DialogState.EMAIL -> {

            EditUserEmailDialogComposable(
                email = state.userAccount,
                context = context,
                dialogColor = containerColor,
                onDismiss = { viewModel.hideDialog() },
                onSave = { email ->
                    coroutineScope.launch {
                        // The result of this update is handled by the LaunchedEffect keyed on
                        // isEmailChangeSuccess in SettingsAccountScreen.
                        viewModel.updateEmail(email = email)
                    }
                },
                onValidationError = { message -> viewModel.showErrorMessage(message) }
            )
        }

        // Which height dialog appears depends on the distance unit, not the height unit. KM gets
        // the metric dialog with a centimetre suffix, and any other distance unit gets the
        // imperial dialog.
        SettingsAccountViewModel.DialogState.HEIGHT -> {
            if (state.distanceUnit == DistanceUnit.KM) {
                UserHeightDialogMetric(
                    height = state.height,
                    format = stringResource(id = R.string.cm),
                    color = containerColor,
                    onHeightChange = { height -> viewModel.updateHeight(height = height) },
                    onDismiss = { viewModel.hideDialog() },
                )
            } else {
                UserHeightDialogImperial(
                    height = state.height,
                    color = containerColor,
                    onHeightChange = { height -> viewModel.updateHeight(height = height) },
                    onDismiss = { viewModel.hideDialog() },
                )
            }
        }

        // Today's date is taken again on every recomposition and passed as the dialog's second
        // date next to the stored birthday.
        SettingsAccountViewModel.DialogState.BIRTH_DATE -> {
            val currentDate = Timestamp.Factory.now().toMillis()
            val date = Date(currentDate)
            BirthDateDialog(
                initialDate = state.birthday,
                otherDate = date,
                defaultColor = containerColor,
                onDismiss = { viewModel.hideDialog() },
                onSave = { birthDate -> ViewModelCallbackHandler(3, viewModel).invoke(birthDate) }
            )
        }
        SettingsAccountViewModel.DialogState.NO_NETWORK -> {
            // The same callback closes the dialog on dismiss and on retry
            val dismissDialog: () -> Unit = { viewModel.hideDialog() }
            NetworkRequiredDialog(
                onDismissAction = dismissDialog,
                onConfirmAction = dismissDialog
            )
        }

        else -> {

        }
    }

    // Checked separately from dialogState, so the spinner can appear with no dialog or stacked
    // over any dialog above.
    if (state.isLoading) {
        CircularLoadingDialog(
            color = contentColor
        )
    }
}

/**
 * Builds the personal information rows in a fixed order: username, email and name (only as a
 * group, when isUserInfoVisible), then birth date, which is always shown. After those come sex,
 * weight, height and wheelchair use, each behind its own visibility flag. The list is therefore
 * empty of none of these except the birth date row.
 */
@Composable
private fun createPersonalInfoOptions(
    state: SettingsAccountState,
    textColor: Color,
    viewModel: SettingsAccountViewModel,
    coroutineScope: CoroutineScope,
    dateFormatter: DateFormatter
): List<SettingsOption> {
    // The birthday's Date millis are wrapped as a Timestamp and formatted with the hyphenated date
    // format. The false flag is passed through unchanged to the formatter.
    val birthDate = dateFormatter.formatDate(
        Timestamp.Factory.fromMillis(state.birthday.time),
        DateFormatter.DateFormat._01_01_1970_HYPHENATED,
        false
    )
    // Kept in one variable because the row click and the trailing control both call it, so the two
    // cannot drift apart.
    val onWheelchairUseClicked: () -> Unit = { ViewModelActionRunner(1, viewModel)() }
    // INCH heights get the short feet label in the row title. Every other height unit is labelled
    // with CM's name, whatever the actual unit is.
    val heightUnitResId = if (state.height.unit == HeightUnit.INCH) {
        R.string.length_imperial_feet_veryshort
    } else {
        HeightUnit.CM.nameResId
    }
    // Mutable so that rows can be appended conditionally while the order stays fixed.
    val options = mutableListOf<SettingsOption>()
    // Username, email and name share this one flag, so they always appear or hide together.
    if (state.isUserInfoVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.username,
                textStyle = typography.bodyMedium,
                onClick = ViewModelActionRunner(5, viewModel),
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure2(state, textColor)
            )
        )
        options.add(
            SettingsOption(
                labelRes = R.string.email,
                textStyle = typography.bodyMedium,
                onClick = ViewModelActionRunner(12, viewModel),
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure4(state, textColor)
            )
        )
        options.add(
            SettingsOption(
                labelRes = R.string.name,
                textStyle = typography.bodyMedium,
                onClick = ViewModelActionRunner(11, viewModel),
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure6(state, textColor)
            )
        )
    }

    // Added without a visibility check, so this is the one row that is present in every case.
    options.add(
        SettingsOption(
            labelRes = R.string.day_of_birth,
            textStyle = typography.bodyMedium,
            onClick = ViewModelActionRunner(19, viewModel),
            trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure8(birthDate, textColor)
        )
    )

    // Opening the sex sheet goes through a coroutine launch, unlike the other rows, whose clicks
    // call the action runners directly.
    if (state.isSexVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.sex,
                textStyle = typography.bodyMedium,
                onClick = {
                    coroutineScope.launch { viewModel.showBottomSheet(SettingsAccountViewModel.BottomSheetState.SEX) }
                },
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure10(state, textColor)
            )
        )
    }

    // The weight row's trailing closure gets only state, not textColor, unlike its neighbours.
    if (state.isWeightVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.weight,
                textStyle = typography.bodyMedium,
                onClick = ViewModelActionRunner(20, viewModel),
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure12(state)
            )
        )
    }

    if (state.isHeightVisible) {
        // Built from two string resources at composition time, as "<height label> (<unit label>)".
        // For an INCH height, the second part is the short feet label.
        val heightTitle = "${stringResource(id = R.string.height)} (${stringResource(id = heightUnitResId)})"
        options.add(
            SettingsOption(
                title = heightTitle,
                textStyle = typography.bodyMedium,
                onClick = ViewModelActionRunner(21, viewModel),
                trailing = SettingsAccountScreenCreatePersonalInfoOptionsClosure14(state, textColor)
            )
        )
    }

    // trailing wraps the closure's construction in a lambda, so a fresh closure is made and
    // invoked each time the trailing slot composes. bottomPart is passed as an empty slot.
    if (state.isWheelchairVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.wheelchair_use,
                textStyle = typography.bodyMedium,
                onClick = onWheelchairUseClicked,
                trailing = { SettingsAccountScreenCreatePersonalInfoOptionsClosure15(
                    state,
                    textColor,
                    onWheelchairUseClicked
                )() },
                bottomPart = {}
            )
        )
    }

    return options
}

/**
 * Always returns exactly two rows, weight unit then distance unit. Their enabled flags come from
 * the caller rather than from state, and each click opens the matching bottom sheet through a
 * coroutine launch.
 */
private fun createUnitOptions(
    state: SettingsAccountState,
    isWeightUnitEnabled: Boolean,
    isDistanceUnitEnabled: Boolean,
    textColor: Color,
    viewModel: SettingsAccountViewModel,
    coroutineScope: CoroutineScope
): List<SettingsOption> {
    val weightUnitResId = state.weightUnit.nameResId
    // Any distance unit other than MILES is shown with the metric label, matching the
    // current-value label used in the distance sheet.
    val distanceUnitResId = if (state.distanceUnit == DistanceUnit.MILES) {
        R.string.distance_unit_imperial
    } else {
        R.string.distance_unit_metric
    }

    return listOf(
        SettingsOption(
            labelRes = R.string.settings_label_option_weight_unit,
            textStyle = typography.bodyMedium,
            enabled = isWeightUnitEnabled,
            onClick = {
                coroutineScope.launch { viewModel.showBottomSheet(SettingsAccountViewModel.BottomSheetState.WEIGHT_UNIT) }
            },
            trailing = SettingsAccountScreenCreateUnitOptionsClosure2(weightUnitResId, textColor)
        ),
        SettingsOption(
            labelRes = R.string.settings_label_option_distance_unit,
            textStyle = typography.bodyMedium,
            enabled = isDistanceUnitEnabled,
            onClick = {
                coroutineScope.launch { viewModel.showBottomSheet(SettingsAccountViewModel.BottomSheetState.DISTANCE_UNIT) }
            },
            trailing = SettingsAccountScreenCreateUnitOptionsClosure4(distanceUnitResId, textColor)
        )
    )
}

/**
 * Returns one row, styled with the error color, that leaves this screen through navigation instead
 * of opening a dialog. Its trailing slot is empty.
 */
@Composable
private fun createDeleteAccountOption(navController: NavController): List<SettingsOption> {
    return listOf(
        SettingsOption(
            labelRes = R.string.delete_account,
            textStyle = typography.bodyMedium.copy(color = colorResource(id = R.color.error)),
            onClick = {
                navController.navigate("delete_account")
            },
            trailing = {}
        )
    )
}
