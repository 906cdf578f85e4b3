/*
 * Builds the invitation dialog's content once its view exists. It inflates and binds the layout,
 * fills the title and description from the fragment arguments, and wires both buttons to
 * CoachClientDialogDismisser before showing the dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachClientInvitationBinding

/**
 * A dialog which asks to send an invitation to a coach client.
 */
class CoachClientInvitationDialogFragment : CustomDialogFragment() {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCoachClientInvitationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated with no parent, so its root is handed to setContentView instead
        // of being attached here.
        binding = FragmentCoachClientInvitationBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_coach_client_invitation, null, false),
        )
        setContentView(binding.root)

        // requireArguments throws if the fragment was created without arguments; keys that are
        // missing become empty strings.
        val title = requireArguments().getString("client_name")

        setTitle(title ?: "")

        val email = requireArguments().getString("client_email") ?: ""
        val name = requireArguments().getString("client_name") ?: ""

        // Email and then name are passed, in that order, as the format arguments of the
        // explanation string.
        binding.description.text = resources.getString(
            R.string.client_invitation_explanation,
            email,
            name,
        )

        setNegativeButton(
            resources.getString(R.string.signuplogin_remindlater),
            CoachClientDialogDismisser(this, 0) as () -> Unit,
        )
        setPositiveButton(
            resources.getString(R.string.send_invite),
            CoachClientDialogDismisser(this, 1) as () -> Unit,
        )

        show()
    }

    companion object
}
