package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.app.Dialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class HomeMyPlanFragmentShowNotificationPermissionDialogClosure(
    private val fragment: HomeMyPlanFragment
) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        // Cancelling is stored as permanently denied in the preferences, so this choice persists
        // after the dialog is gone.
        VelratoAppBase.prefs.putString("notification_permission", "permanently_denied")
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        // The dialog is dismissed first, and then the notification permission is requested.
        dialog?.dismiss()
        // The answer is stored under the same key: "granted", or "permanently_denied".
        fragment.permissionRequester.requestNotificationPermission(
            fragment.requireContext(),
            { VelratoAppBase.prefs.putString("notification_permission", "granted") },
            { VelratoAppBase.prefs.putString("notification_permission", "permanently_denied") }
        )
    }
}
