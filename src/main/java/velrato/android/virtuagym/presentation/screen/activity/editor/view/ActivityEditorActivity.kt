package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import velrato.android.activity_core.domain.model.activity.Activity as FitnessActivity
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Edits one activity's logged data: its strength sets or its cardio duration, distance, speed and
 * calories, and its note. Saving returns the edited data to the caller in "extra_editable_data";
 * leaving with unsaved changes asks first.
 */
class ActivityEditorActivity : BaseActivity(), ActivityEditorPresenter.View,
    ActivityRestSelectionBottomSheetFragment.Listener, CardioEditorView.Listener {

    @Inject
    lateinit var presenter: ActivityEditorPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var dialogFactory: DialogFactory

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityActivityEditorBinding.inflate(layoutInflater) }

    /** The binding that holds the input fields; the note's container is among them. */
    val inputBinding get() = binding

    /** The note field, and whether it has been laid out so a selection can be placed in it. */
    class EditorState(@JvmField val personalNote: EditText) {
        @JvmField
        var isPersonalNoteAvailable = false
    }

    val editorState by lazy(LazyThreadSafetyMode.NONE) { EditorState(binding.personalNote) }

    /** The input the user works in; the intent may name the one to start in. */
    @JvmField
    var selectedInputFieldType: ActivityEditorPresenter.InputFieldType? = null

    var inputFieldType: ActivityEditorPresenter.InputFieldType?
        get() = selectedInputFieldType
        set(value) {
            selectedInputFieldType = value
        }

    /** While true, touches on the scroll view are swallowed (see ActivityEditorTouchListener). */
    @JvmField
    var blockTouches = false

    /** Dragging the set type slider must not scroll the screen. */
    var isSliderDragging = false
        set(value) {
            field = value
            blockTouches = value
        }

    /** The set whose context menu is open. */
    var contextMenuSetPosition = -1

    /** Time for the keyboard and layout to settle before a field's text is selected. */
    val focusDelayMillis = 200L

    private val strengthListener by lazy(LazyThreadSafetyMode.NONE) { ActivityEditorActivityUpdateStrengthDataClosure(this) }

    /** The set whose rest the rest selection sheet is changing. */
    private var restSelectionSetPosition = -1

    fun presenter(): ActivityEditorPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Injector.getActivityComponent(this).injectActivityEditorActivity(this)

        keyboardHelper.scrollView = binding.scrollView
        keyboardHelper.activity = this

        val data = IntentExtraReader(this, 0).invoke() as ActivityEditableData
        val selectedSetPosition = IntentExtraReader(this, 1).invoke() as Int
        selectedInputFieldType = IntentExtraReader(this, 2).invoke() as ActivityEditorPresenter.InputFieldType?

        presenter.view = this
        presenter.activityEditableData = data
        presenter.personalNote = data.personalNote.orEmpty()
        // The compact flow edits the personal note, the animated flow the workout note.
        val note = if (data.flowConfig.isAnimated && !data.flowConfig.isCompact) data.workoutNote else data.personalNote
        presenter.originalNote = note

        binding.personalNote.setText(note.orEmpty())
        binding.personalNote.addTextChangedListener(
            ActivityEditorActivityInitNoteCharacterCounterInlinedDoAfterTextChangedClosure(this, NOTE_MAX_LENGTH)
        )
        binding.noteCharacterCounter.text = (note?.length ?: 0).toString() + " / " + NOTE_MAX_LENGTH
        binding.personalNote.onFocusChangeListener = EditorFocusChangeListener(this, NOTE_FOCUS_LISTENER)
        binding.personalNote.post { editorState.isPersonalNoteAvailable = true }

        val titleClick = EditorViewActionHandler(this, 0)
        binding.title.setOnClickListener { titleClick(it) }
        val noteClick = EditorViewActionHandler(this, 1)
        binding.note.setOnClickListener { noteClick(it) }
        binding.scrollView.setOnTouchListener(ActivityEditorTouchListener(this))
        binding.saveButton.setOnClickListener { presenter.onSaveButtonClicked() }
        binding.setLimitMessage.setTitle(getString(R.string.max_sets_reached))

        binding.strengthEditor.setInitialSliderType(data.isDurationBased())
        showEditableData(data)

        if (selectedSetPosition >= 0) {
            selectSet(selectedSetPosition)
        }
        if (selectedInputFieldType == ActivityEditorPresenter.InputFieldType.NOTE ||
            selectedInputFieldType == ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE ||
            selectedInputFieldType == ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE
        ) {
            binding.personalNote.requestFocus()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (presenter.hasUnsavedChanges) {
            showDiscardOrStayDialog()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /** OK keeps editing, cancel drops the changes. */
    fun showDiscardOrStayDialog() {
        val dialog = dialogFactory.getPromptDialogWithTitleAndButtons(
            R.string.discard_changes,
            R.string.entered_data_will_be_discarded,
            R.string.stay,
            R.string.discard
        )
        dialog.listener = ActivityEditorActivityShowDiscardOrStayDialogClosure(this)
        dialog.show()
    }

    fun discardAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** Hands the edited data back to the caller. */
    fun closeScreen() {
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_editable_data", presenter.activityEditableData))
        finish()
    }

    /**
     * The note was changed for an activity that recurs later in the same plan day: yes stores it
     * on those activities as well, no only on this one.
     */
    fun showSimilarActivities(similarActivities: List<FitnessActivity>) {
        val dialog = dialogFactory.getPromptDialogWithTitleAndButtons(
            null,
            R.string.activity_editor_note_for_similar_activities,
            R.string.yes,
            R.string.no
        )
        dialog.listener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
                presenter.finishActivityWithSavingPersonalNote(similarActivities)
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
                presenter.finish()
            }
        }
        dialog.show()
    }

    override fun updateEditableData(data: ActivityEditableData) {
        showEditableData(data)
    }

    override fun setTimeBased(timeBased: Boolean) {
        binding.strengthEditor.setAmountLabel(timeBased)
    }

    fun updateFields(data: ActivityEditableData) {
        showEditableData(data)
    }

    /** Strength definitions show their sets, all others the cardio fields. */
    fun showEditableData(data: ActivityEditableData) {
        binding.title.text = data.definitionInfo.name
        if (data.definitionInfo.isRepBased) {
            binding.cardioEditor.setGone()
            binding.strengthEditor.setVisible()
            binding.strengthEditor.updateData(data, strengthListener)
            binding.strengthEditor.setAmountLabel(data.isDurationBased())
            binding.strengthEditor.updateSets(data, strengthListener)
        } else {
            binding.strengthEditor.setGone()
            binding.cardioEditor.setVisible()
            binding.cardioEditor.bindCardioData(data, this)
            if (data.definitionInfo.hasDistance) {
                binding.cardioEditor.showDistanceFields()
                binding.cardioEditor.showSpeedFields()
            }
            if (data.energy != null) {
                binding.cardioEditor.showCaloriesFields()
            }
        }
    }

    /** Appends a copy of the last set, or 12 reps without weight and 30 seconds rest. */
    fun addSet() {
        val data = presenter.activityEditableData
        val newSet = data.sets.lastOrNull()?.copy()
            ?: TordeZa(12, Weight(0.0f, presenter.userDetails.getWeightUnit()), data.setType, 30)
        data.sets.add(newSet)
        presenter.hasUnsavedChanges = true
        showEditableData(data)
        selectSet(data.sets.size - 1)
        if (data.sets.size >= MAX_SETS) {
            binding.strengthEditor.hideAddSetButton()
        }
    }

    fun removeSet(position: Int) {
        val data = presenter.activityEditableData
        if (position !in data.sets.indices) return
        data.sets.removeAt(position)
        presenter.hasUnsavedChanges = true
        showEditableData(data)
        if (data.sets.size < MAX_SETS) {
            showAddSetButton()
        }
    }

    /** Marks [index] as the selected set and scrolls it into view; -1 clears the selection. */
    fun selectSet(index: Int) {
        presenter.setSelectionState = if (index >= 0) ActivityEditorPresenter.SetSelectionState(index, true) else null
        if (index >= 0) {
            binding.strengthEditor.scrollToPosition(index)
        }
    }

    fun showAddSetButton() {
        binding.strengthEditor.showAddSetButton()
    }

    /** The set's options: its rest, or removing it. */
    fun showSetContextMenu(position: Int) {
        contextMenuSetPosition = position
        val options = listOf(getString(R.string.activity_editor_set_rest), getString(R.string.delete))
        dialogFactory.getOptionsDialog(options, { dialog, which ->
            dialog.dismiss()
            if (which == 0) showRestSelection(position) else removeSet(position)
        }, null).show()
    }

    /** Opens the rest selection for the set at [position]. */
    fun showRestSelection(position: Int) {
        val set = presenter.activityEditableData.sets.getOrNull(position) ?: return
        restSelectionSetPosition = position
        val fragment = ActivityRestSelectionBottomSheetFragment()
        fragment.restSeconds = set.restSeconds
        fragment.showApplyToAll = presenter.activityEditableData.sets.size > 1
        fragment.show(supportFragmentManager, "rest_selection")
    }

    override fun onRestTimeChanged(restSeconds: Int) {
        presenter.activityEditableData.sets.getOrNull(restSelectionSetPosition)?.restSeconds = restSeconds
        presenter.hasUnsavedChanges = true
        dismissRestSelection()
        showEditableData(presenter.activityEditableData)
    }

    override fun onApplyToAllChanged(restApplyToAllCase: Int) {
        presenter.activityEditableData.sets.forEach { it.restSeconds = restApplyToAllCase }
        presenter.hasUnsavedChanges = true
        dismissRestSelection()
        showEditableData(presenter.activityEditableData)
    }

    private fun dismissRestSelection() {
        (supportFragmentManager.findFragmentByTag("rest_selection") as? ActivityRestSelectionBottomSheetFragment)?.dismiss()
    }

    /** Brings the selected input into view above the keyboard. */
    fun onInputFieldSelected(view: View) {
        view.post { keyboardHelper.scrollToOnKeyboard(binding.scrollView.height) }
    }

    fun scrollToOffset(offset: Int) {
        binding.scrollView.smoothScrollTo(0, offset)
    }

    /** The counter turns red once the note reaches its maximum length. */
    fun updateCharacterCounterColor(container: View) {
        val atLimit = binding.personalNote.length() >= NOTE_MAX_LENGTH
        binding.noteCharacterCounter.setTextColor(
            ContextCompat.getColor(this, if (atLimit) R.color.red else R.color.fg_text_secondary)
        )
        // The note grew or shrank by a line, so the container below it moves.
        container.requestLayout()
    }

    override fun setDuration(duration: Duration) {
        presenter.activityEditableData.duration = duration
        presenter.hasUnsavedChanges = true
        presenter.updateSpeed()
    }

    override fun setDistance(distance: Float) {
        val data = presenter.activityEditableData
        data.distance = Distance(distance, data.distance.unit)
        presenter.hasUnsavedChanges = true
        presenter.updateSpeed()
    }

    override fun setSpeed(speed: Float) {
        val data = presenter.activityEditableData
        data.speed = Speed(speed, data.speed.unit)
        presenter.hasUnsavedChanges = true
        updateFields(data)
    }

    override fun setCalories(calories: Int) {
        presenter.updateCalories(calories)
    }

    override fun onSelected(position: Int) {
        selectSet(position)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        const val NOTE_MAX_LENGTH = 200
        private const val MAX_SETS = 10
        // Any code above 5 makes EditorFocusChangeListener handle the personal note.
        private const val NOTE_FOCUS_LISTENER = 6

        /**
         * Opens the editor on [data] with [selectedInputFieldType] active; [selectedSetPosition] is
         * the set to start in, or -1 for time-based activities.
         */
        fun createIntent(
            context: Context,
            selectedInputFieldType: ActivityEditorPresenter.InputFieldType,
            selectedSetPosition: Int,
            data: ActivityEditableData
        ): Intent = Intent(context, ActivityEditorActivity::class.java).apply {
            putExtra("extra_editable_data", data)
            putExtra("extra_selected_set_position", selectedSetPosition)
            putExtra("extra_selected_input_field", selectedInputFieldType)
        }
    }
}
