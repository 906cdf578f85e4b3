/*
 * A linked-activities row holder that also implements SelectableViewHolder and passes selection
 * refreshes on to its CanSelectLinkedActivitiesItemViewHolder. The same helper is given to the
 * base class and also kept here in a private field. That way updateSelection reaches it without
 * depending on how the base class stores it.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.features.ui.activity.databinding.ViewHolderLinkedActivitiesItemBinding
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem

class JalsaRelLinkedActivitiesItemViewHolder(
    binding: ViewHolderLinkedActivitiesItemBinding,
    activity: JalsaRelActivity,
    selectableHolder: CanSelectLinkedActivitiesItemViewHolder<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem>,
) : LinkedActivitiesItemViewHolder<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem>(binding, activity, selectableHolder),
    SelectableViewHolder {
    private val selectableHolder: CanSelectLinkedActivitiesItemViewHolder<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem> =
        selectableHolder

    /**
     * Called through SelectableViewHolder. It redraws the selection state through the helper.
     */
    override fun updateSelection() {
        selectableHolder.updateSelection()
    }
}
