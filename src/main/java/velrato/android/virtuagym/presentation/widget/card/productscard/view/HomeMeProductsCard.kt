/*
 * Shows the member's club credits as a card holding a list, an error view and a loader. The base
 * card calls four methods: initViews injects dependencies, shouldShow decides on display, onShown
 * inflates and wires the list, and onVisible starts loading credits through the presenter. A click
 * on a credit goes to the presenter's navigator. showList, showError and showItems switch which
 * child views are visible.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.productscard.presenter.HomeMeProductsCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetHomeMeProductsCardBinding
import javax.inject.Inject

class HomeMeProductsCard(context: Context) : BaseCardView(context), HomeMeProductsCardPresenter.View {

    @Inject lateinit var presenter: HomeMeProductsCardPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Set only in onShown, so a show method called before it throws on this uninitialized
     * property.
     */
    lateinit var binding: WidgetHomeMeProductsCardBinding
    /**
     * Null until onShown creates it.
     */
    var adapter: ClubMemberCreditItemAdapter? = null

    override fun initViews() {
        // Fills the @Inject fields; presenter and the others cannot be used until this runs.
        Injector.getViewComponent(this).injectHomeMeProductsCard(this)
    }

    override fun shouldShow(): Boolean {
        // Uses the static feature check with false as its second argument, not the injected
        // clubFeatures.
        return ClubFeatures.isFeatureEnabled(ClubFeatureOption.VIEW_CREDITS, false)
    }

    override fun onShown() {
        binding = WidgetHomeMeProductsCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.list.layoutManager = LinearLayoutManager(context)
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.credit_item_divider)
        val decorator = ClubMemberCreditItemDecorator(dividerDrawable)
        binding.list.addItemDecoration(decorator)
        adapter = ClubMemberCreditItemAdapter(object : ClubMemberCreditItemAdapter.OnClickListener {
            override fun onItemClick(item: ClubMemberCredit) {
                presenter.navigator.openCreditDetail(item)
            }
        })
        binding.list.adapter = adapter

        // Registered last, so any presenter callback finds the binding and adapter already set up.
        presenter.view = this
    }

    override fun onVisible() {
        // Loading starts here rather than in onShown, after the card has become the presenter's
        // view.
        presenter.loadCredits()
    }

    fun showList() {
        // Animates the visibility changes below instead of switching them at once.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.error.gone()
        binding.list.visible()
        binding.loader.gone()
    }

    fun showError() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.error.visible()
        // Invisible rather than gone, so the list keeps its space while the error shows.
        binding.list.invisible()
        binding.loader.gone()
    }

    fun showItems(items: List<ClubMemberCredit>) {
        TransitionManager.beginDelayedTransition(binding.root)
        // With zero credits, both the title and the list are hidden.
        if (items.isNotEmpty()) {
            setTitle(resources.getString(R.string.products))
            binding.list.visible()
        } else {
            setTitle(null)
            binding.list.gone()
        }
        // The adapter gets its items on a later pass of the list's message queue, after the
        // visibility change above, and then redraws all rows.
        binding.list.post {
            adapter?.items = items
            adapter?.notifyDataSetChanged()
        }
    }
}
