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
import velrato.android.features.common.databinding.DialogEditNameBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Dialog for editing first and last name. Local user details change only after the server accepts
 * the update.
 */
@StabilityInferred(parameters = 0)
open class EditNameDialog @Inject constructor() : DialogFragment() {

    interface Listener

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userMapper: UserMapper<*, *>

    @Inject
    lateinit var dialogFactory: DialogFactory

    lateinit var dialogView: AlertDialog
    lateinit var binding: DialogEditNameBinding
    /**
     * Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment is
     * destroyed. On error the dialog stays open for a retry. An error without a message shows
     * nothing.
     */
    private fun onOkClicked(firstName: String, lastName: String) {
        lifecycleScope.launch {
            when (val result = updateName(firstName, lastName)) {
                is ApiResult.Success -> {
                    userDetails.firstname = firstName
                    userDetails.lastname = lastName
                    dismiss()
                }
                is ApiResult.Error -> {
                    result.exception.message?.let { message ->
                        dialogFactory.showOK(message)
                    }
                }
            }
        }
    }

    /**
     * Sends a User with only the names set, and converts the mapper's RequestResult into an
     * ApiResult.
     */
    suspend fun updateName(firstName: String, lastName: String): ApiResult<Unit> {
        val user = User(firstname = firstName, lastname = lastName)
        return when (val requestResultMapper = userMapper.updateUser(user = user)) {
            is RequestResult.Success -> ApiResult.Success(requestResultMapper.data)
            is RequestResult.Error -> ApiResult.Error(requestResultMapper.error)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
        // show() must come before getButton(), which returns null until the dialog is shown.
        dialogView.show()

        // Prefilled from preferences, not from userDetails. This must follow bind(), which sets
        // binding.
        binding.inputFirstname.setText(VelratoAppBase.getPrefs().getString("profile.firstname"))
        binding.inputLastname.setText(VelratoAppBase.getPrefs().getString("profile.lastname"))

        dialogView.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
            onOkClicked(binding.inputFirstname.text.toString(), binding.inputLastname.text.toString())
        }

        return dialogView
    }
}
