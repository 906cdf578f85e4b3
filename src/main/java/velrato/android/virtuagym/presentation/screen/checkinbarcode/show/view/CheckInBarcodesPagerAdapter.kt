/*
 * Pages check-in barcode fragments from a list that the presenter replaces wholesale. Returning
 * POSITION_NONE for every item makes notifyDataSetChanged drop and recreate all pages, so deleted
 * barcodes disappear.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CheckInBarcodesPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    lateinit var fragments: ArrayList<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return androidx.viewpager.widget.PagerAdapter.POSITION_NONE
    }


}
