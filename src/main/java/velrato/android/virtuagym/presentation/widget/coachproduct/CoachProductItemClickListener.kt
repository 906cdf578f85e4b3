package velrato.android.virtuagym.presentation.widget.coachproduct

import android.view.View

/** Click listener of a [CoachProductItemView]: with [edit] the product is opened for editing, with [delete] it is removed. */
class CoachProductItemClickListener(val itemView: CoachProductItemView, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Any kind other than edit deletes. The listener must already be set on the item view,
            // or the !! throws here.
            edit -> itemView.listener!!.onEdit(itemView.product)
            else -> itemView.listener!!.onDelete(itemView, itemView.product)
        }
    }

    companion object {
        const val edit = 0
        const val delete = 1
    }
}
