/*
 * Hosts the body composition screen, with a pie chart, a metric list and a water percentage
 * circle, all driven by the injected presenter. onCreate injects dependencies, and onCreateView
 * returns the lazily inflated binding. onViewCreated wires the listeners and then binds the view
 * to the presenter. Each onResume refreshes the data and the device buttons. The lifecycle methods
 * are final, while the open hooks let a subclass supply its own injection, scale buttons and
 * navigation.
 */
package velrato.android.features.progress.presentation.bodycomposition.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.androd.features.progress.databinding.FragmentBodyCompositionBinding
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.android.features.progress.presentation.bodycomposition.presenter.BodyCompositionPresenter
import velrato.android.features.progress.presentation.bodycomposition.view.list.BodyCompositionListAdapter
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
open class BodyCompositionFragment : Fragment(), BodyCompositionPresenter.BodyCompositionView {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Must be injected in onCreate before onViewCreated or onResume reads it.
     */
    @Inject
    lateinit var presenter: BodyCompositionPresenter

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The binding is inflated on first access and kept for the fragment instance's life, so every
     * onCreateView call returns the same root. NONE mode skips locking, so access must stay on one
     * thread.
     */
    internal val binding: FragmentBodyCompositionBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBodyCompositionBinding.inflate(layoutInflater)
    }

    /**
     * Holds whatever presenter.onInvokeNECFileUpload returned on the last action button tap.
     */
    internal var pendingPosition: Int? = null

    /** The colour resource of the water circle's texts; the hosting screen may set another. */
    var textColorResId: Int = R.color.fg_text_primary

    /**
     * Opens the settings of the user's body composition scale; the app's own fragment knows the
     * scales and overrides this. Without one there is nothing to open.
     */
    open fun openSymeTra() {
    }

    /**
     * Shows the buttons for the user's scale; the app's own fragment overrides this. Without scale
     * support both stay hidden.
     */
    open fun updateDeviceButtons() {
        // This default runs on every onResume and keeps both buttons hidden.
        binding.symeTraButton.setGone()
        binding.upgradeButton.setGone()
    }

    /** Opens the history of one metric; the app's own fragment overrides this with its navigator. */
    open fun openDetailScreen(type: String) {
    }

    internal fun loadChartData(items: List<PieChartItem>) {
        // Replaces the chart's slices with the given items.
        BodyCompositionChart.setChartData(binding.bodyCompositionChart, items, true)
    }

    internal fun loadListData(items: List<BodyCompositionListItem>) {
        // Each call builds a new adapter whose row taps go back to this fragment through the click
        // listener.
        binding.list.adapter = BodyCompositionListAdapter(items, BodyCompositionListItemClickListener(this))
    }

    open fun injectDependencies() {
        // Subclasses can override this to inject through their own component; the presenter and
        // userDetails must end up set either way.
        InjectorProgress.getFragmentComponent(this).injectBodyCompositionFragment(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Writes the text into the water circle.
     */
    final override fun setWeightText(weightText: String) {
        binding.water.setText(weightText)
    }

    override fun selectMetric(type: String) {
    }

    internal fun showWaterPercentage(percentage: Float) {
        // With the default locale, 54.26f gives "54.3 % " followed by the water string; %% is a
        // literal percent sign, and some locales use a decimal comma ("54,3").
        val percentageString =
            String.format(Locale.getDefault(), "%.1f %% %s", percentage, getString(R.string.water))

        binding.water.setCaption(percentageString)
        // Makes the circle's title visible alongside the new caption.
        binding.water.binding.title.visibility = View.VISIBLE // Show primary text
    }

    internal fun animateWaterCircle(percentage: Float) {
        binding.water.setVisible()
        binding.water.setShowFluid(true)

        // Fades the circle in from alpha 0 to 1 over 600 ms while the percentage animates at the
        // same time.
        val waterCircleAnimation = ValueAnimator.ofFloat(0f, 1f)
        waterCircleAnimation.duration = 600
        waterCircleAnimation.addUpdateListener { animation ->
            binding.water.alpha = animation.animatedValue as Float
        }
        waterCircleAnimation.start()

        // The circle takes a whole number, so for example 54.6 animates to 55.
        PercentageCircle.animatePercentage(binding.water, percentage.roundToInt())
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that the presenter and userDetails exist before onViewCreated
        // and onResume use them.
        injectDependencies()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        // The view is refreshed on every resume, not only when it is first created.
        presenter.updateData()
        // Loading is hidden right after updateData returns, through the presenter's view
        // reference.
        presenter.view.hideLoading()
        updateDeviceButtons()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chartCenter.setOnClickListener { presenter.onWaterPercentageClicked() }
        binding.actionButton.onClick { pendingPosition = presenter.onInvokeNECFileUpload() }
        // Insets padding goes on the action button only for users without a local coach client.
        if (!userDetails.hasLocalCoachClient()) {
            binding.actionButton.setWindowInsetsPadding()
        }
        binding.scrollView.setWindowInsetsListener()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.bodyCompositionChart.setListener(BodyCompositionChartSliceListener(this))
        binding.symeTraButton.setOnClickListener { openSymeTra() }
        // Binding comes last, so the presenter receives a view whose list layout and listeners are
        // already in place.
        presenter.bindView(this)
    }
}
