/*
 * Handles single-value results for the client list presenter, with the branch chosen by the
 * constructor index. Index 0 opens AddClientActivity with the received contact details, and 1
 * reacts to the contacts-permission result. Index 2 hides loading and reloads clients, 3 hides
 * loading and shows a network error dialog, and any other index stops the refresh indicator. Each
 * branch casts the untyped argument to the type it expects, so passing the wrong type throws
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import android.content.Intent
import android.provider.ContactsContract
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Single-argument callbacks of the client list presenter, selected by [index].
 */
class CoachHomeClientListCallback(
    val presenter: CoachHomeClientListPresenter,
    val index: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val result = p1 as ContactRetriever.ContactDetails
                val navigator = presenter.navigator
                val intent = Intent(navigator.activity, AddClientActivity::class.java)
                // The details go under the key extra_contact_details, which AddClientActivity must
                // read with that same key.
                intent.putExtra("extra_contact_details", result)
                navigator.startActivity(intent)
            }
            1 -> {
                val result = p1 as PermissionResult
                // The picker only starts when every requested permission was granted. A partial
                // grant falls back to the empty add-client screen.
                if (result.areAllGranted()) {
                    // 13 is the request code for picking a contact
                    presenter.navigator.startActivityForResultWithTransition(
                        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        13,
                        null
                    )
                } else {
                    val navigator = presenter.navigator
                    navigator.startActivity(Intent(navigator.activity, AddClientActivity::class.java))
                }
            }
            2 -> {
                val fragment = presenter.view
                fragment.hideLoading()
                presenter.refreshClients()
            }
            3 -> {
                val fragment = presenter.view
                fragment.hideLoading()
                fragment.dialogFactory.getMessageDialogFromResource(R.string.signuplogin_error_network_message).show()
            }
            else -> {
                val fragment = presenter.view
                // The refresh indicator is only hidden while a search bar is shown; otherwise
                // nothing happens.
                if (fragment.hasSearchBar()) {
                    fragment.hideRefreshing()
                }
            }
        }
    }
}
