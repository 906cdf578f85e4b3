/*
 * Renders the account deletion screen from a state object that the view model supplies. Error
 * dialogs are picked from the state's dialog kind and shown alongside a Scaffold. The Scaffold's
 * body shows one of three things: a no-network view, a loading spinner, or scrollable warning
 * content. When the state carries a verification code, the user types into a local text field and
 * presses the delete button, which passes the typed text to the view model from a coroutine. While
 * deletion runs, a progress dialog covers the content. Dialog actions either clear the dialog
 * through the view model or leave through the caller's back callback.
 */
package velrato.android.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountState.DialogState
import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountViewModel
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.NetworkRequiredDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.extensions.Keyboard
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyboardAsState
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.extensions.keyline2
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.edittext.RoundedBackgroundEditText
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

/**
 * Every branch below reads the single state value taken from subscribeToState at the top.
 * onBackPressed serves both the top bar's back action and the exit path when the deletion
 * parameters fail to load.
 */
@Composable
fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    onBackPressed: () -> Unit,
) {
    val state = viewModel.subscribeToState()
    // One scroll state is shared by the no-network view and the content column, and the keyboard
    // effect below also moves it, so all three act on the same scroll position.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardState by keyboardAsState()
    // The Boolean is the effect key, so the effect restarts only when the keyboard flips between
    // open and closed, not on every recomposition.
    val isKeyboardOpened = keyboardState == Keyboard.Opened

    val primaryColor = primaryColor()
    val brandColor = accentColor()

    // Keeps the code input visible while the keyboard is open.
    LaunchedEffect(isKeyboardOpened) {
        // Closing the keyboard does nothing, so the column keeps whatever scroll position it had.
        if (isKeyboardOpened) {
            // maxValue is the bottom of the column, where the code field and delete button sit
            // when a code is present.
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // remember has no keys, so the initial text comes from verificationCode only on first
    // composition. If the code is null then, the field starts as "" and later state changes do not
    // refill it. If the code is 123456 at first, the field starts as "123456". After that, only
    // typing changes the field.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(state.verificationCode?.toString() ?: "")) }

    // Only these three dialog kinds draw anything. Every other value falls to the else branch and
    // shows no dialog.
    when (state.dialogState) {
        // A failed deletion keeps the user on the screen. Both the outside dismiss and the right
        // button only clear the dialog, so the code field and button stay usable for another
        // attempt.
        DialogState.ERROR_DELETE_ACCOUNT -> {
            BrandAwareAlertDialog(
                titleRes = R.string.error,
                onDismissRequest = {
                    viewModel.dismissDialog()
                },
                dialogMainComponent = {
                    Text(
                        text = state.errorMessage.orEmpty(),
                        color = colorResource(id = R.color.fg_text_primary)
                    )
                },
                hideDismissButton = true,
                defaultColor = brandColor,
                onRightButtonClicked = {
                    return@BrandAwareAlertDialog viewModel.dismissDialog()
                }
            )
        }

        // If loading the parameters failed, there is no content to show, so both the dismiss and
        // the button leave the screen through onBackPressed instead of clearing the dialog.
        DialogState.ERROR_LOADING_PARAMETERS -> {
            BrandAwareAlertDialog(
                titleRes = R.string.error,
                onDismissRequest = {
                    onBackPressed.invoke()
                },
                dialogMainComponent = {
                    Text(
                        text = state.errorMessage.orEmpty(),
                        color = colorResource(id = R.color.fg_text_primary)
                    )
                },
                hideDismissButton = true,
                defaultColor = brandColor,
                onRightButtonClicked = {
                    onBackPressed.invoke()
                }
            )
        }

        // Both actions of the network dialog only clear it. Whether the body shows the no-network
        // view still depends on isNetworkAvailable.
        DialogState.NETWORK_ERROR -> {
            NetworkRequiredDialog(
                onDismissAction = {
                    viewModel.dismissDialog()
                },
                onConfirmAction = {
                    viewModel.dismissDialog()
                },
                accentColor = brandColor
            )
        }

        else -> Unit
    }

    // The status and navigation bar insets are applied to the whole Scaffold, so the top bar and
    // body both sit inside the system bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            VgTopAppBar {
                onBackPressed.invoke()
            }
        },
        containerColor = colorResource(id = R.color.bg_screen_primary),
    ) { innerPadding ->
        when {
            // The order of these checks matters. A missing network is tested first, so it hides
            // both the spinner and the content even while parameters are still loading.
            !state.isNetworkAvailable -> {
                NoNetworkState(color = primaryColor, scrollState = scrollState)
            }

            state.isLoadingDeleteAccountParameters -> {
                // The Box fills the screen with the screen background. The loader is centered
                // through its own align modifier, not through the Box's TopStart alignment.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.bg_screen_primary)),
                    contentAlignment = Alignment.TopStart
                ) {
                    BrandAwareLoader(
                        modifier = Modifier.align(Alignment.Center),
                        spinnerTint = primaryColor
                    )
                }
            }

            else -> {
                // verticalScroll comes before padding(innerPadding), so the inner padding is part
                // of the scrolled content and moves with it rather than staying fixed under the
                // top bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(innerPadding)
                        .background(colorResource(id = R.color.bg_screen_primary)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.account_deletion),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp, horizontal = keyline1),
                        color = colorResource(id = R.color.fg_text_primary),
                        textAlign = TextAlign.Center,
                        style = typography.displayMedium.copy(fontWeight = FontWeight.Bold)
                    )

                    Text(
                        text = stringResource(id = R.string.account_deletion_warning),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = labelSpacing)
                            .padding(horizontal = keyline1)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.fg_text_secondary),
                        textAlign = TextAlign.Center,
                        style = typography.bodyMedium,
                    )

                    // The club section appears only when the state lists at least one club name.
                    // An empty list skips the heading, the text and the spacer before them.
                    if (state.clubNames.isNotEmpty()) {
                        // Each name is kept as is and placed on its own line. For example,
                        // ["North", "South"] becomes "North\nSouth".
                        val displayedClubNames = state.clubNames.joinToString(separator = "\n") {
                            it
                        }
                        // The description and the name list share one Text. A newline separates
                        // them, so the names start on the line after the description.
                        val clubAnnotatedString = buildAnnotatedString {
                            append(stringResource(R.string.account_deletion_club_warning_description))
                            append("\n")
                            append(displayedClubNames)
                        }

                        Spacer(Modifier.size(keyline1Plus8Dp))
                        Text(
                            text = stringResource(id = R.string.account_deletion_club_warning_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = labelSpacing)
                                .padding(horizontal = keyline1),
                            color = colorResource(id = R.color.fg_text_primary),
                            style = typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)
                        )

                        Text(
                            text = clubAnnotatedString,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = labelSpacing)
                                .padding(horizontal = keyline1),
                            color = colorResource(
                                id = R.color.fg_text_primary
                            ),
                            style = typography.labelLarge,
                        )
                    }

                    // The subscription heading and description always show, whether or not clubs
                    // are listed.
                    Spacer(Modifier.size(keyline1Plus8Dp))
                    Text(
                        text = stringResource(id = R.string.subscriptions),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = labelSpacing)
                            .padding(horizontal = keyline1),
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)
                    )

                    Text(
                        text = stringResource(id = R.string.account_deletion_subscription_warning_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = labelSpacing)
                            .padding(horizontal = keyline1),
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.labelLarge,
                    )

                    Spacer(Modifier.size(keyline1Plus8Dp))

                    // Without a verification code, the screen stops after the warnings, and no
                    // input or delete button is offered.
                    if (state.verificationCode != null) {
                        // The code is shown large in the error color above the field where the
                        // user must type it.
                        Text(
                            text = state.verificationCode.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = keyline1),
                            color = colorResource(id = R.color.error),
                            textAlign = TextAlign.Center,
                            style = typography.displayLarge.copy(fontWeight = FontWeight.Bold)
                        )

                        Spacer(Modifier.size(keyline1Plus8Dp))

                        Text(
                            text = stringResource(id = R.string.account_deletion_confirm_code_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = contentSpacing)
                                .padding(horizontal = keyline1),
                            color = colorResource(id = R.color.fg_text_primary),
                            style = typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)
                        )

                        // The field receives the MutableState itself and writes each edit back
                        // into it. That keeps the typed text in this screen rather than in the
                        // view model until the button is pressed. isError comes from the state, so
                        // the view model decides when the input is marked wrong.
                        RoundedBackgroundEditText(
                            modifier = Modifier.padding(horizontal = keyline1),
                            inputValue = textFieldValue,
                            onValueChange = { textFieldValue.value = it },
                            placeholder = "000000",
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                            isError = state.shouldShowInputErrorState,
                            textStyle = typography.bodyLarge.copy(color = colorResource(id = R.color.fg_text_primary)),
                        )

                        Spacer(modifier = Modifier.size(keyline1Plus8Dp))
                        RoundedActionButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = keyline1, horizontal = keyline2),
                            variant = R.string.delete_account,
                            containerColor = colorResource(id = R.color.error),
                            onClick = {
                                coroutineScope.launch {
                                    // The raw field text is sent as it stands, including an empty
                                    // string, with no length or digit check here. The coroutine
                                    // uses the composition's scope, so it is cancelled if the
                                    // screen leaves composition.
                                    viewModel.sendDeleteAccountRequest(textFieldValue.value.text)
                                }
                            }
                        )
                        // This trailing space lets the button be scrolled clear of the bottom edge
                        // of the screen.
                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.list_item_height_activity)))
                    }
                }
            }
        }

        // This sits outside the body's when, so the progress dialog shows over whichever branch is
        // active, including the no-network and loading views.
        if (state.isDeleteAccountInProgress) {
            CircularLoadingDialog(message = R.string.deleting_your_account, color = primaryColor)
        }
    }
}
