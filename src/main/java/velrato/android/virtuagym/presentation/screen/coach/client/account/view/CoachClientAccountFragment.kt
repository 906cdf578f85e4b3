/*
 * Hosts the coach's account screen for a selected client: a stack of cards, a pull-to-refresh
 * layout and an unsubscribe action. Injection happens in onViewCreated, which also wires the
 * refresh gesture, scroll padding and the disconnect and unsubscribe actions, then subscribes the
 * presenter to sync events. Each onResume may show a dismissible tip and reveals the disconnect
 * card for EDIT_MEMBER holders. It then asks every card to update its visibility and recomputes
 * the product card's top margin. stopRefreshing, dismissLoadingDialog and finish are public so
 * other code can end the spinner, the dialog or the screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.virtuagym.client.android.databinding.FragmentCoachClientAccountBinding
import javax.inject.Inject

class CoachClientAccountFragment : Fragment(), CoachClientAccountPresenter.View {

    /**
     * Held so dismissLoadingDialog can close it; nothing in this class assigns it.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * The first bottom padding seen on the scroll view, kept so the navigation bar height is added
     * to it only once.
     */
    private var baseScrollPaddingBottom: Int? = null

    @Inject lateinit var presenter: CoachClientAccountPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var dimensionConverter: DimensionConverter
    @Inject lateinit var userDetails: UserDetails

    /**
     * Inflated on first access and then cached, so onCreateView returns the same root on every
     * call. NONE skips synchronization and relies on main-thread access.
     */
    val binding: FragmentCoachClientAccountBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCoachClientAccountBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The tip shows on every resume while the preference is true or unset, and dismissing it
        // stores false so it stops appearing.
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "coach.tab_tip_coach_account_enabled", true)) {
            var desc = presenter.resourceRetriever.getString(R.string.account_tab_tip_explanation)
            // Freemium clubs get the extra explanation appended after a blank line.
            if (presenter.clubFeatures.isFreemiumCoaching()) {
                desc = desc + "\n\n" + presenter.resourceRetriever.getString(R.string.account_tab_tip_freemium_explanation)
            }
            presenter.view.binding.tipCard.show(
                presenter.view.resources.getString(R.string.account_tab_tip_title), desc, object : TipCard.Listener {
                    override fun onDismiss() {
                        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase, "coach.tab_tip_coach_account_enabled", false)
                    }
                }
            )
            presenter.view.binding.tipCard.setPointerWeights(5, 5)
        }
        // This only ever makes the disconnect card visible, and the updateVisibility call below
        // still applies to it.
        if (presenter.memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
            presenter.view.binding.disconnectClientCard.setVisible()
        }
        binding.activateClientCard.updateVisibility()
        binding.clientInfoCard.updateVisibility()
        binding.productCard.updateVisibility()
        binding.proStatusCard.updateVisibility()
        binding.disconnectClientCard.updateVisibility()

        updateCardMargins()
    }

    /**
     * Replaces the product card's layout params with new full-width, wrap-height LinearLayout
     * params, so any side or bottom margin it had becomes zero.
     */
    fun updateCardMargins() {
        // Only a selected, non-pending coach client gets spacing above the product card
        val topMargin = if (!userDetails.isCoachingClientSelected()) {
            0
        } else if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "selected_coach_client.is_pending", false)) {
            0
        } else {
            // The only case with a gap: 8dp converted to pixels.
            dimensionConverter.dpToPixels(8f)
        }
        binding.productCard.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, topMargin, 0, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any use of presenter or the other injected fields, and onResume relies
        // on it having run.
        Injector.getFragmentComponent(this).injectCoachClientAccountFragment(this)
        binding.refreshLayout.setOnRefreshListener { presenter.onRefresh() }
        binding.scrollView.apply {
            // Bottom padding is the original padding plus the navigation bar height so the last
            // card can scroll clear of the bar.
            val basePaddingBottom = baseScrollPaddingBottom ?: paddingBottom.also { baseScrollPaddingBottom = it }
            setPadding(
                paddingLeft, paddingTop, paddingRight,
                basePaddingBottom + getNavigationBarHeight(requireContext())
            )
        }

        binding.disconnectClientCard.listener = (object : DisconnectClientCard.Listener {
            override fun onDisconnect() {
                // Closes the host activity once the client has been disconnected.
                finish()
            }
        })
        binding.actionCard.setText(R.string.unsubscribe)
        binding.actionCard.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
        binding.actionCard.setTextGravityAlignment(Gravity.CENTER)
        binding.actionCard.setCardClickListener { presenter.onUnsubscribeClicked() }
        // Passes this fragment as the target of the presenter's sync-event subscription.
        presenter.subscribeToSyncEvents(this)
    }

    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    fun finish() {
        // activity is null once the fragment is detached, so the call then does nothing.
        activity?.finish()
    }

}
