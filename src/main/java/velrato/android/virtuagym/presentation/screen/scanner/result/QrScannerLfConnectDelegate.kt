/*
 * Shows the result of an LF Connect attempt started from a QR scan. QrContentRouter stores a
 * processing dialog in the dialog field, and showConnectError cancels it before showing an error
 * dialog. When a usable redirect URL is given, the dialog is a prompt whose OK button opens the
 * external connections overview. Without one, it is a plain titled message.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.app.Dialog
import android.content.Context
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Fields are filled by member injection; showConnectError needs them set first.
 */
class QrScannerLfConnectDelegate @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var qrCodeRequester: QrCodeRequester

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var context: Context

    /**
     * Set by QrContentRouter before the request starts; stays null if the request is made some
     * other way.
     */
    var dialog: MessageDialog? = null

    /**
     * Called by LfConnectResponseHandler on every failure path, with either argument possibly
     * null.
     */
    fun showConnectError(errorMessage: String?, redirectUrl: String?) {
        val networkErrorMessage = resourceRetriever.getString(R.string.signuplogin_error_network_message)
        // A null message, as for a timeout or no network, becomes the network error text.
        val message: String = errorMessage ?: networkErrorMessage

        // Closes the "processing" dialog first so it does not stay on screen behind the error.
        dialog?.cancel()

        // The literal "null" is rejected as well, which can come from a JSON body holding a null
        // value read with getString; the URL's value itself is never opened here, only tested.
        if (redirectUrl != null && redirectUrl.isNotBlank() && redirectUrl != "null") {
            // The redirect only selects this prompt; OK opens the connections overview, not the
            // redirect URL.
            dialogFactory.getPromptDialogWithMessageAndTitle(message, R.string.connect, R.string.error).apply {
                listener =
                    object : OkCancelDialog.Listener {
                        override fun onCancelClicked(dialog: Dialog?) {
                            dialog?.cancel()
                        }

                        override fun onOkClicked(dialog: Dialog?) {
                            // Opens the overview filtered to external connections, where the LF
                            // Connect link can be made.
                            val filter = ConnectionListFilterItem.ConnectionFilter.EXTERNAL_CONNECTIONS
                            navigator.startActivityWithTransition(
                                ConnectionOverviewActivity.createIntent(navigator.activity, filter),
                                ActivityTransition.PUSH_IN_FROM_RIGHT,
                            )
                            // Dismissed after navigation starts, so the prompt does not remain
                            // when the user returns.
                            dialog?.cancel()
                        }
                    }
            }
        } else {
            // Without a redirect the dialog only informs, with no action to take.
            dialogFactory.getMessageDialogWithTitle(context.getString(R.string.error), message)
        }.show()
    }
}
