/*
 * Renders the privacy settings screen from the state that the view model exposes. It picks a
 * loader, a no-network placeholder or the option list. It also pops back once a save succeeds. The
 * options list comes from createPrivacyOptions, and each row is wired to the view model.
 * CreateOptionBottomSheets then shows a single-choice sheet for whichever option the state marks
 * as open, sends the picked value back through onChangePrivacyOptionValue, and hides the sheet.
 * The screen owns the sheet state and the coroutine scope and hands both to the sheet code, so the
 * hide animation and the visibility flag stay in step.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import velrato.android.common.domain.api.ApiResult
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.ErrorDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.util.showInfoDialog
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.DISPLAY_NAME_ONLY
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.EMPLOYEES_OF_MY_CLUB
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.EVERYBODY
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.EVERYONE_OF_MY_CLUB
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.FIRST_NAME_ONLY
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.FOLLOWERS_OF_FOLLOWERS
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.FULL_NAME
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.NOBODY
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.NOT_VISIBLE
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.PEOPLE_I_FOLLOW
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.VISIBLE
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.UserPrivacySettingsValueOption.VISIBLE_FOR_CLUB

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsPrivacyScreen(
    viewModel: SettingsPrivacyViewModel,
    goBack: () -> Unit
) {
    // Read on every recomposition; every branch below, the sheets and the top bar actions all
    // render from this one snapshot.
    val state = viewModel.subscribeToState()
    val scrollState = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Both flags are only written, by the callbacks passed to CreateOptionsView and showInfoDialog
    // further down.
    val isLoading = remember { mutableStateOf(false) }
    val isInfoDialogVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet moves only between hidden and fully
    // expanded. The same object goes to CreateOptionBottomSheets, so its hide() call animates this
    // sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Resolved once per composition and passed down, so the helpers below do not look the colours
    // up again.
    val primaryColor = primaryColor()
    val accentColor = accentColor()

    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one is added. onDispose detaches the observer when the screen leaves composition, so the
    // lifecycle no longer holds a reference to the view model.
    DisposableEffect(lifecycleOwner) {
        val observer = SettingsPrivacyLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The system back gesture takes the same exit as the top bar's close icon.
    BackHandler { goBack() }

    // Keyed on the flag, so the effect only restarts when the value changes. goBack runs once when
    // the flag turns true, not on every recomposition while it stays true.
    LaunchedEffect(state.isSuccessfullySaved) {
        if (state.isSuccessfullySaved) {
            goBack()
        }
    }

    // The status-bar and navigation-bar insets are applied to the whole Scaffold, top bar
    // included.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.privacy),
                iconRes = R.drawable.ic_close,
                elevated = scrollState.value > 0,
                actions = { SettingsPrivacyScreenSettingsPrivacyScreenClosure4x1(state, viewModel, accentColor).invoke(this) },
                onBackNavigationButtonClicked = goBack
            )
        },
        containerColor = colorResource(id = R.color.bg_screen_primary),
        content = { innerPadding ->
            state.CreateOptionBottomSheets(
                viewModel = viewModel,
                accentColor = accentColor,
                primaryColor = primaryColor,
                bottomSheetState = sheetState,
                scope = scope
            )

            when {
                // The bottom sheets are composed above and outside this when, so an open sheet is
                // not tied to the branch chosen here. Loading is checked first, so while a request
                // is in flight the loader shows even without a network connection.
                state.privacyApiResult == ApiResult.Loading -> {
                    // The Box centres the Row horizontally, and the Row fills the height so the
                    // loader can align itself to the vertical centre.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Tinted with the primary colour, the same colour used by the
                            // placeholder and the list.
                            BrandAwareLoader(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                spinnerTint = primaryColor
                            )
                        }
                    }
                }

                // Reached only when the result is not Loading. It shares scrollState with the top
                // bar, so the bar's elevation still follows scrolling here.
                !state.hasNetworkConnection -> {
                    NoNetworkState(
                        color = primaryColor,
                        scrollState = scrollState,
                    )
                }

                else -> {
                    // Because padding(innerPadding) comes after verticalScroll, the Scaffold inset
                    // is applied to the scrolled content and scrolls with it. The background and
                    // size apply to the fixed viewport.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .background(colorResource(id = R.color.bg_screen_primary))
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(innerPadding)
                    ) {
                        // Renders only for a Success result; for the other results this draws
                        // nothing inside the column.
                        state.CreateOptionsView(viewModel, primaryColor) {
                            isLoading.value = it
                        }
                        // Composed on each pass with the same state; its callback reports
                        // visibility through isInfoDialogVisible.
                        state.showInfoDialog(
                            context,
                            viewModel,
                            accentColor
                        ) { isInfoDialogVisible.value = it }

                        // Stays in composition for as long as isSavingChanges is true, so the wait
                        // dialog covers the list during a save.
                        if (state.isSavingChanges)
                            CircularLoadingDialog(
                                R.string.please_wait,
                                primaryColor,
                                isVisible = true
                            )
                        // The dialog shows for any errorMessage other than the empty string.
                        // Because onDismiss does nothing, it only goes away through its confirm
                        // action or through a state change that clears the message.
                        if (state.errorMessage != "") {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                ErrorDialog(
                                    errorMessage = state.errorMessage,
                                    0.dp,
                                    textColor = colorResource(id = R.color.fg_text_primary),
                                    color = accentColor,
                                    confirmAction = SettingsPrivacyActionHandler(viewModel, 9),
                                    onDismiss = {}
                                )
                            }
                        }
                    }
                }
            }
        }
    )

}


/**
 * Draws content only for a Success result. Error, Loading and null draw nothing, and the screen's
 * own when handles the loader and no-network cases. triggerLoading(false) runs during composition,
 * so it fires again on every recomposition while the result is Success.
 */
