package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment
import velrato.android.virtuagym.pro.huxsport.R

class FitnessCarouselFragment : CarouselFragment() {

    private var indicatorBaseBottomMargin: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raise the indicator_holder by increasing its bottom margin
        val indicatorHolder = view.findViewById<View>(R.id.indicator_holder)
        // The cast assumes indicator_holder sits directly in a ConstraintLayout; any other parent
        // throws ClassCastException.
        val layoutParams = indicatorHolder!!.layoutParams as ConstraintLayout.LayoutParams
        // The margin from the layout is kept, so a view created again is not raised twice.
        val baseBottomMargin = indicatorBaseBottomMargin
            ?: layoutParams.bottomMargin.also { indicatorBaseBottomMargin = it }
        layoutParams.bottomMargin = baseBottomMargin + dipToPxRounded(90, context!!)
    }
}
