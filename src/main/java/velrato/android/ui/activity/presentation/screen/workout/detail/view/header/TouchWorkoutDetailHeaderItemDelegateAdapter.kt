/*
 * Creates and binds the touch-layout workout header row in a list. Binding builds a new
 * TabPagerAdapter on the activity's fragment manager with two tabs: a details fragment that holds
 * the header item and a muscle fragment that holds its tags. The holder's setup is then posted to
 * run later. boundItem is compared first, so rebinding an equal item does nothing, and it is set
 * last so that setup can read it when the posted runnable runs.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderWorkoutDetailHeaderTouchBinding
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.LazyThreadSafetyMode.NONE

class TouchWorkoutDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The constructor call below reads the lazy value at once, so inflation still happens
        // here, using parent's layout params without adding the view to parent.
        val binding by lazy(NONE) { ViewHolderWorkoutDetailHeaderTouchBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        return TouchWorkoutDetailHeaderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as TouchWorkoutDetailHeaderItemViewHolder
        val headerItem = item as WorkoutDetailHeaderItem
        // Equality check on the data item: rebinding an equal header, for example after a refresh
        // with unchanged data, keeps the current tabs and does not create new fragments.
        if (viewHolder.boundItem == headerItem) return

        val fragmentManager = viewHolder.activity.supportFragmentManager
        // Uses the activity's fragment manager rather than a child one, so the tab fragments
        // belong to the activity.
        viewHolder.tabAdapter = TabPagerAdapter(fragmentManager)
        val tabs = mutableListOf<Tab>()
        val headerDetailsFragment = TouchWorkoutDetailHeaderDetailFragment()
        headerDetailsFragment.headerItem = headerItem
        val headerMuscleGroupsFragment = TouchWorkoutDetailHeaderMuscleFragment()
        headerMuscleGroupsFragment.muscles = headerItem.tags
        tabs.add(Tab(headerDetailsFragment, viewHolder.resourceRetriever.getString(R.string.details)))
        tabs.add(Tab(headerMuscleGroupsFragment, viewHolder.resourceRetriever.getString(R.string.muscles)))

        // The list order sets the page positions: details at 0 and muscles at 1.
        viewHolder.tabAdapter.addTabs(ArrayList(tabs))
        viewHolder.itemView.post {
            // Runs after this bind returns and after boundItem is assigned below; setup returns
            // early if boundItem is still null.
            viewHolder.setup()
        }
        viewHolder.boundItem = headerItem
    }

}
