/*
 * Shows a congratulations dialog for a coach membership, with a description and icon picked from
 * the membership tier and confetti drawn behind the content while the dialog is visible.
 * onViewCreated injects dependencies, inflates the binding, sets the title and buttons, then
 * registers itself as the presenter's view and reads the tier from the presenter's interactor.
 * Confetti follows the lifecycle: each onResume adds a fresh ConfettiView to dialogView, and each
 * onPause clears it and removes it.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachMembershipConfirmationBinding
import javax.inject.Inject

class CoachMembershipConfirmationFragment : CustomDialogFragment(), CoachMembershipConfirmationPresenter.View {

    private lateinit var binding: FragmentCoachMembershipConfirmationBinding
    /**
     * Holds the view from the latest startConfetti; it stays non-null after stopConfetti removes
     * it, so the null check there only matters before the first resume.
     */
    var confettiView: ConfettiView? = null

    @Inject lateinit var presenter: CoachMembershipConfirmationPresenter

    override fun showDialog() {
        show()
    }

    override fun onPause() {
        super.onPause()
        // presenter.view is this fragment once onViewCreated has assigned it, so this reaches
        // stopConfetti below.
        presenter.view.stopConfetti()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the presenter is injected and its view assigned
        // by now.
        presenter.view.startConfetti()
    }

    private fun initClickListener() {
        val continueText = resources.getString(R.string.continue_text)
        setPositiveButton(continueText) { }

        // A tap outside the dialog is reported to listener as a positive click.
        setOutsideFieldListener { listener.onPositiveClicked() }
    }

    private fun initTitle() {
        setTitle(R.string.congratulations)
    }

    private fun initView() {
        // The binding must exist before any set*Text or set*Icon call, since they all write into
        // it.
        binding = FragmentCoachMembershipConfirmationBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
    }

    private fun inject() {
        Injector.getFragmentComponent(this).injectCoachMembershipConfirmationFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection comes first because the presenter is read below, and initView precedes the
        // tier checks that fill the binding.
        inject()
        initView()
        initTitle()
        initClickListener()

        presenter.view = this
        // SILVER, GOLD and DIAMOND each get their own text; any other type falls back to the
        // silver text.
        when (presenter.coachMembershipInteractor.getCoachMembership().type) {
            CoachMembership.Type.SILVER -> presenter.view.setSilverMembershipText()
            CoachMembership.Type.GOLD -> presenter.view.setGoldMembershipText()
            CoachMembership.Type.DIAMOND -> presenter.view.setDiamondMembershipText()
            else -> presenter.view.setSilverMembershipText()
        }
        // Here any other type falls back to the gold icon, so an unlisted type shows silver text
        // with a gold icon.
        when (presenter.coachMembershipInteractor.getCoachMembership().type) {
            CoachMembership.Type.SILVER -> presenter.view.setSilverIcon()
            CoachMembership.Type.GOLD -> presenter.view.setGoldIcon()
            CoachMembership.Type.DIAMOND -> presenter.view.setDiamondIcon()
            else -> presenter.view.setGoldIcon()
        }
        showDialog()
        show()
    }

    override fun setSilverMembershipText() {
        val membershipLevel = resources.getString(R.string.tier_silver)
        val maxClients: Int = CoachMembership.Type.SILVER.maxClients

        // The client count comes from the enum constant's maxClients, not from the fetched
        // membership, and fills the format string together with the tier name.
        val description = resources.getString(R.string.confirmation_license_text, membershipLevel, maxClients)

        binding.description.text = description
    }

    override fun setGoldMembershipText() {
        val membershipLevel = resources.getString(R.string.tier_gold)
        val maxClients: Int = CoachMembership.Type.GOLD.maxClients

        val description = resources.getString(R.string.confirmation_license_text, membershipLevel, maxClients)

        binding.description.text = description
    }

    override fun setDiamondMembershipText() {
        val membershipLevel = resources.getString(R.string.tier_diamond)
        val maxClients: Int = CoachMembership.Type.DIAMOND.maxClients

        val description = resources.getString(R.string.confirmation_license_text, membershipLevel, maxClients)

        binding.description.text = description
    }

    override fun setSilverIcon() {
        // requireContext throws if the fragment is not attached.
        val silverIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_icon_silver)
        binding.icon.setImageDrawable(silverIcon)
    }

    override fun setGoldIcon() {
        val goldIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_icon_gold)
        binding.icon.setImageDrawable(goldIcon)
    }

    override fun setDiamondIcon() {
        val diamondIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_icon_diamond)
        binding.icon.setImageDrawable(diamondIcon)
    }

    companion object {
        /**
         * Takes no arguments; the tier is read from the interactor when the view is created.
         */
        fun newInstance(): CoachMembershipConfirmationFragment {
            return CoachMembershipConfirmationFragment()
        }
    }


    override fun startConfetti() {
        // The confetti view is built on the application context rather than the fragment's.
        val context = requireActivity().applicationContext

        confettiView = ConfettiView(context)

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // MATCH_CONSTRAINT with all four edges tied to the parent makes the view fill the parent;
        // the MATCH_PARENT sizes from the constructor are overwritten.
        params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        confettiView!!.layoutParams = params

        // Placed at index 0 so the confetti is drawn behind the dialog content
        dialogView.addView(confettiView, 0)
        confettiView!!.spawnConfetti(null)
    }

    override fun stopConfetti() {
        if (confettiView != null) {
            // Ends the running confetti and takes the view out of the dialog; resume adds a new one.
            confettiView!!.subscriptions.clear()
            dialogView.removeView(confettiView)
        }
    }
}
