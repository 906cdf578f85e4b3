/*
 * Shows one day of the schedule as a list and switches between list, loader and empty-state views.
 * The fragment's lifecycle drives its injected ScheduleDayPresenter. Injection happens in
 * onCreate, the adapter and presenter.view are set in onViewCreated, and loading starts in
 * onResume. Because onResume follows onViewCreated, the presenter always has a view and adapter
 * when it calls back. The show methods each hide the other views, so only one of list, loader or
 * noContentView is visible at a time.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleDayPagerListener
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleWeekEndItemDeletegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentScheduleDayPagerDayPageBinding
import javax.inject.Inject

class ScheduleDayFragment : Fragment(), ScheduleDayPresenter.View {

    @Inject
    lateinit var presenter: ScheduleDayPresenter

    lateinit var listener: ScheduleDayPagerListener

    interface Listener {}

    /**
     * The binding is inflated once per fragment instance on first access, and the same root is
     * returned from onCreateView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentScheduleDayPagerDayPageBinding.inflate(layoutInflater) }
    private lateinit var adapter: ScheduleEventAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onResume, where the injected presenter is first used.
        Injector.getFragmentComponent(this).injectScheduleDayFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ScheduleEventAdapter(
            object : ScheduleEventItemViewHolder.EventItemListener {
                override fun onEventItemClicked(item: ScheduleEventItem) {
                    // Event clicks are forwarded to the activity's presenter through the pager
                    // listener.
                    listener.activity.presenter.openEventDetail(item)
                }
            },
            object : ScheduleWeekEndItemDeletegateAdapter.ViewHolder.WeekEndItemListener {
                // Left empty: the day view has no week-end info action.
                override fun onWeekEndInfoClicked() {}
            }
        )
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Assigning the view here makes it available before onResume calls
        // presenter.onViewResumed.
        presenter.view = this
    }

    fun showItems(items: List<ListItem>) {
        val list = binding.list
        binding.noContentView.setGone()
        list.setVisible()
        binding.loader.setGone()
        // A copy is passed, so later changes to the caller's list do not reach the adapter.
        adapter.setItems(items.toList())
    }

    fun showLoading() {
        binding.noContentView.setGone()
        binding.list.setGone()
        binding.loader.setVisible()
    }

    /**
     * Hides the list and loader, then fills noContentView with the given image and text before
     * showing it.
     */
    fun showEmptyState(
        @DrawableRes imageRes: Int,
        @StringRes descriptionRes: Int
    ) {
        binding.list.setGone()
        binding.loader.setGone()
        binding.noContentView.setImageAndText(imageRes, descriptionRes)
        binding.noContentView.setImageSizeToDefault()
        binding.noContentView.applyPrimaryColor()
        binding.noContentView.visibility = View.VISIBLE
    }

    /**
     * This is also used for any failure during loading, not only for a missing connection.
     */
    fun showNoNetworkState() {
        showEmptyState(
            R.drawable.ic_no_network_empty_state,
            R.string.error_no_network_connection
        )
    }

    companion object {}
}
