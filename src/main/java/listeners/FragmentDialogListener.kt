package listeners

import android.content.DialogInterface
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment

/**
 * Option listener of the client list's dialogs; kind selects the dialog. Kind 1 is the "add
 * client" choice (R.array.add_client_options): option 0 enters a client by hand, option 1
 * imports one from the contacts.
 */
class FragmentDialogListener(
    private val fragment: CoachHomeClientListFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> when (which) {
                0 -> fragment.presenter.onAddClientManuallyClicked()
                1 -> fragment.presenter.onImportFromContactsClicked()
            }
        }
        dialog?.dismiss()
    }
}
