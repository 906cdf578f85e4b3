/*
 * Shows a strength exercise's sets inside a history card: bind empties the card's stats layout and
 * adds one row per set, with the set number, its amount and, if present, its weight with a unit
 * label. bindRpe then appends an effort row. Because bind clears the layout first, bindRpe must
 * run after it, or its row is removed.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.LayoutInflater
import android.view.View
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.show
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemCardContentStrengthBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemRpeBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemSetBinding
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale

class ActivityHistoryListItemStrengthViewHolder(binding: ViewHolderActivityHistoryListItemBinding) :
    ActivityHistoryListItemViewHolder(binding) {

    /**
     * Must be assigned before bind or bindRpe; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardContent: ViewHolderActivityHistoryListItemCardContentStrengthBinding

    override fun bind(data: ActivityHistoryItem.TypeData) {
        // Any other TypeData subclass throws ClassCastException here; after the cast, data is used
        // as StrengthTypeData.
        data as ActivityHistoryItem.StrengthTypeData
        // A recycled holder still has the rows of its previous item, so they are removed before
        // new rows are added.
        cardContent.statsLayout.removeAllViews()

        when (data.setType) {
            SetType.REPS -> {
                // Only the size of reps matters here; addSetView reads reps[index] itself.
                data.reps.forEachIndexed { index, _ ->
                    addSetView(data, index)
                }
            }
            SetType.SECONDS -> {
                // Time sets take their count and seconds from repGoals, so reps is not read.
                data.repGoals.forEachIndexed { index, _ ->
                    addSetView(data, index)
                }
            }
        }
    }

    fun addSetView(data: ActivityHistoryItem.StrengthTypeData, index: Int) {
        cardContent.statsLayout.apply {
            // Inflated without attaching, then added explicitly, so each call appends exactly one
            // row.
            val inflatedContent = ViewHolderActivityHistoryListItemSetBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            this.addView(inflatedContent.root)

            // Set numbers start at 1, so index 0 shows as set 1.
            inflatedContent.setNumber.text = itemView.resources.getString(R.string.edit_set, index + 1)
            inflatedContent.setAmount.text = when (data.setType) {
                // Locale.ENGLISH fixes the digit format, so 12 reps always renders as "12 x".
                SetType.REPS -> "%d x".format(Locale.ENGLISH, data.reps[index])
                SetType.SECONDS -> "%d s".format(Locale.ENGLISH, data.repGoals[index])
            }
            // weights may be shorter than the sets; a set without a weight keeps the layout's
            // default text.
            if (index < data.weights.size) {
                val formattedWeight = data.weights[index].formatDecimalTrimmed(1)
                inflatedContent.setWeight.text = "%s %s".format(
                    formattedWeight,
                    itemView.resources.getString(
                        if (VelratoAppBase.prefs.useMetricUnits()) R.string.weight_unit_metric
                        else R.string.weight_unit_imperial
                    )

                )
            }
            // INVISIBLE still reserves the weight's space, so rows with and without weights keep
            // the same width.
            inflatedContent.setWeight.visibility = if (data.usesWeight) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun bindRpe(rpe: ActivityRpe?) {
        // Without an effort rating, no row is added.
        if (rpe == null) {
            return
        }

        cardContent.statsLayout.apply {
            val inflatedContent = ViewHolderActivityHistoryListItemRpeBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            this.addView(inflatedContent.root)

            inflatedContent.rpeTitle.show()
            inflatedContent.rpeIcon.setImageResource(rpe.selectedDrawableResId)
            inflatedContent.rpeIcon.show()
        }
    }

    inner class ListItemRpeItemViewHolder

    inner class ListItemSetItemViewHolder
}
