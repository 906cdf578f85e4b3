package velrato.android.common.presentation.widget.tab

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The manager must be non-null; a null argument throws at construction.
 */
class TabPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    private val titles = SparseArray<String>()
    private val fragments = SparseArray<Fragment>()

    override fun getCount(): Int {
        return fragments.size()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addTabs(tabs: ArrayList<Tab>) {
        for (tab in tabs) {
            // Keys are the current sizes, so repeated calls append after earlier tabs and titles
            // stay aligned with fragments by position.
            titles.append(titles.size(), tab.title)
            fragments.append(fragments.size(), tab.fragment)
        }
    }

    /**
     * Pages whose fragment is still held keep their position on notifyDataSetChanged; any other
     * page gets POSITION_NONE and is recreated.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = (`object` as? Fragment)?.let { fragments.indexOfValue(it) } ?: -1
        return if (index >= 0) fragments.keyAt(index) else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Gives the page at [position] another title; the tabs show it once the pager hears of the
     * change.
     */
    fun setPageTitle(position: Int, title: String) {
        titles.put(position, title)
        notifyDataSetChanged()
    }
}
