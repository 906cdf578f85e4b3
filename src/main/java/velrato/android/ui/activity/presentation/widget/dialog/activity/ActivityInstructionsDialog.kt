/*
 * Shows a numbered list of activity instructions inside an OkDialog, with the header tinted in the
 * primary brand color. inflateContent creates the binding that populateContent relies on, so
 * populateContent must run after it. populateContent also performs the injection that fills
 * primaryColor, and it reads the color only after that. The list is driven by the inner adapter,
 * which takes its rows from its own items list rather than from ArrayAdapter's storage.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.features.ui.activity.databinding.DialogActivityInstructionsBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityInstructionsDialog protected constructor(context: Context) : OkDialog(context) {

    /**
     * Set by inflateContent; reading it earlier throws because it is lateinit.
     */
    lateinit var contentBinding: DialogActivityInstructionsBinding

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Layout id returned to the base dialog; the content view itself comes from inflateContent.
     */
    override val contentLayoutId: Int
        get() = R.layout.dialog_activity_instructions

    /**
     * Replaces the binding on every call, so contentBinding points at the most recently inflated
     * content.
     */
    override fun inflateContent(layout: RelativeLayout?): View {
        contentBinding = DialogActivityInstructionsBinding.inflate(layoutInflater)
        return contentBinding.root
    }

    @SuppressLint("InflateParams")
    inner class WorkoutInstructionAdapter(context: Context, textViewResourceId: Int) :
        ArrayAdapter<String?>(context, textViewResourceId) {
        /**
         * Must be assigned before the adapter is attached to a list, since getCount reads it and
         * an unset lateinit throws.
         */
        lateinit var items: ArrayList<ActivityInstruction>

        /**
         * Overridden so the row count follows items, not the ArrayAdapter's own empty storage.
         */
        override fun getCount(): Int {
            return items.size
        }

        /**
         * Reuses a recycled row when one is given and numbers rows from one, so position 0 shows
         * "1." next to the first instruction's description.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var v = convertView
            if (v == null) {
                v = LayoutInflater.from(parent.context).inflate(R.layout.dialog_instruction_item, parent, false)
            }
            (v!!.findViewById<View>(R.id.index) as TextView).text = (position + 1).toString() + "."
            (v.findViewById<View>(R.id.text) as TextView).text = items[position].description
            return v
        }
    }

    override fun populateContent() {
        // Injection is keyed to the inflated root, so it can only happen once contentBinding
        // exists.
        InjectorActivityUI.viewComponent(contentBinding.root).injectActivityInstructionsDialog(this)

        val color: Int = primaryColor.resolveColor()
        contentBinding.header.setTextColor(color)

        val instructionAdapter = WorkoutInstructionAdapter(
            context, -0x1
        )
        // Starts with an empty list before the adapter is attached, so getCount returns 0 instead
        // of throwing.
        instructionAdapter.items = ArrayList<ActivityInstruction>()
        contentBinding.instructionsList.adapter = instructionAdapter

        // No instruction list is passed in here, so the adapter keeps its empty list while it is null.
        val instructions: ArrayList<ActivityInstruction>? = null
        instructions?.let { instructionAdapter.items = it }
        // Makes the list re-read the count and the rows after any replacement of items.
        instructionAdapter.notifyDataSetChanged()
    }
}
