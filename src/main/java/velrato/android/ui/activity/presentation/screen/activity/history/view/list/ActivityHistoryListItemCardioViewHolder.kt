/*
 * Fills the cardio card content of a history row. bind writes duration, distance and speed text
 * from the cardio type data, and bindRpe shows or hides the exertion icon. Both read
 * cardioBinding, which the cardio adapter sets right after construction.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemCardContentCardioBinding
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryListItemCardioViewHolder(
    binding: ViewHolderActivityHistoryListItemBinding
) : ActivityHistoryListItemViewHolder(binding) {

    lateinit var cardioBinding: ViewHolderActivityHistoryListItemCardContentCardioBinding

    override fun bind(typeData: ActivityHistoryItem.TypeData) {
        // This cast smart-casts typeData for the rest of the method; any other type data throws
        // ClassCastException.
        typeData as ActivityHistoryItem.CardioTypeData
        val cardioBinding = this.cardioBinding

        // Duration
        cardioBinding.duration.setText(typeData.durationText)

        // Distance
        val lengthMeasurement = typeData.distance
        val distanceString = lengthMeasurement.value.formatDecimalTrimmed(1)
        val unit = itemView.resources.getString(lengthMeasurement.unit.nameResId)
        cardioBinding.distanceValue.text = "$distanceString $unit"
        // Distance and speed show only when indoor is true. INVISIBLE rather than GONE keeps their
        // space, so the card layout does not shift.
        cardioBinding.distanceValue.visibility = if (typeData.indoor) View.VISIBLE else View.INVISIBLE

        // Speed
        val speedMeasurement = typeData.speed
        // Speed text uses the measurement's roundedValue, while distance above formats its raw
        // value.
        val roundedSpeed = speedMeasurement.roundedValue.formatDecimalTrimmed(1)
        val speedUnit = itemView.resources.getString(speedMeasurement.unit.nameResId)
        cardioBinding.speed.text = "$roundedSpeed $speedUnit"
        cardioBinding.speed.visibility = if (typeData.indoor) View.VISIBLE else View.INVISIBLE
    }

    override fun bindRpe(rpe: ActivityRpe?) {
        val cardioBinding = this.cardioBinding
        // Title and icon are toggled together in both branches, so a recycled holder never keeps
        // the previous row's icon.
        if (rpe != null) {
            cardioBinding.rpeTitle.setVisible()
            cardioBinding.rpeIcon.setImageResource(rpe.selectedDrawableResId)
            cardioBinding.rpeIcon.setVisible()
        } else {
            cardioBinding.rpeTitle.setGone()
            cardioBinding.rpeIcon.setGone()
        }
    }
}