@Composable
internal fun SettingsPrivacyState.CreateOptionsView(
    viewModel: SettingsPrivacyViewModel,
    primaryColor: Color,
    triggerLoading: (Boolean) -> Unit
) {
    when (privacyApiResult) {
        is ApiResult.Success -> {
            triggerLoading(false)
            // Club members get the description plus an extra label spacing, so the list sits two
            // spacings below the top for them and one spacing for everyone else.
            if (isInClub) {
                BottomDescription(stringResource(id = R.string.privacy_settings_description))
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.label_spacing)
                    )
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.label_spacing)))

            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(initialAlpha = 0.2f),
                exit = fadeOut(targetAlpha = 0f)
            ) {
                // The options list is rebuilt from the current state each time this recomposes, so
                // row labels and values follow state changes without separate caching.
                SettingsListCard(options = createPrivacyOptions(viewModel, primaryColor))
            }
            // Leaves a keyline gap below the card so the last row does not sit against the bottom
            // edge.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.keyline1)))
        }

        is ApiResult.Error -> {
        }

        ApiResult.Loading -> {
        }

        null -> {
        }
    }
}


/**
 * Builds the ordered list of privacy rows. Each row gets a PrivacyOptionSelectAction with a fixed
 * index from 0 to 7. That index names the row, not its position: with isNonFitness true, rows 3, 4
 * and 6 are left out, so the list holds rows 0, 1, 2 and 5, plus 7 when the leaderboard is
 * enabled. That is four or five entries, compared with up to eight otherwise.
 */
