package app.stream.baseitem

import android.view.View
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder

/**
 * View.OnClickListener for the StreamItemBase layout; the action code selects what a click does.
 */
class StreamItemBaseClickListener(val holder: StreamItemBaseViewHolder, val action: Int) : View.OnClickListener {
    /**
     * Codes 3 and 4 both open the author's profile, and every code above 4 opens the likers list.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> holder.presenter.onItemClicked()
            // The true flag is passed through unchanged to openPostDetail.
            1 -> with(holder.presenter) { navigator.openPostDetail(streamItem, true) }
            2 -> holder.presenter.toggleLike()
            3 -> with(holder.presenter) { navigator.openUserProfile(streamItem.socialUpdate.userId) }
            4 -> with(holder.presenter) { navigator.openUserProfile(streamItem.socialUpdate.userId) }
            else -> with(holder.presenter) { navigator.openSocialUpdateLikers(streamItem.socialUpdate) }
        }
    }
}
