/*
 * Shows one training-summary option as a row with a title, an optional "value unit" subtitle and a
 * switch set from the item's selected flag. The layout is inflated and bound the first time
 * binding is read, which happens inside init. Clicks on the row container and changes to the
 * switch go to listeners built with this view. disable and enable dim or restore unchecked rows
 * and detach or reattach the container's click listener.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import garrevan.CheckedChangeListener
import app.click.ActivityHistoryClickListener
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderTrainingSummaryListItemBinding
import app.training.summary.TrainingSummaryClickHandler

class TrainingSummaryListItemView(
        activity: TrainingSummaryActivity,
        val item: TrainingSummaryItem,
        val options: TrainingSummaryClickHandler
) : LinearLayout(
        activity
) {

    /**
     * Reading this the first time inflates the layout, adds it as this view's only child and binds
     * its children; it uses no locking.
     */
    private val binding: ViewHolderTrainingSummaryListItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_holder_training_summary_list_item, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // id always holds the view currently being looked up, so the exception names the first
        // required child that is missing, e.g. a missing summary_option_switch after subtitle_view
        // was found.
        var id = R.id.subtitle_view
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_view)
        if (subtitleView != null) {
            id = R.id.summary_option_switch
            val summaryOptionSwitch = ViewBindings.findChildViewById<BrandAwareSwitch>(view, R.id.summary_option_switch)
            if (summaryOptionSwitch != null) {
                id = R.id.title_view
                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_view)
                if (titleView != null) {
                    return@lazy ViewHolderTrainingSummaryListItemBinding(layout, view.findViewById<FrameLayout>(R.id.container), subtitleView, summaryOptionSwitch, titleView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        setTitle(item.labelText)

        // An empty value hides the subtitle and gives the title label_spacing as bottom padding;
        // otherwise, e.g. valueText "12" and unitText "km", the subtitle reads "12 km" and the
        // padding is 0.
        val bottomPadding = if (item.valueText.isEmpty()) {
            binding.subtitleView.setGone()

            resources.getDimensionPixelSize(R.dimen.label_spacing)
        } else {
            setSubtitle(StringBuilder().append(item.valueText).append(" ").append(item.unitText).toString())

            0
        }

        binding.titleView.setPadding(0, 0, 0, bottomPadding)
        setChecked(item.selected)

        binding.container.setOnClickListener(ActivityHistoryClickListener(this, 11))

        binding.summaryOptionSwitch.postLayoutToParent()
    }

    private fun setChecked(isChecked: Boolean) {
        // The listener is removed before the state is set and added back afterwards, so setting
        // the initial state does not reach the checked-change listener.
        binding.summaryOptionSwitch.setOnCheckedChangeListener(null)
        binding.summaryOptionSwitch.isChecked = isChecked
        binding.summaryOptionSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 5))
    }

    private fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    /**
     * Only unchecked rows are disabled, so a selected row can still be switched off.
     */
    fun disable() {
        if (!binding.summaryOptionSwitch.isChecked) {
            binding.summaryOptionSwitch.isClickable = false
            binding.container.setOnClickListener(null)
            binding.container.alpha = 0.5f
        }
    }

    /**
     * Restores every row unconditionally, including ones that disable left untouched.
     */
    fun enable() {
        binding.summaryOptionSwitch.isClickable = true
        binding.container.setOnClickListener(ActivityHistoryClickListener(this, 11))
        binding.container.alpha = 1.0f
    }

    fun setTitle(text: String) {
        binding.titleView.text = text
    }

    companion object {
        @JvmStatic
        fun toggleChecked(view: TrainingSummaryListItemView) {
            view.binding.summaryOptionSwitch.isChecked = !view.binding.summaryOptionSwitch.isChecked
        }
    }
}
