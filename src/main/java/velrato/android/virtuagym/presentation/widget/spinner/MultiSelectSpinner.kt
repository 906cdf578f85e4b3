package velrato.android.virtuagym.presentation.widget.spinner

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.virtuagym.pro.huxsport.R
import app.multiselect.MultiSelectSpinnerClickListener
import java.util.LinkedList

@StabilityInferred(parameters = 0)
/**
 * A [android.widget.Spinner] which supports multiple item selections.
 */
class MultiSelectSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs), DialogInterface.OnMultiChoiceClickListener {

    interface OnMultipleItemsSelectedListener {
        fun onItemsSelected(selectedItems: List<String>)

        fun onIndicesSelected(selectedIndices: List<Int>)

        fun onDialogDismissed()
    }

    /**
     * When an external listener is added that's how we are notified about selection changes in the dialog.
     */
    internal var selectionListener: OnMultipleItemsSelectedListener? = null

    private var emptyText = ""

    internal var summary = ""

    /**
     * A list containing all the strings available to display in this spinner.
     */
    var items: List<String> = emptyList()
        set(value) {
            // The list must not be empty, because field[0] is read below. After a set, only the
            // first item is selected, and the committed selection is cleared.
            field = value

            // Both arrays are rebuilt to the new size so that their indices match items.
            selected = BooleanArray(field.size)
            committedSelection = BooleanArray(field.size)

            simpleAdapter.clear()
            simpleAdapter.add(field[0])
            selected.fill(false)
            selected[0] = true
        }

    /**
     * The status of the various options of the spinner.
     *
     * `true` if an option in the same index of [items] is currently selected, `false` otherwise.
     */
    internal var selected = BooleanArray(0)

    /**
     * The committed status of the various options of the spinner.
     *
     * See [selected] for more information.
     */
    internal var committedSelection = BooleanArray(0)

    val simpleAdapter: ArrayAdapter<String>

    init {
        simpleAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)

        // The parent's setAdapter is called directly because this class's override always throws.
        super.setAdapter(simpleAdapter)
    }

    /**
     * An adapter is not supported by multi select spinner.
     *
     * @throws[RuntimeException] with a descriptive message.
     */
    override fun setAdapter(adapter: SpinnerAdapter) {
        throw RuntimeException("setAdapter is not supported by MultiSelectSpinner.")
    }

    /**
     * Overrides the status of all items at once.
     */
    fun setSelection(selection: IntArray) {
        // Both the live and the committed state are overwritten, so a later cancel in the dialog
        // keeps this selection.
        for (i in selected.indices) {
            selected[i] = false
            committedSelection[i] = false
        }

        // An out-of-range index throws after the earlier indices have already been set, and the
        // summary is then not refreshed.
        for (i in selection) {
            if ((i >= 0) && (i < selected.size)) {
                selected[i] = true
                committedSelection[i] = true
            } else {
                throw IllegalArgumentException("Index $i is out of bounds.")
            }
        }

        simpleAdapter.clear()
        simpleAdapter.add(buildSummary())
    }

    /**
     * Overrides the status of all items at once.
     */
    override fun setSelection(index: Int) {
        for (i in selected.indices) {
            selected[i] = false
            committedSelection[i] = false
        }

        if ((index >= 0) && (index < selected.size)) {
            selected[index] = true
            committedSelection[index] = true
        } else {
            throw IllegalArgumentException("Index $index is out of bounds.")
        }

        simpleAdapter.clear()
        simpleAdapter.add(buildSummary())
    }

    /**
     * Returns all currently selected option in this spinner as indices.
     */
    private fun getSelectedIndices(): List<Int> {
        val result = LinkedList<Int>()

        for (i in items.indices) {
            if (selected[i]) {
                result.add(i)
            }
        }

        return result
    }

    /**
     * Overrides the status of all items at once.
     */
    fun setSelection(selection: Array<String>) {
        for (i in selected.indices) {
            selected[i] = false
            committedSelection[i] = false
        }

        // Strings that match no item are ignored. If items holds duplicates, every matching index
        // is selected.
        for (cell in selection) {
            for (j in items.indices) {
                if (items[j] == cell) {
                    selected[j] = true
                    committedSelection[j] = true
                }
            }
        }

        simpleAdapter.clear()
        simpleAdapter.add(buildSummary())
    }

    /**
     * Overrides the status of all items at once.
     */
    fun setSelection(selection: List<String>) {
        for (i in selected.indices) {
            selected[i] = false
            committedSelection[i] = false
        }

        for (sel in selection) {
            for (j in items.indices) {
                if (items[j] == sel) {
                    selected[j] = true
                    committedSelection[j] = true
                }
            }
        }

        simpleAdapter.clear()
        simpleAdapter.add(buildSummary())
    }

    /**
     * Returns all currently selected option in this spinner as strings.
     */
    private fun getSelectedStrings(): List<String> {
        val selection = LinkedList<String>()

        for (i in items.indices) {
            if (selected[i]) {
                selection.add(items[i])
            }
        }

        return selection
    }

    /**
     * Returns the selected items in list order, joined by ", ". For example, items [A,B,C] with A
     * and C selected give "A, C". With nothing selected it returns emptyText.
     */
    fun buildSummary(): String {
        var anySelected = false
        for (i in selected.indices) {
            if (selected[i]) {
                anySelected = true
                break
            }
        }

        return if (anySelected) {
            items.filterIndexed { i: Int, _ -> selected[i] }.joinToString(", ")
        } else {
            emptyText
        }
    }

    /**
     * The dialog changes only selected here. committedSelection stays unchanged until
     * commitSelection runs.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (which < selected.size) {
            selected[which] = isChecked

            simpleAdapter.clear()
            simpleAdapter.add(buildSummary())
        } else {
            throw IllegalArgumentException("Argument 'which' is out of bounds.")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        val builder = AlertDialog.Builder(context)

        // Add checkbox list
        builder.setMultiChoiceItems(items.toTypedArray<CharSequence>(), selected, this)

        // The summary is taken before the dialog edits selected, so it reflects the state when the
        // dialog opened.
        summary = buildSummary()

        // Ok button
        builder.setPositiveButton(
            R.string.dialog_button_ok,
            MultiSelectSpinnerClickListener(this, 0)
        )

        // Cancel button
        builder.setNegativeButton(
            R.string.cancel,
            MultiSelectSpinnerClickListener(this, 1)
        )

        builder.show()

        return true
    }

    fun setEmptyText(emptyText: String) {
        this.emptyText = emptyText
    }

    fun setListener(listener: OnMultipleItemsSelectedListener?) {
        selectionListener = listener
    }

    companion object {
        @JvmStatic
        fun commitSelection(spinner: MultiSelectSpinner) {
            // The selection is committed first, so the listener sees the new selection in both
            // calls: indices first, then strings.
            System.arraycopy(
                spinner.selected,
                0,
                spinner.committedSelection,
                0,
                spinner.selected.size
            )

            spinner.selectionListener?.onIndicesSelected(spinner.getSelectedIndices())
            spinner.selectionListener?.onItemsSelected(spinner.getSelectedStrings())
        }
    }
}
