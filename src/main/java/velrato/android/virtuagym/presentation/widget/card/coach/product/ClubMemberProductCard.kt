/*
 * Shows the selected coaching client's credit packages in a card, with a loading, error or list
 * state. Injection happens in initViews. onShown inflates the layout, sets up the list and its
 * click handling, and only then hands itself to the presenter. onVisible asks the presenter to
 * load. The presenter calls back into showLoading, showItems or showError, which switch between
 * the loader, error and list views.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemAdapter
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemDecorator
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetClubMemberProductCardBinding
import javax.inject.Inject

/**
 * A view which renders the current coaching client's credit packages.
 */
@StabilityInferred(parameters = 0)
class ClubMemberProductCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ClubMemberProductCardPresenter.View {

    @Inject
    lateinit var presenter: ClubMemberProductCardPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var adapter: ClubMemberCreditItemAdapter

    lateinit var binding: WidgetClubMemberProductCardBinding

    public override fun initViews() {
        // Fills the @Inject fields. presenter, navigator and userDetails must not be read before
        // this runs.
        Injector.getViewComponent(this).injectClubMemberProductCard(this)
    }

    override fun onVisible() {
        // The presenter ignores this call until onShown has assigned presenter.view, so nothing
        // loads if this runs first.
        presenter.loadSelectedClient()
    }

    override fun onShown() {
        // Inflate the view using viewbinding
        binding = WidgetClubMemberProductCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setTitle(resources.getString(R.string.club_member_product_card_title))

        // Set up the recycler view
        binding.list.layoutManager = LinearLayoutManager(context)
        // The divider drawable is looked up here and handed to the decorator, which spaces and
        // separates the credit rows.
        binding.list.addItemDecoration(ClubMemberCreditItemDecorator(ContextCompat.getDrawable(context, R.drawable.credit_item_divider)))

        adapter = ClubMemberCreditItemAdapter(object: ClubMemberCreditItemAdapter.OnClickListener{
            override fun onItemClick(item: ClubMemberCredit){
                // Goes through presenter.view, which is this card once onShown finishes, so taps
                // depend on that assignment.
                presenter.view.navigator.openCreditDetail(item)
            }
        })

        binding.list.adapter = adapter

        // Assigned last, after binding and adapter exist, because the presenter's callbacks use
        // both.
        presenter.view = this
    }

    override fun shouldShow(): Boolean {
        // The card is shown only when a coach-client member is selected, meaning the stored member
        // id is not 0.
        return userDetails.selectedCoachClientMemberId != 0L
    }

    fun showError() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.error.visibility = VISIBLE
        // INVISIBLE keeps the list's space in the layout, unlike the GONE loader.
        binding.list.visibility = INVISIBLE
        binding.loader.visibility = GONE
    }

    fun showLoading() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.error.visibility = GONE
        // The error view is removed while the list keeps its space under the loader.
        binding.list.visibility = INVISIBLE
        binding.loader.visibility = VISIBLE
    }

    fun showItems(items: List<ClubMemberCredit>) {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.error.visibility = GONE
        // An empty list hides the list entirely, and no separate empty-state view is shown.
        binding.list.visibility = if (items.isNotEmpty()) VISIBLE else GONE
        binding.loader.visibility = GONE

        // The adapter swap is posted to the list rather than done inline, so it runs after the
        // visibility changes above.
        binding.list.post{
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
