/*
 * Tells the grid how many columns each position occupies: header and banner view types span the
 * fragment's full spanCount, while tiles and any other view type take a single column.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import androidx.recyclerview.widget.GridLayoutManager

class CustomHomeScreenFragmentGridSpanSizeLookup(val fragment: CustomHomeScreenFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter.getItemViewType(position)) {
            CustomHomeScreenAdapterViewType.maxViewType -> fragment.spanCount
            CustomHomeScreenAdapterViewType.secondMaxViewType -> 1
            CustomHomeScreenAdapterViewType.thirdMaxViewType -> fragment.spanCount
            else -> 1
        }
    }
}
