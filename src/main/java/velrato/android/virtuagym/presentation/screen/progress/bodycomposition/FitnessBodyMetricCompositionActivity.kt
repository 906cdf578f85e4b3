/*
 * Builds the shared body metric composition screen, returning FitnessBodyCompositionFragment from
 * the factory override so the base activity embeds the Onyx-aware fragment.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition

import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity

class FitnessBodyMetricCompositionActivity : BodyMetricCompositionActivity() {

    override fun createBodyCompositionFragment(): BodyCompositionFragment {
        return FitnessBodyCompositionFragment()
    }

    companion object
}
