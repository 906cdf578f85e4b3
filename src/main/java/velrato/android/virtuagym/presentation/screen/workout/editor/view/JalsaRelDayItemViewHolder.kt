/*
 * View holder for a day cell that gets its bus and accent color injected at construction and
 * remembers the day last bound to it.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.virtuagym.client.android.databinding.ViewHolderJalsaRelDayBinding
import javax.inject.Inject

class JalsaRelDayItemViewHolder(val binding: ViewHolderJalsaRelDayBinding) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var jalsaRelBus: JalsaRelBus

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Null until the first bind; while it is null the click handler publishes nothing.
     */
    var item: JalsaRelDayListItem? = null

    init {
        Injector.getViewComponent(binding.root).injectJalsaRelDayItemViewHolder(this)
    }
}
