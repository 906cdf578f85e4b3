package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment
import velrato.android.virtuagym.pro.huxsport.R

class FitnessCarouselFragment : CarouselFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raise the indicator_holder by increasing its bottom margin
        val indicatorHolder = view.findViewById<View>(R.id.indicator_holder)
        // The cast assumes indicator_holder sits directly in a ConstraintLayout; any other parent
        // throws ClassCastException.
        val layoutParams = indicatorHolder!!.layoutParams as ConstraintLayout.LayoutParams
        // This adds to the existing margin rather than replacing it, so running it twice on the
        // same view would raise the indicator again.
        layoutParams.bottomMargin += dipToPxRounded(90, context!!)
    }
}
