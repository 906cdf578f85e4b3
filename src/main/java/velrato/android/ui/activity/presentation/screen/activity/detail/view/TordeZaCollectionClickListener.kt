/*
 * Routes clicks from TordeZaCollectionView. Modes 0 and 1 pass the clicked view's Int tag as a set
 * or rest selection, and any other mode reports an add-set click.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.view.View

class TordeZaCollectionClickListener(
    val view: TordeZaCollectionView,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (mode) {
            0 -> view.listener?.onSetSelected(v.tag as Int)
            1 -> view.listener?.onRestSelected(v.tag as Int)
            else -> view.listener?.onAddSetClicked()
        }
    }
}
