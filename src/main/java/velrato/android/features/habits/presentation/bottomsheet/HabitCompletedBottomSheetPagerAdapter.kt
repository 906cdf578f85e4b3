/*
 * Supplies one HabitCompletedBottomSheetPageFragment per model, passing the model as a
 * Serializable argument under HABIT_DIALOG_PAGE.
 */
package velrato.android.features.habits.presentation.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Provides the pages of the habit completed bottom sheet to a [ViewPager].
 */
class HabitCompletedBottomSheetPagerAdapter(
    fragmentManager: FragmentManager?,
    private val models: ArrayList<HabitCompletedBottomSheetModel>,
) : FragmentStatePagerAdapter(fragmentManager!!) {

    /**
     * Builds a fresh fragment with new arguments for the model at position.
     */
    override fun getItem(position: Int): Fragment {
        val data = models[position]
        val args = Bundle()
        args.putSerializable(HabitCompletedBottomSheetPageFragment.HABIT_DIALOG_PAGE, data)
        return HabitCompletedBottomSheetPageFragment().apply {
            arguments = args
        }
    }

    override fun getCount(): Int {
        return models.size
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
     * rebuild it.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
