/*
 * Dagger component, scoped to a fragment, that fills the @Inject fields of an
 * ObvadorPromotionBottomSheetFragment.
 */
package velrato.android.features.heartrate.injection

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionBottomSheetFragment

@Component
@FragmentScope
interface HeartRateFragmentComponent {
    fun injectObvadorPromotionBottomSheet(fragment: ObvadorPromotionBottomSheetFragment)
}
