/*
 * Handles taps on rows of the coach's client list by calling into the fragment's presenter. A tap
 * removes the client directly unless freemium coaching is on and the client count is above the
 * membership maximum. In that case a prompt appears first. Confirming it unsubscribes the client
 * remotely, deletes the client locally and reports success or failure back to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import android.app.Dialog
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.pro.huxsport.R

class CoachHomeClientListFragmentInitRecyclerViewClosure(val fragment: CoachHomeClientListFragment) : CoachClientListAdapter.ItemClickListener {

    /**
     * The list has no selection mode, so nothing checks a row here; a tap acts.
     */
    override fun onItemChecked(item: CoachClientListItem) {
    }

    /**
     * Inside the with block, names such as clubFeatures, coachMembership, clientsAmount, view and
     * subscriptions all resolve against the presenter.
     */
    override fun onItemClicked(item: CoachClientListItem) {
        with(fragment.presenter) {
            val clientIsFreemium = clubFeatures.isFreemiumCoaching()
            val client = item.coachClient

            // With freemium coaching off, the tap removes the client at once, with no prompt.
            if (!clientIsFreemium) {
                removeClient(client)
                return
            } else {
                val freemiumMembership = coachMembership
                val numberOfMaxFreemiumClients = freemiumMembership.maxClients
                // Only when the coach has more clients than the membership allows does tapping a
                // client prompt for an unsubscribe; at or under the limit the client is removed
                // like a non-freemium one.
                if (clientsAmount > numberOfMaxFreemiumClients) {
                    // The message joins two strings with a space: the max-clients warning,
                    // formatted with the limit, then the unsubscribe question, formatted with the
                    // client's full name.
                    val warning = "${view.resources.getString(R.string.freemium_warning_max_clients, numberOfMaxFreemiumClients.toString())} ${view.resources.getString(R.string.want_to_unsubscribe, client.fullName)}"
                    view.dialogFactory.getPromptDialogWithMessageAndTitle(warning, R.string.unsubscribe, null).apply {
                        listener = object : OkCancelDialog.Listener {
                            override fun onCancelClicked(okCancelDialog: Dialog?) {
                                okCancelDialog?.dismiss()
                            }

                            override fun onOkClicked(okCancelDialog: Dialog?) {
                                // The loading dialog goes up before the chain starts. The chain
                                // passes the unsubscribe result to deleteClientLocally and then
                                // maps it to Unit, so the success handler receives no data.
                                view.showLoadingDialog()
                                // Adding the subscription to the presenter's subscriptions keeps
                                // it tracked with the presenter's other work.
                                subscriptions.add(
                                    clientUnsubscribeInteractor.unsubscribe(client)
                                        .flatMap { clientUnsubscribeInteractor.deleteClientLocally(it) }
                                        .map { Unit }
                                        .applySchedulers()
                                        .subscribe(
                                            { view.presenter.clientUnsubscribed() },
                                            { view.presenter.generalError() }
                                        )
                                )
                                // The dialog is dismissed right after subscribing, without waiting
                                // for the unsubscribe to finish.
                                okCancelDialog?.dismiss()
                            }
                        }
                    }.show()
                } else {
                    removeClient(client)
                }
            }
        }
    }
}