@Composable
internal fun SettingsPrivacyState.createPrivacyOptions(
    viewModel: SettingsPrivacyViewModel,
    primaryColor: Color
): List<SettingsOption> {
    val options = mutableListOf<SettingsOption>()

    // Read here because LocalContext is only reachable from a composable. It is passed into every
    // bottomPart builder below.
    val context = LocalContext.current

    // A true value here removes the nutrition, progress and activity rows, so read it as "hide
    // those rows" whatever the local name suggests.
    val isPrivacyChamberVisible =
        isNonFitness
    // The leaderboard row is added only when this is true; the two flags act independently.
    val isLeaderboardPrivacyChamberVisible =
        isFitpointsFrontendEnabled

    // Every row is highlighted and uses the same text style. Only the label, the selection index
    // and the trailing and bottom-part builders differ from row to row.
    options.add(
        SettingsOption(
            labelRes = R.string.privacy_visible_name_title,
            textStyle = typography.bodyMedium,
            onClick = PrivacyOptionSelectAction(viewModel, this, 0),
            highlighted = true,
            trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure2(viewModel),
            bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure3(viewModel, this, context, primaryColor)
        )
    )
    options.add(
        SettingsOption(
            labelRes = R.string.privacy_fit_profile_title,
            textStyle = typography.bodyMedium,
            onClick = PrivacyOptionSelectAction(viewModel, this, 1),
            highlighted = true,
            trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure5(viewModel),
            bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure6(viewModel, this, context, primaryColor)
        )
    )
    options.add(
        SettingsOption(
            labelRes = R.string.privacy_profile_post_and_follow_title,
            textStyle = typography.bodyMedium,
            onClick = PrivacyOptionSelectAction(viewModel, this, 2),
            highlighted = true,
            trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure8(viewModel),
            bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure9(viewModel, this, context, primaryColor)
        )
    )
    // Each hidden row has its own if with the same condition, so rows keep the order in which they
    // are added.
    if (!isPrivacyChamberVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.privacy_nutrition_updates_title,
                textStyle = typography.bodyMedium,
                onClick = PrivacyOptionSelectAction(viewModel, this, 3),
                highlighted = true,
                trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure11(viewModel),
                bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure12(viewModel, this, context, primaryColor)
            )
        )
    }
    // Same condition as the nutrition row; both appear or both are omitted.
    if (!isPrivacyChamberVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.privacy_progress_and_challenges_title,
                textStyle = typography.bodyMedium,
                onClick = PrivacyOptionSelectAction(viewModel, this, 4),
                highlighted = true,
                trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure14(viewModel),
                bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure15(viewModel, this, context, primaryColor)
            )
        )
    }
    // Always present, between the progress row and the activity row.
    options.add(
        SettingsOption(
            labelRes = R.string.privacy_followers_title,
            textStyle = typography.bodyMedium,
            onClick = PrivacyOptionSelectAction(viewModel, this, 5),
            highlighted = true,
            trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure17(viewModel),
            bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure18(viewModel, this, context, primaryColor)
        )
    )
    // The third row controlled by isNonFitness.
    if (!isPrivacyChamberVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.privacy_activity_updates_title,
                textStyle = typography.bodyMedium,
                onClick = PrivacyOptionSelectAction(viewModel, this, 6),
                highlighted = true,
                trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure20(viewModel),
                bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure21(viewModel, this, context, primaryColor)
            )
        )
    }
    // Index 7 is the last row, added after all the others when present.
    if (isLeaderboardPrivacyChamberVisible) {
        options.add(
            SettingsOption(
                labelRes = R.string.privacy_leaderboard_title,
                textStyle = typography.bodyMedium,
                onClick = PrivacyOptionSelectAction(viewModel, this, 7),
                highlighted = true,
                trailing = SettingsPrivacyScreenCreatePrivacyOptionsClosure23(viewModel),
                bottomPart = SettingsPrivacyScreenCreatePrivacyOptionsClosure24(viewModel, this, context, primaryColor)
            )
        )
    }
    // The mutable list is returned as a read-only List, so callers only see the rows built above.
    return options
}


/**
 * The receiver is an option's label string resource id, not the option itself. The when takes the
 * first branch whose id matches, so options that share an id resolve to the earlier branch. The
 * three name-display options and any unknown id return null, which the sheets use to drop the icon
 * column (see takeIf below).
 */
internal fun Int.getVisibilityIconResId(): Int? = when (this) {
    // NOT_VISIBLE and NOBODY both use the lock icon. EVERYONE_OF_MY_CLUB, EVERYBODY and VISIBLE
    // all use the globe.
    NOT_VISIBLE.nameResId -> R.drawable.ic_lock
    VISIBLE_FOR_CLUB.nameResId -> R.drawable.ic_home
    DISPLAY_NAME_ONLY.nameResId, FIRST_NAME_ONLY.nameResId, FULL_NAME.nameResId -> null
    NOBODY.nameResId -> R.drawable.ic_lock
    PEOPLE_I_FOLLOW.nameResId -> R.drawable.person_add
    FOLLOWERS_OF_FOLLOWERS.nameResId -> R.drawable.followers
    EMPLOYEES_OF_MY_CLUB.nameResId -> R.drawable.community_employees
    EVERYONE_OF_MY_CLUB.nameResId -> R.drawable.ic_globe
    EVERYBODY.nameResId -> R.drawable.ic_globe
    VISIBLE.nameResId -> R.drawable.ic_globe
    else -> null
}

