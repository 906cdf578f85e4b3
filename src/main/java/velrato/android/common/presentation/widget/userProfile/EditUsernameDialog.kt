/*
 * A dialog fragment for editing the username, built like the name dialog. The field is prefilled
 * from userDetails.username, with the cursor placed at the end. On OK, a coroutine in the
 * lifecycle scope sends the current user with the new username through putCurrent. On success the
 * "profile.username" preference is written and the dialog closes; on an error with a message, a
 * message dialog is shown and the edit dialog stays open.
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
import velrato.android.features.common.databinding.DialogEditUsernameBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
open class EditUsernameDialog @Inject constructor() : DialogFragment() {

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
    lateinit var binding: DialogEditUsernameBinding

    private fun onOkClicked(username: String) {
        lifecycleScope.launch {
            // A null result, or any ApiResult other than Success or Error, falls into the else
            // branch and does nothing.
            when (val result = updateUsername(username)) {
                is ApiResult.Success -> {
                    // On success only the preference key is written here, while the prefill in
                    // onCreateDialog reads userDetails.username.
                    VelratoAppBase.getPrefs().putString("profile.username", username)
                    dismiss()
                }
                is ApiResult.Error -> {
                    // When the exception message is null, no dialog is shown and the edit dialog
                    // stays open.
                    result.exception.message?.let { message ->
                        dialogFactory.getMessageDialog(message).show()
                    }
                }
                else -> Unit
            }
        }
    }

    open suspend fun updateUsername(username: String): ApiResult<Unit>? {
        // The current user is sent with only the username changed.
        val user = userMapper.getCurrentUser()
        user.username = username
        user.updateTimestamp()
        // The whole current user is sent, with only the username and the timestamp changed.
        return userRequester.putCurrent(user)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_edit_username, null, false)
        binding = DialogEditUsernameBinding.bind(view)

        val builder = AlertDialog.Builder(activity)
        builder
                .setView(binding.root)
                .setTitle(R.string.user_profile_edit_username)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()
        dialogView.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // show() comes first, because getButton below needs the dialog's buttons to exist.
        dialogView.show()

        binding.inputUsername.setText(userDetails.username)
        // This moves the cursor to the end of the text, so typing adds to the name. For example,
        // with "alex" the selection goes to index 4.
        binding.inputUsername.setSelection(binding.inputUsername.text.length)

        dialogView.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
            onOkClicked(binding.inputUsername.text.toString())
        }

        return dialogView
    }
}
