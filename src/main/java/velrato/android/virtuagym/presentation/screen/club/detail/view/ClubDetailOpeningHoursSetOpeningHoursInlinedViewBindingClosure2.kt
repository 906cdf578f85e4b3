/*
 * Builds a fresh opening-hours row binding on each invoke. It takes the inflater from the parent
 * view's context and passes parent to inflate, and its body matches the first closure.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import velrato.virtuagym.client.android.databinding.WidgetClubDetailOpeningHoursItemBinding

class ClubDetailOpeningHoursSetOpeningHoursInlinedViewBindingClosure2(val parent: ViewGroup) : () -> WidgetClubDetailOpeningHoursItemBinding {

    override fun invoke(): WidgetClubDetailOpeningHoursItemBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return WidgetClubDetailOpeningHoursItemBinding.inflate(layoutInflater, parent)
    }

}
