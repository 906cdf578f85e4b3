/*
 * Presents an upgrade-membership prompt as a DialogFragment that wraps a platform AlertDialog.
 * onCreateDialog inflates the binding and builds and shows the alert. It then fills in the
 * description, picks an image from the coach's membership type and wires the buttons. The injected
 * navigator, accent color and membership interactor are read only inside that method.
 */
package velrato.android.virtuagym.presentation.widget.dialog.upgradeplan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.DialogUpgradeMembershipBinding
import javax.inject.Inject

class UpgradeMembershipDialog @Inject constructor() : DialogFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    /**
     * Both are assigned in onCreateDialog, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogUpgradeMembershipBinding
    lateinit var dialogView: AlertDialog

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogUpgradeMembershipBinding.inflate(LayoutInflater.from(context))

        dialogView = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setTitle(R.string.upgrade_membership)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.dialog_button_upgrade, null)
            .create()

        dialogView.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The alert is shown before getButton is called, because its buttons stay null until the
        // dialog has been created.
        dialogView.show()

        val descriptionOne = resources.getString(R.string.warning_limit_clients_reached)
        val descriptionTwo = resources.getString(R.string.upgrade_to_add_clients)
        val description = "$descriptionOne $descriptionTwo"
        binding.description.text = description

        // GOLD coaches see the diamond image, and every other membership type sees the gold one.
        if (coachMembershipInteractor.getCoachMembershipType() == CoachMembership.Type.GOLD) {
            binding.image.setImageResource(R.drawable.ic_spaceship_diamond)
        } else {
            binding.image.setImageResource(R.drawable.ic_spaceship_gold)
        }

        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialogView.getButton(AlertDialog.BUTTON_NEGATIVE)
        // Set on the button itself, this listener replaces the builder's default, so tapping
        // Upgrade navigates without dismissing the dialog, while Cancel still dismisses.
        positiveButton.setOnClickListener {
            navigator.navigateToUpgradeMembership()
        }
        // Both button labels take the brand accent color.
        positiveButton.setTextColor(accentColor.resolveColor())
        negativeButton.setTextColor(accentColor.resolveColor())

        return dialogView
    }
}
