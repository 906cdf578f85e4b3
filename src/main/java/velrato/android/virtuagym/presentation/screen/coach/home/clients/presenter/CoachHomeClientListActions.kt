/*
 * Runs one of the client list presenter's actions when invoked, with the branch fixed by the
 * constructor index. Index 0 opens AddClientActivity and tracks the add attempt, 1 shows the
 * add-client options dialog, and 2 reloads clients and closes the search bar. Any other index
 * requests contacts permission and tracks the import attempt.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import android.content.Intent
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.pro.huxsport.R
import listeners.FragmentDialogListener

/**
 * Parameterless actions of the client list presenter, selected by [index].
 */
class CoachHomeClientListActions(
    val presenter: CoachHomeClientListPresenter,
    val index: Int
) : () -> Unit {
    /**
     * Each instance always runs the same branch, because the index is fixed at construction.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                val navigator = presenter.navigator
                navigator.startActivity(Intent(navigator.activity, AddClientActivity::class.java))
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ADD_NEW_CLIENT_ATTEMPTED)
            }
            1 -> {
                val fragment = presenter.view
                val stringArray = fragment.getResources().getStringArray(R.array.add_client_options)
                val options = listOf(*stringArray)
                // The choices come from the add_client_options string array, and the selection is
                // reported to a FragmentDialogListener created with index 1.
                fragment.dialogFactory.getOptionsDialog(
                    options,
                    FragmentDialogListener(fragment, 1),
                    null
                ).show()
            }
            2 -> {
                val fragment = presenter.view
                // This branch only acts when a search bar is present; otherwise the invocation
                // does nothing.
                if (fragment.hasSearchBar()) {
                    presenter.view.hideRefreshing()
                    presenter.refreshClients()
                    presenter.view.hideSearchBar()
                }
            }
            else -> {
                // CoachHomeClientListCallback index 1 receives the outcome. It opens the contact
                // picker if permission is granted and the empty add-client screen if not.
                presenter.permissionRequester.requestPermissions(
                    arrayOf("android.permission.READ_CONTACTS"),
                    CoachHomeClientListCallback(presenter, 1)
                )
                // The event is tracked right after the request, so it is logged whatever the user
                // answers.
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_IMPORT_NEW_CLIENT_ATTEMPTED)
            }
        }
    }
}
