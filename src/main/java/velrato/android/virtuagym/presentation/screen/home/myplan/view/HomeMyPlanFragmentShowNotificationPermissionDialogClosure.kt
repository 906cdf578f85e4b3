package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.app.Dialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import home.myplan.callbacks.NotificationPermissionCallback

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
        // The dialog is dismissed first, and then the notification permission is requested. The
        // two callbacks differ only in their index argument, 0 and 1.
        dialog?.dismiss()
        fragment.permissionRequester.requestNotificationPermission(
            fragment.requireContext(),
            NotificationPermissionCallback(fragment, 0),
            NotificationPermissionCallback(fragment, 1)
        )
    }
}
