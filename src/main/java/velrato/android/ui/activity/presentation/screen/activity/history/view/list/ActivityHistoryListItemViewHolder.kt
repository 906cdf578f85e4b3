/*
 * Base holder for history list rows. Its injector fills the bus, club features and primary colour
 * when the holder is created. Subclasses fill the card with bind and bindRpe, and taps reach the
 * screen as a ListItemClicked event on the bus.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import javax.inject.Inject

abstract class ActivityHistoryListItemViewHolder(val itemBinding: ViewHolderActivityHistoryListItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    init {
        // Injection runs in init, above the @Inject declarations. Those lateinit fields have no
        // initializers, so the injected values stay set.
        InjectorActivityUI.viewComponent(itemView).injectActivityHistoryListItemViewHolder(this)
    }

    /**
     * Binds the type specific data of the item.
     */
    abstract fun bind(data: ActivityHistoryItem.TypeData)

    @Inject
    lateinit var activityHistoryBus: ActivityHistoryBus

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Carries only the adapter position that was current when the row was tapped.
     */
    inner class ListItemClicked(val position: Int)

    /**
     * Tells the screen (through the bus) which row was tapped; a holder no longer in the list
     * (position -1) sends nothing.
     */
    fun onItemClicked() {
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        /**
         * Subscribers of listItemClickedFlow receive the position and look up the row themselves.
         */
        activityHistoryBus.publish(ActivityHistoryBus.listItemClickedFlow, ListItemClicked(position))
    }

    abstract fun bindRpe(rpe: ActivityRpe?)
}
