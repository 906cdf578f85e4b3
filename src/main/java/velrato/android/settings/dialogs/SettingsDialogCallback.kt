/*
 * One callback type whose work is chosen by index. Its five untyped constructor slots and the
 * invoke argument are cast to different types for each case. Case 0 filters e-mail input into a
 * text field state. Cases 1 to 3 attach listener objects to a club sharing button or to
 * bottom-sheet contents. Any other index resolves a tap at a text offset into a deep link, a
 * mapped URI, an external link, or a fallback callback. Callers must pass the exact types the
 * chosen index casts to, or invoke throws ClassCastException.
 */
package velrato.android.settings.dialogs

import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.text.SpannableStringBuilder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ClubSharingButtonListener
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.DeviceConnectionBottomSheetDeviceConnectionBottomSheetListenerClosure
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.FitzonePermissionBottomSheetFitzonePermissionBottomSheetListenerClosure
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
class SettingsDialogCallback(
    val tempText: Any,
    val filters: Any,
    val isValid: Any,
    val showErrorMessage: Any,
    val context: Any,
    val index: Int
) : (Any?) -> Unit {

    /**
     * The argument is a String for index 0, a view or content object for 1 to 3, and an Int
     * character offset for every other index.
     */
    override fun invoke(navigatorExternalDevices: Any?) {
        when (index) {
            0 -> {
                var filteredEmail = navigatorExternalDevices as String

                // In this case tempText holds the custom filter, filters the length filter,
                // isValid the error callback, showErrorMessage a Context and context the field
                // state.
                val customFilter = tempText as CustomInputFilter
                val lengthFilter = filters as InputFilter.LengthFilter

                // Runs the input through both filters; a changed result means characters were rejected.
                for (filter in arrayOf(customFilter, lengthFilter)) {
                    // The destination is empty with dstart and dend at 0, so LengthFilter measures
                    // the whole input. A null return means the filter accepted the text unchanged,
                    // which keeps the current value. For example, with a maximum of 5, "abcdefg"
                    // becomes "abcde".
                    filteredEmail = filter.filter(
                        filteredEmail, 0, filteredEmail.length, SpannableStringBuilder(), 0, 0
                    )?.toString() ?: filteredEmail
                }

                // The error is raised before the state is written. The field always receives the
                // filtered text, even when characters were dropped.
                if (filteredEmail != navigatorExternalDevices) {
                    val errorMessage = (showErrorMessage as Context).getString(R.string.validate_enter_email)
                    (isValid as (String) -> Unit)(errorMessage)
                }

                (context as MutableState<TextFieldValue>).value =
                    TextFieldValue(filteredEmail)

            }
            1 -> {
                val clubSharingButton = navigatorExternalDevices as ClubSharingButton

                filters as HeartRateSessionState
                isValid as GpsTrackingState
                showErrorMessage as GpsTrackingViewModel
                context as GpsTrackerActivity

                clubSharingButton.setListener(ClubSharingButtonListener(
                    filters,
                    isValid,
                    showErrorMessage,
                    context
                ))
                (tempText as Ref.ObjectRef<ClubSharingButton>).element = clubSharingButton
            }
            2 -> {
                val deviceContent = navigatorExternalDevices as DeviceConnectionBottomSheetContent

                tempText as CoroutineScope
                filters as NavigatorExternalDevices
                isValid as GpsTrackingViewModel
                showErrorMessage as SheetState
                context as GpsTrackerActivity

                // The closure also receives deviceContent itself, so its listener can act on the
                // same content it was installed on.
                deviceContent.setup(
                    DeviceConnectionBottomSheetDeviceConnectionBottomSheetListenerClosure(
                        tempText,
                        filters,
                        isValid,
                        showErrorMessage,
                        deviceContent,
                        context
                    )
                )
            }
            3 -> {
                val content = navigatorExternalDevices as ObvadorSelectionBottomSheetContent

                tempText as CoroutineScope
                filters as GpsTrackingViewModel
                isValid as SheetState
                showErrorMessage as GpsTrackingState
                context as GpsTrackerActivity

                val listener = FitzonePermissionBottomSheetFitzonePermissionBottomSheetListenerClosure(
                    tempText,
                    filters,
                    isValid,
                    showErrorMessage,
                    context
                )
                content.listener = listener
                // Each setup clears any previous zone choice and turns selection off, so reused
                // content starts from the same state.
                content.selectedZoneId = null
                content.isSelectionEnabled = false
            }
            else -> {
                val offset  = navigatorExternalDevices as Int
                val annotatedString = tempText as AnnotatedString

                // Only annotations whose range covers the tapped offset are returned. When several
                // overlap, the first one wins.
                val annotation =
                    annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                // A tap that hits no annotation runs the no-argument callback held in context
                // instead.
                if (annotation != null) {
                    // The prefix is removed only to check whether the link is a supported deep
                    // link. The handler is given the full annotation item, not the annotated
                    // text.
                    val deepLink = if (annotation.item.startsWith("exampleapp://app.example")) {
                        annotation.item.substringAfter("exampleapp://app.example")
                    } else {
                        annotation.item
                    }
                    if (DeeplinkHandler.isSupportedDeeplink(Uri.parse(deepLink))) {
                        val uri =
                            Uri.parse(
                                annotation.item
                            )
                        (filters as DeeplinkHandler).handleDeepLink(uri, null)
                    } else {
                        // Unsupported links are looked up by the full annotation item in the
                        // optional URI map. Without a match, openUri receives deepLink, which is
                        // the text after the prefix whenever the prefix was present.
                        val uris = isValid as Map<String, Uri>?
                        if (uris != null && uris.containsKey(annotation.item)) {
                            (filters as DeeplinkHandler).handleDeepLink(uris[annotation.item]!!, null)
                        } else {
                            (showErrorMessage as UriHandler).openUri(deepLink)
                        }
                    }
                } else {
                    (context as () -> Unit)()
                }
            }
        }
    }
}
