/*
 * Graph bar holder that gets its colour and event bus by injection when it is built. It reports a
 * tap on its bar by publishing the bar's adapter position on the bus's graph-item-click flow.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryGraphItemBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import javax.inject.Inject

class ActivityHistoryGraphItemViewHolder(
    val binding: ViewHolderActivityHistoryGraphItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This runs before any use of the lateinit fields below, which have no initializers, so
        // the injected values are not overwritten.
        InjectorActivityUI.viewComponent(binding.root).injectActivityHistoryGraphItemViewHolder(this)
    }

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var bus: ActivityHistoryBus

    /**
     * Being inner, each event also keeps a reference to the holder that sent it.
     */
    inner class GraphItemClicked(val position: Int)

    /**
     * Tells the screen (through the bus) which bar was tapped; a holder no longer in the list
     * (position -1) sends nothing.
     */
    fun onItemClick(view: View) {
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        bus.publish(ActivityHistoryBus.graphItemClickedFlow, GraphItemClicked(position))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
