package velrato.android.virtuagym.presentation.widget.progressindicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.dipToPx
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetProgressIndicatorBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class BrandAwareStepsProgressIndicator(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val v = LayoutInflater.from(context).inflate(R.layout.widget_progress_indicator, this, false)
        addView(v)
        WidgetProgressIndicatorBinding.bind(v)
    }

    @Inject lateinit var primaryColor: PrimaryColor

    private var currentStep = 1
    private var stepCount = 1

    init {
        // Injection must come before the tint, because primaryColor is lateinit.
        Injector.getViewComponent(this).injectBrandAwareStepsProgressIndicator(this)

        /* Set the right colors based on the current brand */
        binding.progressBar.progressTintList = ColorStateList.valueOf(primaryColor.resolveColor())
    }

    fun updateProgress() {
        // Calculate the current progress in a range from 0-100
        // By simulating a progress from both the steps and the spaces in between them (progress bar style)
        val maxProgressSteps = stepCount * 2 - 1
        // Example: with 4 steps the bar has 7 slots. Step 3 maps to slot 5, giving 5/7 ≈ 71%. Step
        // 1 gives 1/7 ≈ 14%.
        val currentProgressStep = if (currentStep == 1) currentStep else currentStep * 2 - 1
        val newProgress = (currentProgressStep.toDouble() / maxProgressSteps) * 100
        binding.progressBar.setProgress(newProgress.roundToInt(), true)
    }

    fun setAmountOfSteps(amountOfSteps: Int) {
        stepCount = amountOfSteps

        // Existing dots are removed before the new ones are appended to dotsHolder.
        binding.dotsHolder.removeAllViews()
        for (i in 0 until amountOfSteps) {
            /* Add a step indicating dot to the view */
            val dot = ImageView(context)
            dot.setImageResource(R.drawable.circle_filled_grey)
            binding.dotsHolder.addView(dot)

            /* Manipulate the dot's properties to match our needs */
            val params = dot.layoutParams as LinearLayout.LayoutParams
            val dotSizeInPixels = dipToPx(8, context)
            params.width = dotSizeInPixels
            params.height = dotSizeInPixels
            // Only the dots after the first get a left gap of one dot width.
            if (i != 0)
                params.setMargins(dotSizeInPixels, 0, 0, 0)
        }

        // The bar is recomputed because the total slots changed.
        updateProgress()
    }

    fun setProgress(step: Int) {
        // +1 because 0-indexed
        currentStep = step + 1
        updateProgress()
    }
}
