/*
 * Android card widget that shows suggested challenges in a two-row horizontal grid. The presenter
 * switches it between shimmer loading, list and message states. setupViews injects dependencies,
 * and onShown inflates the layout, builds the grid, adapter and top action, and hands the card to
 * the presenter. refreshContent then asks the presenter to load. The presenter calls back through
 * the show and hide methods and setItems. Whether the card appears depends on the club's
 * challenges feature.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.common.databinding.WidgetCollectionViewBinding
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeItemDelegateAdapter
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter.ChallengeExploreCardPresenter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChallengeExploreCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), ChallengeExploreCardPresenter.View {


    @Inject
    lateinit var presenter: ChallengeExploreCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var binding: WidgetCollectionViewBinding

    lateinit var adapter: ChallengeExploreCardAdapter

    /**
     * presenter, userDetails and clubFeatures are lateinit and are filled only by this injection.
     */
    override fun setupViews() {
        Injector.getViewComponent(this).injectChallengeExploreCard(this)
    }

    /**
     * Relies on onShown having set presenter.view; otherwise the presenter's first access to its
     * lateinit view throws.
     */
    override fun refreshContent() {
        presenter.loadData()
    }

    override fun onShown() {
        // The binding is re-created on each onShown call, and the grid, decorations and adapter
        // below are rebuilt along with it.
        binding = WidgetCollectionViewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        removePadding()

        // Two spans in horizontal orientation give two rows that scroll sideways.
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = layoutManager

        // Space items horizontally and vertically
        val cardMargin = resources.getDimensionPixelSize(velrato.android.virtuagym.pro.huxsport.R.dimen.content_spacing)
        val horizontalSpaceItemDecoration = HorizontalSpaceItemDecoration(cardMargin)
        horizontalSpaceItemDecoration.includeLast = true
        val itemSpacing = resources.getDimensionPixelSize(velrato.android.virtuagym.pro.huxsport.R.dimen.label_spacing)
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(itemSpacing, false)
        binding.list.addItemDecoration(horizontalSpaceItemDecoration)
        binding.list.addItemDecoration(verticalSpaceItemDecoration)

        val onChallengeClicked = { challenge: Challenge -> presenter.navigator.openChallengeDetail(challenge, false) }
        // Delegates are held in a SparseArray keyed by view type, and the challenge delegate is
        // registered under key 2.
        val showSessionDelegateAdapter = ChallengeExploreCardAdapter(DEFAULT_POSITION)
        showSessionDelegateAdapter.delegates = SparseArray()
        showSessionDelegateAdapter.setHasStableIds(true)
        showSessionDelegateAdapter.delegates.put(2, ChallengeItemDelegateAdapter(0.725f, onChallengeClicked))
        adapter = showSessionDelegateAdapter
        binding.list.adapter = showSessionDelegateAdapter

        // Instead of opening another screen, "show all" scrolls to the last item; with an empty
        // list it does nothing.
        setTopActionTitleRes(velrato.android.virtuagym.pro.huxsport.R.string.show_all) { if (adapter.itemCount > 0) binding.list.smoothScrollToPosition(adapter.itemCount - 1) }

        // Assigned last, so the presenter reaches the views only after the binding and adapter
        // exist.
        presenter.view = this

        setTitle(resources.getString(velrato.android.virtuagym.pro.huxsport.R.string.challenges))
    }

    /**
     * Reads the club's features each time it is asked, so the card follows the current challenges
     * setting.
     */
    override val shouldShow: Boolean get() = clubFeatures.isChallengesEnabled()

    fun hideEmptyState() {
        binding.emptyState.setGone()
    }

    fun hideList() {
        binding.list.setGone()
    }

    /**
     * The empty-state view doubles as the error and empty message, and its text comes from the
     * given string resource.
     */
    fun showMessage(messageResId: Int) {
        binding.emptyState.text = resources.getString(messageResId)
        binding.emptyState.setVisible()
    }

    fun showList() {
        binding.list.setVisible()
    }

    /**
     * Starts the shimmer and shows the placeholder; hideLoading undoes both at the end of each
     * load.
     */
    fun showLoading() {
        binding.challengeGridViewPlaceholder.shimmerLayout.startShimmer()
        binding.challengeGridViewPlaceholder.shimmerLayout.setVisible()
    }

    fun hideLoading() {
        binding.challengeGridViewPlaceholder.shimmerLayout.stopShimmer()
        binding.challengeGridViewPlaceholder.shimmerLayout.setGone()
    }

    /**
     * Items arrive as Any and are cast to ListItem one by one, so a failing cast throws before the
     * adapter changes. After that the whole grid is redrawn.
     */
    fun setItems(items: List<Any>) {
        adapter.setItems(items.map { it as ListItem })
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
