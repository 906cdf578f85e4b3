/*
 * Hosts the progress overview screen. onCreate inflates the layout, injects the presenter, styles
 * the toolbar and places a metrics fragment that receives the date from the starting intent. The
 * edit menu item opens the metrics selector through the presenter's navigator. Analytics go
 * through the presenter on creation and on every resume, so injection in onCreate must run before
 * any presenter access.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.overview.presenter.ProgressOverviewPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityProgressMetricOverviewBinding
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class ProgressOverviewActivity : BaseActivity(), ProgressOverviewPresenter.View {

    @Inject
    lateinit var presenter: ProgressOverviewPresenter

    /**
     * A constant true, so onPrepareOptionsMenu always leaves the edit item visible.
     */
    val isEditVisible: Boolean = true

    /**
     * Built on first access, which is setContentView on the main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressMetricOverviewBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit slides out to the right instead of using the
        // default animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Injector.getActivityComponent(this).injectProgressOverviewActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.title = getString(R.string.progress)

        UIExtensionsUtils.setStatusBarPadding(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Null when the intent has no date extra, and that null is passed on unchanged to the
        // fragment.
        val date = intent.getSerializableExtra(EXTRA_DATE) as Timestamp?
        val fragment = ProgressMetricsFragment()
        val arguments = Bundle()
        arguments.putSerializable("extra_selected_date", date)
        fragment.arguments = arguments
        // replace() runs only on first creation, so a restored fragment is kept on recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment).commit()
        }

        // Sent on each onCreate, so a configuration-change recreation tracks the tab click again.
        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PROGRESS_BODY_COMPOSITION_TAB_CLICKED)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_progress_overview)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to mark the edit item as handled; any other item goes to the base class.
        return if (item.itemId == R.id.menu_edit) {
            presenter.navigator.startActivityWithTransition(
                Intent(presenter.navigator.activity, ProgressMetricsSelectorActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_edit)?.setVisible(isEditVisible)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, including when returning from the metrics selector.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.PROGRESS_OVERVIEW)
    }

    companion object {
        /**
         * Intent key read in onCreate to get the date for the metrics fragment.
         */
        private const val EXTRA_DATE = "extra_date"
    }
}
