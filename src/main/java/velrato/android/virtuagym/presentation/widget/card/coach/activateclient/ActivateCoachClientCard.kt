/*
 * Card that asks a coach to activate the selected coaching client. onShown inflates the layout,
 * hands the card to the presenter and subscribes to member activation. Each onVisible pass
 * combines a styled attribute, a stored pending flag and UserDetails to decide whether the
 * presenter loads the selected client or the card hides itself. The two bottom buttons emit events
 * on the ActivateClientBus companion flows instead of calling the presenter. The init block picks
 * one of two layouts from the same styled attribute.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewActivateCoachClientCardBinding

import javax.inject.Inject

class ActivateCoachClientCard(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), ActivateCoachClientCardPresenter.View {

    @Inject lateinit var presenter: ActivateCoachClientCardPresenter

    private lateinit var binding: ViewActivateCoachClientCardBinding

    /**
     * Reads index 0 of the ActivateCoachClientCard styleable, defaulting to false. The TypedArray
     * is recycled in finally even if the read throws. The property is declared before init, so the
     * init block sees it already set.
     */
    private val showSelectedState: Boolean = context.theme.obtainStyledAttributes(
        attrs, velrato.virtuagym.client.android.R.styleable.ActivateCoachClientCard, 0, 0
    ).run {
        try {
            getBoolean(0, false)
        } finally {
            recycle()
        }
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectActivateCoachClientCard(this)
    }

    override fun onVisible() {
        // The presenter may not have a view attached yet; in that case the card is shown.
        val card: ActivateCoachClientCard? = try {
            presenter.view
        } catch (exception: UninitializedPropertyAccessException) {
            null
        }

        // Example: with showSelectedState true and a client selected, the card hides unless the
        // stored pending flag is true. With showSelectedState false, the card stays only until any
        // client is selected.
        val shouldShow: Boolean = when {
            card == null -> true

            card.showSelectedState -> {
                val isPending = ActivitySyncCallbacks.getPreferenceBoolean(
                    VelratoAppBase,
                    "selected_coach_client.is_pending",
                    false
                )

                val isActivated = UserDetails.isCoachingClientSelected()

                !isActivated || isPending
            }

            else -> !UserDetails.isCoachingClientSelected()
        }

        when {
            shouldShow -> presenter.loadSelectedClient()

            else -> presenter.view.visibility = GONE
        }
    }

    override fun onShown() {
        binding = ViewActivateCoachClientCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // After this assignment, onVisible no longer takes the card == null path that always shows
        // the card.
        presenter.view = this

        presenter.subscribeToMemberActivated()
    }

    override fun shouldShow() = true

    override fun setActivationCardTitle(userName: String) {
        with(binding.titleText) {
            text = resources.getString(R.string.client_not_activated_yet, userName)
        }
    }

    init {
        addDoubleButtonActionCard()
        with(getDoubleButtonBottomActionCard()) {
            // When getDoubleButtonBottomActionCard returns null, no listeners are set. The left
            // button only emits memberSelected.
            this?.setLeftButtonClickListener { ActivateClientBus.memberSelected.tryEmit(Unit) }
            // The right button also asks the client detail for the manual activation.
            this?.setRightButtonClickListener {
                ActivateClientBus.memberActivated.tryEmit(Unit)
                ActivateClientBus.manualInviteClicked.tryEmit(Unit)
            }
        }

        val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
        binding.subtitleText.text =
            resources.getString(R.string.coach_client_not_activated)

        with(binding) {
            with(subtitleText) {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            when {
                // The selected state pins the title to the parent top and removes the image.
                // Otherwise the title sits below the image and the bottom buttons get their
                // colours.
                showSelectedState -> {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    image.setGone()
                }

                else -> {
                    layoutParams.topToBottom = image.id
                    getDoubleButtonBottomActionCard()?.applyButtonColors()
                    image.setVisible()
                }
            }
            titleText.layoutParams = layoutParams
        }
    }
}
