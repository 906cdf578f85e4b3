/*
 * Binds the workout detail header row of a RecyclerView: level, a duration summary, calories and,
 * once activity data is present, a pager with Details and Muscles tabs. The first non-loading bind
 * of a holder builds the tab adapter and its two fragments, then marks the holder through
 * boundItem. Later binds reuse that adapter and push the new item into the existing fragments
 * through their setters. While the definition reports missing activity data, a loader replaces the
 * info row, divider, pager and indicator, and no tabs are built.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutDetailHeaderBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkoutDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    /**
     * Inflates against the parent for layout params without attaching it; the lazy is read at
     * once, so inflation happens here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutDetailHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_detail_header, parent, false)
            )
        }
        return ViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        val workoutDetailHeaderItem = item as WorkoutDetailHeaderItem
        val binding = viewHolder.binding

        binding.level.setValue(workoutDetailHeaderItem.difficulty.titleResId)

        val definition = workoutDetailHeaderItem.elraLor
        // Cases are tried in order and repeat wins over day count. Repeat 3 with five day names
        // shows the weeks plural for 3. Zero or one day name falls through to minutes.
        val duration = when {
            definition.repeat > 1 -> {
                viewHolder.itemView.resources.getQuantityString(
                    R.plurals.workoutdetails_repeat_weeks,
                    definition.repeat,
                    definition.repeat
                )
            }
            definition.dayNames.size > 1 -> {
                val size = definition.dayNames.size
                viewHolder.itemView.resources.getQuantityString(R.plurals.day_plural, size, size)
            }
            else -> {
                val durationSeconds = Duration(0, 0, 0, 0)
                // The seconds from elraLorId are rounded to whole minutes and fed back in minutes,
                // so totalMinutes reports the rounded count.
                durationSeconds.setFromDuration(workoutDetailHeaderItem.elraLorId, TimeUnit.SECONDS)
                durationSeconds.setFromDuration(durationSeconds.roundedMinutes.toLong(), TimeUnit.MINUTES)
                viewHolder.itemView.resources.getString(R.string.duration_minute_shortest, durationSeconds.totalMinutes)
            }
        }
        binding.duration.setValue(duration)

        val isLoading = definition.isMissingActivityData
        if (!isLoading) {
            val boundItem = viewHolder.boundItem
            val muscleTags = workoutDetailHeaderItem.tags
            // A null boundItem means this holder has not built its tabs yet, including when all
            // earlier binds were loading ones.
            val tabAdapter = if (boundItem == null) {
                TabPagerAdapter(viewHolder.activity.supportFragmentManager).also {
                    viewHolder.tabAdapter = it
                }
            } else {
                viewHolder.tabAdapter
            }
            if (boundItem != null) {
                // Indexes 0 and 1 match the order the tabs are added below; changing that order
                // breaks these casts.
                val detailsFragment = tabAdapter.getItem(0) as WorkoutDetailHeaderDetailFragment
                detailsFragment.headerItem = workoutDetailHeaderItem
                val musclesFragment = tabAdapter.getItem(1) as WorkoutDetailHeaderMuscleFragment
                musclesFragment.muscles = muscleTags
            }
            if (boundItem == null) {
                val tabs: MutableList<Tab> = arrayListOf()
                val detailsFragment = WorkoutDetailHeaderDetailFragment.newInstance(workoutDetailHeaderItem)
                val musclesFragment = WorkoutDetailHeaderMuscleFragment()
                musclesFragment.muscles = muscleTags
                tabs.add(
                    Tab(detailsFragment, viewHolder.itemView.resources.getString(R.string.details))
                )
                tabs.add(
                    Tab(musclesFragment, viewHolder.itemView.resources.getString(R.string.muscles))
                )
                tabAdapter.addTabs(ArrayList(tabs))
                // The adapter is attached later through the item view's message queue, not during
                // this bind.
                viewHolder.itemView.post { viewHolder.binding.viewPager.adapter = tabAdapter}
            }
            // Set last so the update branch above is skipped on the same bind that created the
            // tabs.
            viewHolder.boundItem = workoutDetailHeaderItem
        }

        val count = definition.dayNames.size
        val calories = binding.calories
        val workoutInformationHolder = binding.workoutInformationHolder
        // With several days the calories cell is hidden and weightSum drops to 2 so the remaining
        // children fill the row. Otherwise the layout's own weightSum is restored, which matters
        // when a recycled holder showed a multi-day item before.
        if (count > 1) {
            calories.setGone()
            workoutInformationHolder.weightSum = 2f
        } else {
            calories.setVisible()
            workoutInformationHolder.weightSum = viewHolder.defaultWeightSum
            calories.setValue(workoutDetailHeaderItem.calories.toString())
        }

        val indicator = binding.indicator
        val viewPager = binding.viewPager
        val divider = binding.dividerTop
        val loader = binding.loader

        if (isLoading) {
            loader.setVisible()
            workoutInformationHolder.setGone()
            divider.setGone()
            viewPager.setGone()
            indicator.setGone()
        } else {
            loader.setGone()
            workoutInformationHolder.setVisible()
            divider.setVisible()
            viewPager.setVisible()
            indicator.setVisible()
        }
    }

    inner class ViewHolder(val binding: ViewHolderWorkoutDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var activity: AppCompatActivity
        @Inject
        lateinit var primaryColor: PrimaryColor

        /**
         * Stays null until the first bind without missing activity data. tabAdapter is assigned on
         * the bind where this leaves null, so it is initialised whenever this is non-null.
         */
        var boundItem: WorkoutDetailHeaderItem? = null
        /**
         * Read during construction, before any bind changes weightSum, so it keeps the layout's
         * value.
         */
        val defaultWeightSum = binding.workoutInformationHolder.weightSum
        lateinit var tabAdapter: TabPagerAdapter

        init {
            Injector.getViewComponent(binding.root).injectWorkoutDetailHeaderViewHolder(this)
        }
    }
}
