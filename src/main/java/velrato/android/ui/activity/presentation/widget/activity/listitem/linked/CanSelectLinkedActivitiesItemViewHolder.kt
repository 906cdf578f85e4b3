/*
 * Keeps a row's checkbox in step with its item's selection state and forwards user toggles to the
 * hosting screen. The listener passed in is cast to BaseActivity and kept, and later toggles call
 * back through that activity, which must therefore also implement OnCheckBoxChangedListener. item
 * must be assigned before bindCheckBox runs; updateSelection checks this and logs an exception
 * instead of binding.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.selection.Selectable
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A view holder to encapsulate the checkbox logic.
 */
@StabilityInferred(parameters = 0)
class CanSelectLinkedActivitiesItemViewHolder<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>>
    (
    private val view: ViewGroup,
    listener: OnCheckBoxChangedListener<InnerItem, Item>)

    : SelectableViewHolder {
    val activity = listener as BaseActivity

    interface OnCheckBoxChangedListener
    <InnerItem : LinkableActivityListItem,
        Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onCheckedChanged(item: Item, isChecked: Boolean)
    }

    lateinit var item: Item

    fun bindCheckBox() {
        val checkBox = view.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox)!!
        // For a selected item the checkbox update is posted to run later on the view's queue, and
        // select() is called again at that point.
        if ((item as Selectable).isSelected()) {

            checkBox.post {
                updateCheckBox(checkBox)
                (item as Selectable).select()
            }

        } else
            updateCheckBox(checkBox)
    }

    fun updateCheckBox(checkBox: BrandAwareCheckBox) {
        checkBox.setVisible()
        // The listener is detached before isChecked is set, so this programmatic change is not
        // reported back to the activity as a user toggle.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = (item as Selectable).isSelected()
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            (activity as OnCheckBoxChangedListener<InnerItem, Item>).onCheckedChanged(item, isChecked)
        }
    }

    override fun updateSelection() {
        if(!this::item.isInitialized){
            Logger.recordException(Throwable("Item not initialized, instead of letting the app crash we don't bind the checkbox."))
            return
        }

        this.bindCheckBox()
    }
}
