/*
 * Builds a fresh opening-hours row binding on each invoke. It takes the inflater from the parent
 * view's context and passes parent to the binding's inflate call, so callers can use it as a row
 * factory.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import velrato.virtuagym.client.android.databinding.WidgetClubDetailOpeningHoursItemBinding

class ClubDetailOpeningHoursSetOpeningHoursInlinedViewBindingClosure(val parent: ViewGroup) : () -> WidgetClubDetailOpeningHoursItemBinding {

    override fun invoke(): WidgetClubDetailOpeningHoursItemBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return WidgetClubDetailOpeningHoursItemBinding.inflate(layoutInflater, parent)
    }

}
