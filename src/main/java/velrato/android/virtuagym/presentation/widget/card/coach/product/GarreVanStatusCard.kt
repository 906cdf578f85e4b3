/*
 * Shows the pro account status of the coach client who is currently selected. The card appears
 * only when userDetails holds a non-zero selected client member id. onShown inflates the layout,
 * makes the proAccount row route to the screen for editing the pro account, and attaches itself to
 * the presenter. onVisible then asks the presenter to set the row's visibility and status text.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.WidgetGarreVanStatusCardBinding

import javax.inject.Inject

class GarreVanStatusCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), GarreVanStatusCardPresenter.View {

    @Inject lateinit var presenter: GarreVanStatusCardPresenter
    @Inject lateinit var userDetails: UserDetails

    lateinit var binding: WidgetGarreVanStatusCardBinding

    override fun initViews() {
        Injector.getViewComponent(this).injectGarreVanStatusCard(this)
    }

    override fun onVisible() {
        presenter.updateEditState()
    }

    override fun onShown() {
        binding = WidgetGarreVanStatusCardBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
            // Whether this row is visible and clickable is decided later by the presenter's
            // permission check.
            it.proAccount.setOnClickListener { UserCardsRouter.launchEditCoachClientPro(this@GarreVanStatusCard) }
        }

        presenter.view = this
    }

    override fun shouldShow(): Boolean {
        // A member id of 0 means no client is selected, so the card stays hidden.
        return userDetails.selectedCoachClientMemberId != 0L
    }
}
