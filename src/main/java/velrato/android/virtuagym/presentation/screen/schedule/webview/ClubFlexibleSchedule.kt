/*
 * Shows a web schedule page inside a bottom-navigation tab, loading the address that the autologin
 * generator builds from a fixed admin schedule path. onCreate injects the dependencies and
 * subscribes to the back-stack bus. onViewCreated finds the toolbar and calls setupToolbar, which
 * acts only when showToolbar is true. The tab callbacks set visible, and onSelected and onResume
 * record a screen view only while visible is true and showToolbar is false.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ClubFlexibleSchedule : WebViewFragment(), BottomNavigationItem.BottomNavItemView {

    @Inject
    lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    lateinit var toolbar: BrandAwareToolbar

    /**
     * True from onSelected until onUnselected or onReselected; together with showToolbar, it
     * decides whether onSelected and onResume record a screen view.
     */
    var visible = false

    /**
     * Starts false; when true, setupToolbar shows and wires the toolbar and no screen view is
     * recorded.
     */
    var showToolbar = false

    init {
        // Set in init so the flag holds before any lifecycle callback runs.
        isBottomNavigationItem = true
    }

    companion object {}

    override fun onSelected() {
        visible = true
        setupToolbar()
        if (!showToolbar && visible) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.SCHEDULE_WEB)
        }
    }

    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.flexible_schedule_webview
    }

    override fun getAutologinUrl(): String {
        return autologinUrlGenerator.buildAutologinUrl("/web-view/schedule/admin")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupToolbar, which reads it whenever showToolbar is true.
        toolbar = view.findViewById(R.id.toolbar)
        setupToolbar()
    }

    fun setupToolbar() {
        if (showToolbar) {
            toolbar.visibility = View.VISIBLE
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            setHasOptionsMenu(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because the lateinit fields are used by later callbacks.
        Injector.getFragmentComponent(this).injectClubFlexibleSchedule(this)

        // On each emission from the back-stack flow the fragment removes itself; the subscription
        // is scoped to lifecycleScope.
        CoroutineBus.subscribe(FragmentBackStackHandlerBus.backStackFlow, lifecycleScope) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!showToolbar && visible) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.SCHEDULE_WEB)
        }
    }

    override fun onUnselected() {
        visible = false
        // Reloads the page when the tab is left, so the web view starts again from its current
        // address on return.
        getWebView().reload()
    }

    override fun setTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    override fun onReselected() {
        visible = false
    }
}
