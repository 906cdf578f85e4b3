/*
 * A dialog fragment for editing the user's email, following the same steps as the name dialog. The
 * field is prefilled with the stored email, read through getDecryptedString, and input is limited
 * by an email filter and a 60-character length filter. On OK, a lifecycle-scoped coroutine sends
 * the current user with the new email through putEmail. On success the preferences are updated and
 * the dialog closes; on an error, a message dialog is shown and the edit dialog stays open.
 */
package velrato.android.common.presentation.widget.userProfile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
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
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.features.common.databinding.DialogEditEmailBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
open class EditUserEmailDialog @Inject constructor() : DialogFragment() {

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var userRequester: UserRequesterRepository

    @Inject
    lateinit var dialogFactory: DialogFactory

    lateinit var dialogView: AlertDialog
    lateinit var binding: DialogEditEmailBinding

    interface Listener

    private fun onOkClicked(email: String) {
        // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed before the request finishes.
        lifecycleScope.launch {
            when (val result = updateEmail(email)) {
                is ApiResult.Success -> {
                    // The stored email changes only after the server has accepted the new address.
                    VelratoAppBase.getPrefs().setEmail(email)
                    dismiss()
                }
                is ApiResult.Error -> {
                    // An error with a null message shows nothing, and the dialog stays open.
                    result.exception.message?.let { message ->
                        dialogFactory.getMessageDialog(message).show()
                    }
                }
                else -> Unit
            }
        }
    }

    open suspend fun updateEmail(email: String): ApiResult<Unit>? {
        // The current user is sent with only the email changed.
        val user = userMapper.getCurrentUser()
        user.email = email
        user.updateTimestamp()
        // This sends the user with putEmail, while the name and username dialogs use putCurrent.
        return userRequester.putEmail(user)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_edit_email, null, false)
        binding = DialogEditEmailBinding.bind(view)

        val builder = AlertDialog.Builder(activity)
        builder
                .setView(binding.root)
                .setTitle(R.string.user_profile_edit_email)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()
        dialogView.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialogView.show()

        // The email is read with getDecryptedString, while the name dialog reads its fields with
        // plain getString.
        val email = VelratoAppBase.getPrefs().getDecryptedString("profile.email")
        binding.inputEmail.setText(email)
        // The filters are set after setText, so they do not check the prefilled email, only later
        // edits. The length filter cuts longer input: pasting 70 characters into an empty field
        // keeps the first 60. Assigning filters also replaces any filters set in the layout.
        binding.inputEmail.filters =
            arrayOf(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))

        // The listener is set directly on the button, so a click does not close the dialog; only
        // dismiss() on success does.
        dialogView.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
            onOkClicked(binding.inputEmail.text.toString())
        }

        return dialogView
    }
}
