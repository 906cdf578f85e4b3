/*
 * Rounded-corner dialog fragment that asks the user to confirm going pro and passes its events to
 * the OkCancelDialog.Listener given at construction. showConfirmation shows it in a fragment
 * transaction, which drops any fragment already under the same tag and adds the dialog to the back
 * stack. The get-started button reports OK, and cancelling the dialog, by back press or an outside
 * touch, reports cancel before the default handling.
 */
package velrato.android.common.presentation.widget.dialog.confirmationpro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DialogConfirmationProBinding
import velrato.android.logging.Logger

class ConfirmationProDialog(
    val listener: OkCancelDialog.Listener
) : RoundedCornerDialogFragment() {
    lateinit var binding: DialogConfirmationProBinding

    fun showConfirmation(activity: FragmentActivity) {
        try {
            val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            val prev: Fragment? = activity.supportFragmentManager.findFragmentByTag(TAG)
            // Removing the fragment under this tag in the same transaction stops a second
            // confirmation from stacking on top of the first.
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            super.show(ft, TAG)
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // The fragment's own dialog is passed, not the DialogInterface argument.
        listener.onCancelClicked(dialog)
        super.onCancel(dialogInterface)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here and read in onViewCreated, which runs afterwards.
        binding = DialogConfirmationProBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.getStartedButton.setOnClickListener {
            listener.onOkClicked(dialog)
        }
        applyRoundedCornerStyleToContent(binding.customDialog)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val TAG = "proConfirmationDialog"
    }
}