/**
 * Composes nothing unless isBottomSheetVisible is true; bottomSheetOptions then picks the sheet.
 * Leaderboard uses visibilityOptions, post-and-follow uses postAndFollowOptions, and visible name
 * uses nameVisibilityOptions. Fit profile, nutrition, progress, followers and activity share
 * generalOptions. Every branch builds the labels from the same list that onItemClicked indexes
 * into, so a clicked index maps back to the option that was shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsPrivacyState.CreateOptionBottomSheets(
    viewModel: SettingsPrivacyViewModel,
    accentColor: Color,
    primaryColor: Color,
    bottomSheetState: SheetState,
    scope: CoroutineScope
) {
    if (isBottomSheetVisible) {

        // Starts the hide animation in the screen's scope and clears the view model's flag only
        // after that coroutine completes. invokeOnCompletion also runs if the coroutine is
        // cancelled; the isVisible check then leaves the flag set while the sheet is still
        // showing. If the flag were cleared first, the sheet would leave composition before it
        // finished animating out.
        val hideBottomSheet: () -> Unit = {
            scope
                .launch { bottomSheetState.hide() }
                .invokeOnCompletion {
                    if (!bottomSheetState.isVisible) {
                        viewModel.setIsBottomSheetVisible(false)
                    }
                }
        }

        // Any other value, null included, takes the else branch, so nothing is drawn even though
        // the visibility flag is set.
        when (bottomSheetOptions) {
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.LEADERBOARD -> {
                // The same list is used for the labels, the icons, the selected index and the
                // click lookup, which keeps the four aligned.
                val options = visibilityOptions
                // selectedIndex comes from indexOf, so it is -1 when the current valueOption is
                // not in this list, and no item is preselected then. The takeIf passes icons only
                // if every option yields one. For example, if one of five options maps to null,
                // mapNotNull returns four icons, the sizes differ, and null is passed, so the
                // icons cannot shift against the labels.
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_leaderboard_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(visibilityOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Same layout as the leaderboard sheet but backed by generalOptions. The click handler
            // reads the property again rather than the local, and both refer to the same state
            // snapshot.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.ACTIVITY_UPDATES -> {
                val options = generalOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_activity_updates_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(generalOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Shares generalOptions with the activity, progress, nutrition and fit-profile sheets;
            // only the title differs.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.FOLLOWERS_AND_FOLLOWING -> {
                val options = generalOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_followers_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(generalOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Identical to the other generalOptions sheets except for its title resource.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.PROGRESS_GRAPHS_AND_CHALLENGES -> {
                val options = generalOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_progress_and_challenges_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(generalOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Reachable only through a row that createPrivacyOptions adds when isNonFitness is
            // false.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.NUTRITION_UPDATES_AND_AWARDS -> {
                val options = generalOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_nutrition_updates_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(generalOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // The only sheet backed by postAndFollowOptions; its icons come out of the same
            // all-or-none check.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.POST_AND_FOLLOW -> {
                val options = postAndFollowOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_profile_post_and_follow_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(postAndFollowOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Same generalOptions list and click path as the followers sheet.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.FIT_PROFILE -> {
                val options = generalOptions
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_fit_profile_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = options.mapNotNull { it.nameResId.getVisibilityIconResId() }.takeIf { it.size == options.size },
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(generalOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            // Passes null for the icons directly. The name-display options all map to null in
            // getVisibilityIconResId, so the takeIf check would yield null anyway.
            SettingsPrivacyViewModel.PrivacyBottomSheetOptions.VISIBLE_NAME -> {
                val options = nameVisibilityOptions
                // The index comes from nameVisibilityOptions, so a valueOption from another list
                // gives -1 here and nothing is preselected.
                SingleChoiceBottomSheetContent(
                    sheetState = bottomSheetState,
                    titleRes = R.string.privacy_visible_name_title,
                    items = ArrayList(options.map { stringResource(id = it.nameResId) }),
                    selectedItems = null,
                    selectedIndex = options.indexOf(valueOption),
                    textColor = accentColor,
                    clearColor = primaryColor,
                    onDismiss = { viewModel.onCustomBottomSheetClosed() },
                    onItemClicked = { updatedIndex: Int ->
                        viewModel.onChangePrivacyOptionValue(nameVisibilityOptions[updatedIndex])
                        hideBottomSheet()
                    }
                )
            }

            else -> {
                // Do nothing
            }
        }
    }
}
