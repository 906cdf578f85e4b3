/*
 * Compound view for editing strength sets. Its init injects dependencies, styles the add-set
 * button and routes add-set clicks and slider selections to the editor activity's presenter
 * through `listener`. Because `listener` is lateinit and only updateData assigns it, updateData
 * must run before any click or slider event. updateSets reuses existing row views, appends rows
 * for new sets, then posts a StrengthViewTrimmer to the container.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowFocusRunnable
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthViewTrimmer
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.StrengthEditorViewBinding
import javax.inject.Inject

class StrengthEditorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    interface Listener

    /**
     * The injected fields are filled in init by Injector, before the stroke setup reads
     * accentColor.
     */
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * NONE skips synchronisation; inflating with attach set to true adds the layout as this view's
     * child.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StrengthEditorViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val addSetButton get() = binding.addSetButton
    val setsContainer get() = binding.setsContainer
    /**
     * Reading it before updateData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ActivityEditorActivityUpdateStrengthDataClosure

    init {
        Injector.getViewComponent(this).injectStrengthEditorView(this)
        // Below, the background must be a RippleDrawable whose layer 0 is a GradientDrawable, or
        // the casts throw; the stroke is a 1dp dashed line in the accent colour with 3dp dashes
        // and 3dp gaps.
        binding.addSetButtonBackground.setOnClickListener { onAddSetButtonClicked() }

        (binding.addSetButtonBackground.background as RippleDrawable).getDrawable(0).apply {
            (this as GradientDrawable).setStroke(
                dipToPx(1, context),
                accentColor.resolveColor(),
                dipToPx(3, context).toFloat(),
                dipToPx(3, context).toFloat()
            )
        }

        // Drag start and settle toggle the activity's isSliderDragging flag.
        binding.optionsSliderView.setListener(object : SliderView.Listener {
            override fun onDragStarted() {
                listener.activity.isSliderDragging = true
            }

            override fun onDragSettled() {
                listener.activity.isSliderDragging = false
            }

            override fun onOptionSelected(index: Int) {
                listener.activity.presenter().run {
                    // The option index is used directly as a SetType ordinal, so the slider
                    // options must follow the enum's declaration order.
                    val newSetType = SetType.entries[index]

                    // Reselecting the current type changes nothing and skips the refresh.
                    if (newSetType != activityEditableData.setType) {
                        activityEditableData.setType = newSetType

                        // Every set takes the new type before the view is refreshed.
                        activityEditableData.sets.forEach {
                            it.setType(newSetType)
                        }

                        view.updateEditableData(activityEditableData)
                        // The view becomes time-based exactly when the new type is SECONDS.
                        view.setTimeBased(newSetType == SetType.SECONDS)
                    }
                }
            }
        })
    }

    fun hideAddSetButton() {
        binding.addSetButton.setGone()
    }

    fun scrollToPosition(position: Int) {
        // Posted to the container's queue, so it runs after the current work finishes, for example
        // after rows added by updateSets.
        setsContainer.post(TordeZaRowFocusRunnable(setsContainer, position))
    }

    fun showAddSetButton() {
        binding.addSetButton.setVisible()
    }

    fun setAmountLabel(timeBased: Boolean) {
        binding.setAmountLabel.setText(if (timeBased) R.string.seconds_as_text else R.string.reps_as_text_short)
    }

    fun setInitialSliderType(timeBased: Boolean) {
        // Index 1 picks the second option, time, and 0 picks reps, matching the order of
        // optionResIds.
        binding.optionsSliderView.populateOptions(
            selectedIndex = if (timeBased) 1 else 0,
            optionResIds = listOf(
                R.string.reps_as_text_short,
                R.string.time
            )
        )
    }

    fun updateData(data: ActivityEditableData, listener: ActivityEditorActivityUpdateStrengthDataClosure) {
        this.listener = listener

        // When the data is not duration-based or weights are not tracked, the label's margins are
        // zeroed and the middle guideline moves to 100%.
        if (!data.isDurationBased() || !data.isWeightsTracked) {
            with(binding.setAmountLabel.layoutParams as ConstraintLayout.LayoutParams) {
                marginStart = 0
                marginEnd = 0
            }
            binding.middle.setGuidelinePercent(1f)
        }
    }

    fun updateSets(data: ActivityEditableData, setsUpdateListener: ActivityEditorStrengthView.Listener) {
        with(binding.setsContainer) {
            this.data = data
            this.setsUpdateListener = setsUpdateListener

            // For example, with 3 existing rows and 5 sets, rows 0–2 are rebound to positions 0–2
            // and rows 3 and 4 are created; children beyond the set count are not touched here.
            data.sets.forEachIndexed { index, _ ->
                if (index < childCount) {
                    getChildAt(index).let { tordeZaRowView ->
                        (tordeZaRowView as TordeZaRowView)
                        // The cast's value is unused; it smart-casts the variable so bindPosition
                        // can be called.
                        tordeZaRowView.bindPosition(index)
                    }
                } else {
                    // New rows share this.data.sets, the list assigned just above.
                    addView(
                        TordeZaRowView(
                            context = context,
                            position = index,
                            sets = this.data.sets,
                            hasWeight = this.data.isWeightsTracked,
                            listener = this.setsUpdateListener
                        )
                    )
                }
            }
            post(StrengthViewTrimmer(this))
        }
    }

    private fun onAddSetButtonClicked() {
        // Adding a set is left entirely to the presenter.
        listener.activity.presenter().onAddSetClicked()
    }

    companion object {
        /** No set selected. */
        const val UNSET_INDEX = -1
    }
}
