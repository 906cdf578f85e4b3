/*
 * A dashboard widget that shows a horizontal strip of schedule events, visible only when the club
 * has a schedule type. setupViews injects the dependencies, onShown inflates the layout,
 * configures the list and adapter and hands the card to the presenter, and refreshContent decides
 * whether the presenter must refetch. The presenter reads binding and adapter, so onShown has to
 * run before refreshContent.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetExploreEventsBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EventExploreCard(context: Context, attrs: AttributeSet) :
    ContentBaseWidget(context, attrs), EventExploreCardPresenter.View {

    @Inject lateinit var presenter: EventExploreCardPresenter
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var adapter: EventExploreCardAdapter

    lateinit var binding: WidgetExploreEventsBinding

    override fun setupViews() {
        Injector.getViewComponent(this).injectEventExploreCard(this)
    }

    override fun refreshContent() {
        // A stored value of 0 means events were never loaded and maps to null.
        val lastLoadedTimestamp = VelratoAppBase.prefs.lastEventsExploreLoaded.let {
            if (it != 0L) Timestamp.Factory.fromSeconds(it) else null
        }

        // Refresh when nothing was loaded yet or the last load happened before today
        val refreshCache =
            lastLoadedTimestamp == null || (VelratoAppBase.prefs.lastEventsExploreLoaded.let {
              // Example: events last loaded yesterday at 23:00 are before today's 00:00:00, so the
              // result is true. If they were loaded today at 07:00, it is false.
              if (it != 0L) Timestamp.Factory.fromSeconds(it) else null
             }!!.isBefore(Timestamp.Factory.now().withTime(0,0,0)))

        // Even with false, the presenter still fetches when it holds no cached events.
        presenter.loadData(refreshCache)
    }

    /**
     * The binding is created here rather than in setupViews, so showList and the presenter depend
     * on this having run.
     */
    override fun onShown() {
        val binding =
            WidgetExploreEventsBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        this.binding = binding
        setContentView(binding.root)
        removePadding()

        // Horizontal list; each item is sized by the adapter from this list's measured width.
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val spaceItemDecoration =
            HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.content_spacing))
        binding.list.addItemDecoration(spaceItemDecoration)

        // The adapter hands this listener to each view holder it creates, giving them a reference
        // back to this card.
        adapter.listener = object : EventExploreCardAdapter.Listener {
            override val card: EventExploreCard = this@EventExploreCard

        }
        binding.list.adapter = adapter

        // The empty-state wording depends on whether the schedule day view feature is on.
        if (clubFeatures.isScheduleDayViewEnabled) {
            binding.emptyState.setText(R.string.explore_events_empty_state_text_today)
        } else {
            binding.emptyState.setText(R.string.explore_events_empty_state_text)
        }

        setTopActionTitleRes(R.string.show_all) {
        }

        // Must happen before refreshContent triggers loadData, which uses this reference.
        presenter.view = this
        setTitle(resources.getString(R.string.schedule))
    }

    override val shouldShow: Boolean get() = clubFeatures.hasScheduleType()

    /**
     * Called by the presenter both before loading and after a non-empty result.
     */
    fun showList() {
        binding.emptyState.setGone()
        binding.list.setVisible()
    }
}
