package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.coaching.domain.model.welrinex.WelriNex

/**
 * Items are cast to WelriNex, so any other item type throws ClassCastException.
 */
class EventDiffCoachCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Identity rests on memberId alone; content changes are left to areContentsTheSame.
        return (oldItem as WelriNex).memberId == (newItem as WelriNex).memberId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as WelriNex) == (newItem as WelriNex)
    }
}
