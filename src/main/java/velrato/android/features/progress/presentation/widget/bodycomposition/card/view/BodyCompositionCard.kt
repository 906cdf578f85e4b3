/*
 * Shows a body-composition card whose content comes from an injected presenter, which calls back
 * through the BodyCompositionCardView methods to fill and color the percentage circle. Injection
 * happens in initViews. onShown inflates the binding and attaches the view to the presenter, and
 * onVisible asks the presenter to refresh. Because binding is lateinit, the setters and
 * animateWaterPercentage work only after onShown; before that, Kotlin throws
 * UninitializedPropertyAccessException. The last text color applied is kept so the presenter can
 * read it back.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition.card.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.widget.bodycomposition.card.presenter.BodyCompositionCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.androd.features.progress.databinding.WidgetBodyCompositionCardBinding
import javax.inject.Inject
import kotlin.math.roundToInt

class BodyCompositionCard : BaseCardView, BodyCompositionCardPresenter.BodyCompositionCardView {

    @Inject
    lateinit var presenter: BodyCompositionCardPresenter
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails

    lateinit var binding: WidgetBodyCompositionCardBinding
    /**
     * Stays null until setWeightTextColor runs, so getWaterTextColor returns null before then.
     */
    private var waterTextColor: Int? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun initViews() {
        // Fills the @Inject fields; presenter, clubFeatures and userDetails cannot be used until
        // this runs.
        InjectorProgress.getViewComponent(this).injectBodyCompositionCard(this)
    }

    override fun onVisible() {
        presenter.updateData()
    }

    override fun getWaterTextColor() = waterTextColor

    override fun onShown() {
        setTitle(resources.getString(R.string.body_composition_tab))
        setTopAction(resources.getString(R.string.show_all)) {
            presenter.onClickTitle()
        }

        binding = WidgetBodyCompositionCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCardClickListener { presenter.onClick() }
        // Attaching after the binding is set means any callback made during attach finds the views
        // ready.
        presenter.attachView(this)
    }

    // Shown only when the club has the feature and the user is a selected coaching client or has no coaching features.
    override fun shouldShow(): Boolean {
        return clubFeatures.isProgressTrackerEnabled && (UserDetails.isCoachingClientSelected() || !userDetails.hasCoachingFeatures())
    }

    override fun setWeightText(weightText: String) {
        binding.water.setText(weightText)
    }

    override fun setWeightTextColor(color: Int) {
        waterTextColor = color
        binding.water.setTextColor(color)
    }

    fun animateWaterPercentage(percentage: Float) {
        binding.water.setShowFluid(true)

        // Fades the circle from transparent to opaque over 600 ms while the percentage animates
        // alongside.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            addUpdateListener {
                binding.water.alpha = it.animatedValue as Float
            }
        }.start()
        // The percentage is rounded to a whole number, so 42.6 becomes 43; a NaN value makes
        // roundToInt throw.
        PercentageCircle.animatePercentage(binding.water, percentage.roundToInt())
    }

    companion object {
        const val NO_VALUE = 0
    }
}
