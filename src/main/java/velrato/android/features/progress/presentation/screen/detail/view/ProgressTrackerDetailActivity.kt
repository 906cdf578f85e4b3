/*
 * Hosts the detail screen for one body metric: it builds the views and hands every user action to
 * the injected presenter, which loads the data and calls back through its View interface. onCreate
 * inflates the binding, injects the fields, styles the toolbar, builds the two-type list adapter,
 * wires the add button, registers itself as the presenter's view and fills the timeframe spinner,
 * in that order. The listener classes beside this activity hold a reference to it and reach the
 * presenter, the binding and the action mode through it. onResume and onPause forward the
 * lifecycle to the presenter, and onResume is also the reload path those listeners use.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.ActionMode
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import velrato.androd.features.progress.databinding.ActivityProgressTrackerDetailBinding
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.detail.presenter.ProgressTrackerDetailPresenter
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailAdapter
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItemDelegateAdapter
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R


import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
open class ProgressTrackerDetailActivity : BaseActivity(), ProgressTrackerDetailPresenter.View {

    companion object {
        /**
         * Intent extra key for the metric type; metricType reads it and changeBodyMetricDefinition
         * rewrites it.
         */
        const val METRIC_TYPE = "extra_metric_type"
    }

    /**
     * Set by the injection call in onCreate; as a lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProgressTrackerDetailPresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var becomeProController: BecomeProController

    /**
     * Built only when null in onCreate, so a second onCreate on the same instance keeps the
     * existing adapter and its delegates.
     */
    var listAdapter: ProgressDetailAdapter? = null
    /**
     * Assigned by the list item listener when the first row is checked and read there to toggle
     * the edit item; stays null when no row has been checked.
     */
    var actionMode: ActionMode? = null

    /**
     * Created on first access, which is setContentView in onCreate; LazyThreadSafetyMode.NONE does
     * no locking, so it must only be read from the main thread.
     */
    val binding: ActivityProgressTrackerDetailBinding by
        lazy(LazyThreadSafetyMode.NONE) {
            ActivityProgressTrackerDetailBinding.inflate(layoutInflater)
        }

    /**
     * Yields an empty string when the intent has no metric type extra.
     */
    val metricType: String
        get() = intent.getStringExtra(METRIC_TYPE) ?: ""

    /** The metric definitions the screen can switch between; filled when the data loads. */
    val bodyMetricDefinitionAdapter = BodyMetricDefinitionAdapter(this)

    /**
     * The add-buttons widget (fab_menu with its log items, fab_add). It is inflated into the fab
     * container on first use and takes the place of the plain add button there; its add button
     * logs a value as that one does.
     */
    val ActivityProgressTrackerDetailBinding.layout: ConstraintLayout
        get() = addButtonsLayout

    /**
     * The first access empties fabContainer, which removes the plain add button wired in onCreate,
     * before adding the widget. Later accesses return the same widget. A widget without fab_add
     * gets no click handler, because of the safe call.
     */
    private val addButtonsLayout: ConstraintLayout by
        lazy(LazyThreadSafetyMode.NONE) {
            binding.fabContainer.removeAllViews()
            val widget = layoutInflater.inflate(
                R.layout.widget_progress_tracker_detail_add_buttons,
                binding.fabContainer,
                false,
            ) as ConstraintLayout
            binding.fabContainer.addView(widget)
            widget.findViewById<View>(R.id.fab_add)?.setOnClick { openAddData() }
            widget
        }

    /**
     * Shows another metric on this screen: the intent's metric type follows it, so the reload
     * (and every later one) reads the new definition.
     */
    fun changeBodyMetricDefinition(bodyMetricDefinition: BodyMetricDefinition?) {
        // A null definition leaves the screen, the intent and the presenter unchanged, and no
        // reload happens.
        if (bodyMetricDefinition == null) {
            return
        }
        // Updated before loadData so that metricType already returns the new type when the
        // presenter reloads.
        intent.putExtra(METRIC_TYPE, bodyMetricDefinition.type)
        presenter.bodyMetricDefinition = bodyMetricDefinition
        // Drops the previous metric's graph entries so the reload does not keep them next to the
        // new ones.
        presenter.detailInteractor.graphEntries.clear()
        presenter.loadData()
    }

    /** Opens the logging of a new value for the shown metric, as the add button does. */
    fun openAddData() {
        presenter.onLogValueButtonClicked()
    }


    /**
     * Hides the whole container, so this covers whichever add button currently sits in it.
     */
    fun hideFabContainer() {
        binding.fabContainer.setGone()
    }

    fun showBecomeProMessage() {
        // The chosen message type's translation is passed on to the presenter's navigator to open
        // the upgrade screen.
        val listener = object : BecomeProController.Listener {
            override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
                presenter.navigator.openBecomePro(messageType.translation)
            }
        }

        becomeProController.showBecomeProDialog(
            BecomeProController.BecomeProMessageType.ADD_METRIC,
            listener,
        )
    }

    /** Asks before deleting the given metrics; a confirmation deletes them through the presenter. */
    fun showDeleteBodyMetricsDialog(bodyMetrics: ArrayList<BodyMetric>) {
        // getQuantityString picks the plural form from the number of metrics, so one and several
        // get different wording.
        PromptDialog(
            this,
            resources.getQuantityString(R.plurals.bodymetric_delete_confirm, bodyMetrics.size),
        ).apply {
            // The listener receives the same list that is shown as the count, so the count in the
            // text matches what OK deletes.
            listener = ProgressTrackerDetailDeleteBodyMetricsListener(this@ProgressTrackerDetailActivity, bodyMetrics)
        }.show()
    }

    /**
     * Shows the pro overlay and the promotion and routes clicks on both the overlay and the button
     * to the same upgrade dialog.
     */
    fun initViews() {
        binding.proOverlay.setVisible()
        binding.proOverlay.setOnClickListener {
            showBecomeProMessage()
        }

        binding.becomeProPromotion.setVisible()
        binding.blurView.setBlurRadius(25f)
        binding.becomeProButton.setOnClickListener {
            showBecomeProMessage()
        }
    }

    override fun onBodyMetricDefinitionChanged(bodyMetricDefinition: BodyMetricDefinition) {
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this pair of animations replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before any injected field is touched: accentColor is read at the tint step and
        // presenter is used by the fab click and the spinner setup.
        InjectorProgress.getActivityComponent(this).injectProgressTrackerDetailActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, this.isFoodTrackerNightMode())
        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Tapping anywhere on the timeframe row opens the spinner as if the spinner itself had
        // been tapped.
        binding.timeFrameHolder.setOnClickListener {
            binding.contentTypeSelector.performClick()
        }

        val backgroundDrawable: Drawable = binding.contentTypeSelector.background
        backgroundDrawable.setTintColor(accentColor.resolveColor())

        // Cleared so no selection callback can reach the presenter before setTimeframeSpinnerData
        // attaches its listener.
        binding.contentTypeSelector.onItemSelectedListener = null

        if (listAdapter == null) {
            listAdapter = ProgressDetailAdapter().apply {
                // Keys 0 and 1 are the view types the adapter maps to the graph row and the metric
                // row delegates.
                delegateAdapters = SparseArray<ViewTypeDelegateAdapter>().apply {
                    put(
                        0,
                        ProgressDetailGraphItemDelegateAdapter(ProgressTrackerDetailGraphItemListener(this@ProgressTrackerDetailActivity)),
                    )
                    put(
                        1,
                        ProgressDetailListItemDelegateAdapter(ProgressTrackerDetailListItemListener(this@ProgressTrackerDetailActivity)),
                    )
                }
                setHasStableIds(true)
            }
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = listAdapter

        binding.list.setWindowInsetsListener()

        // The add button lives inside the included fab container layout
        val fabContainer: View = binding.fabContainer
        // Fails at once with a message naming the missing resource if the fab container layout has
        // no fab_add.
        val fab = ViewBindings.findChildViewById<BrandAwareFab>(fabContainer, R.id.fab_add)
            ?: throw NullPointerException(
                "Missing required view with ID: " + fabContainer.resources.getResourceName(R.id.fab_add),
            )
        // Does the same as openAddData.
        fab.setOnClick { presenter.onLogValueButtonClicked() }
        fab.setWindowInsetsMargin()

        // Registered only after the list and the add button exist, so presenter callbacks find the
        // views ready.
        presenter.view = this

        setTimeframeSpinnerData()
    }

    /**
     * Fills the timeframe spinner with the presenter's timeframes and selects the stored one; the
     * listener is attached only afterwards, so restoring the selection is not a user choice.
     */
    fun setTimeframeSpinnerData() {
        binding.contentTypeSelector.onItemSelectedListener = null
        val timeframeItems = presenter.timeFrameSelector.getTimeFrameDisplayStrings()
        val selectedPosition = presenter.timeFrameSelector.selectedPeriodIndex

        binding.contentTypeSelector.adapter = ArrayAdapter(
            this,
            R.layout.view_holder_spinner_item_right,
            timeframeItems,
        )
        binding.contentTypeSelector.setSelection(selectedPosition)

        binding.contentTypeSelector.onItemSelectedListener =
            ProgressTrackerDetailTimeframeSpinnerListener(this)
    }

    final override fun onResume() {
        super.onResume()
        presenter.onResume()
        // A screen view is tracked on every resume, including the one after the action mode
        // closes.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.PROGRESS_DETAIL)
    }

    final override fun onPause() {
        super.onPause()
        presenter.onPause()
    }
}
