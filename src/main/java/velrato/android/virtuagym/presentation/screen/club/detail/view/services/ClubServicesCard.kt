/*
 * Shows a club's services as chips in a grid. The binding inflates on first access and attaches
 * itself to this layout. setData posts the fill to run 400 ms later on the grid. The fill clears
 * the grid and then adds one chip per service name in list order, so repeated calls rebuild the
 * grid rather than stacking chips.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.virtuagym.client.android.databinding.ViewHolderClubDetailServicesItemBinding
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class ClubServicesCard(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Because attachToRoot is true, the first access adds the inflated layout to this view; the
     * lazy value is not synchronized.
     */
    private val binding: ViewHolderClubDetailServicesItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewHolderClubDetailServicesItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(item: ClubServicesItem) {
        // Fill the grid after a short delay
        binding.clubServicesGrid.postDelayed({
            // Here this is the card itself; item is captured, so changes to its services list
            // before the delay ends are still shown.
            populateServices(this, item)
        }, 400)
    }

    companion object {
        fun populateServices(
            clubServicesCard: ClubServicesCard,
            servicesItem: ClubServicesItem
        ) {
            with(clubServicesCard.binding) {
                clubServicesGrid.removeAllViews()
                servicesItem.services.forEach {
                    ExtensionsUtils.addChip(
                        clubServicesGrid,
                        it.serviceName
                    )
                }
            }
        }
    }
}
