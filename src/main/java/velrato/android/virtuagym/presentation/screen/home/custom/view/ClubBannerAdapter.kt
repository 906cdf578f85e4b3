/*
 * Feeds a ViewPager banner fragments from a list the caller assigns before use.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ClubBannerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    lateinit var fragments: ArrayList<Fragment>

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * POSITION_NONE makes notifyDataSetChanged recreate every page, so a newly assigned fragments
     * list shows in full.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

}
