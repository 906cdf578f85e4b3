/*
 * View holder for the add-day entry that receives its event bus and accent color through injection
 * when it is built.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.virtuagym.client.android.databinding.ViewHolderJalsaRelAddDayBinding
import javax.inject.Inject

class JalsaRelAddDayItemViewHolder(val binding: ViewHolderJalsaRelAddDayBinding) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var jalsaRelBus: JalsaRelBus

    @Inject
    lateinit var accentColor: AccentColor

    init {
        // This must run here, since the lateinit fields throw UninitializedPropertyAccessException
        // if read before injection.
        Injector.getViewComponent(binding.root).injectJalsaRelAddDayItemViewHolder(this)
    }
}
