/*
 * A dialog fragment that lets the user edit their first and last name and saves the change on the
 * server. onCreateDialog builds and shows an AlertDialog prefilled from stored profile
 * preferences. It then puts its own listener on the OK button, so the dialog stays open until the
 * save succeeds. onOkClicked starts a coroutine in the fragment's lifecycle scope that calls
 * updateName. On success the local user details are updated and the dialog closes. On an error,
 * the exception message, if there is one, is shown in a separate dialog and the edit dialog stays
 * open.
 */
package velrato.android.common.presentation.widget.userProfile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.common.databinding.DialogEditNameBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
open class EditNameDialog @Inject constructor() : DialogFragment() {

    interface Listener

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var userRequester: UserRequesterRepository

    @Inject
    lateinit var dialogFactory: DialogFactory

    lateinit var dialogView: AlertDialog
    lateinit var binding: DialogEditNameBinding
    /**
     * Both names are passed exactly as typed, with no trimming and no check for empty text.
     */
    private fun onOkClicked(firstName: String, lastName: String) {
        lifecycleScope.launch {
            // The else branch covers a null result and any other ApiResult type, and does nothing
            // in those cases.
            when (val result = updateName(firstName, lastName)) {
                is ApiResult.Success -> {
                    // Local details change only after the server has accepted the new name.
                    userDetails.setName(firstName, lastName)
                    dismiss()
                }
                is ApiResult.Error -> {
                    // An error with a null message shows no dialog, so the user gets no feedback
                    // and the edit dialog stays open.
                    result.exception.message?.let { message ->
                        dialogFactory.getMessageDialog(message).show()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Sends the current user with the new names to the server.
     */
    open suspend fun updateName(firstName: String, lastName: String): ApiResult<Unit>? {
        // The current user is fetched on each call, and only the names and the timestamp are
        // changed before the whole object is sent with putCurrent.
        val user = userMapper.getCurrentUser()
        user.firstName = firstName
        user.lastName = lastName
        user.updateTimestamp()
        return userRequester.putCurrent(user)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the AlertDialog provides the container through setView.
        val view = layoutInflater.inflate(R.layout.dialog_edit_name, null, false)
        binding = DialogEditNameBinding.bind(view)

        val builder = AlertDialog.Builder(activity)
        builder
                .setView(binding.root)
                .setTitle(R.string.user_profile_edit_name)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()
        dialogView.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // show() has to come before getButton, because AlertDialog creates its buttons only when
        // the dialog is first shown.
        dialogView.show()

        // The prefill comes from the "profile.firstname" and "profile.lastname" preference keys,
        // not from userDetails.
        binding.inputFirstname.setText(VelratoAppBase.getPrefs().getString("profile.firstname"))
        binding.inputLastname.setText(VelratoAppBase.getPrefs().getString("profile.lastname"))

        // A listener set directly on the button replaces the dialog's default click handling, so a
        // click does not close the dialog; only dismiss() on success closes it.
        dialogView.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
            onOkClicked(binding.inputFirstname.text.toString(), binding.inputLastname.text.toString())
        }

        return dialogView
    }
}
