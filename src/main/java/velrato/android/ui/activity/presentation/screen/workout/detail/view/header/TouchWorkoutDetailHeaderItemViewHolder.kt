/*
 * Holds the header row's tab strip and pager and wires them together once the delegate adapter has
 * set tabAdapter and boundItem. During construction it gets its resources, activity and accent
 * color from the view component, which it finds through the root view. setup links the TabLayout
 * to the ViewPager and titles the current page from the item's subtitle or a default. It then
 * installs the adapter and keeps one page-change listener, which remeasures the selected page and
 * requests layout.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import velrato.android.common.presentation.widget.tab.tabTextWithAccent
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderWorkoutDetailHeaderTouchBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class TouchWorkoutDetailHeaderItemViewHolder(val binding: ViewHolderWorkoutDetailHeaderTouchBinding) :
        RecyclerView.ViewHolder(binding.root) {

    class DetailHeaderBuilder

    /**
     * Last header bound: the delegate adapter compares it to skip repeat binds, and setup reads
     * it.
     */
    var boundItem: WorkoutDetailHeaderItem? = null

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var activity: AppCompatActivity
    @Inject lateinit var accentColor: AccentColor

    /**
     * Must be assigned before setup runs, or reading it throws; the delegate adapter assigns it
     * before posting setup.
     */
    lateinit var tabAdapter: TabPagerAdapter

    /**
     * Kept so that a later setup removes the listener it added earlier instead of adding a second
     * one.
     */
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    init {
        InjectorActivityUI.viewComponent(binding.root).injectTouchWorkoutDetailHeaderItemViewHolder(this)
    }

    fun setup() {
        with(binding) {
            // With no bound item, setup does nothing.
            val boundHeaderItem = boundItem ?: return@with

            tabLayout.setupWithViewPager(viewPager)
            tabLayout.tabTextWithAccent(accentColor)

            // Set the viewPager adapter
            val defaultTabTitle = resourceRetriever.getString(R.string.exercises)
            // Titles the page at the pager's current position, which is 0 on the first setup, and
            // uses the exercises string when the item has no subtitle.
            tabAdapter.setPageTitle(viewPager.currentItem, boundHeaderItem.headerSubtitle ?: defaultTabTitle)

            viewPager.adapter = tabAdapter
            val listener = object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // After the base listener updates the tab strip, the newly selected page is
                    // measured and a new layout is requested.
                    viewPager.measureCurrentPage(position)
                    viewPager.requestLayout()
                }
            }
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            pageChangeListener = listener
            viewPager.addOnPageChangeListener(listener)

            // The listener only reacts to later page changes, so the first page is measured once
            // here.
            viewPager.measureCurrentPage(0)
        }
    }
}
