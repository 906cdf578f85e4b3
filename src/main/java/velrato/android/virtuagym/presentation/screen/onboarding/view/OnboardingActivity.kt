/*
 * Hosts onboarding as a ViewPager2 of breadcrumb pages whose classes come from the overridable
 * getFragmentClasses, with a progress bar and primary, secondary and back buttons wired to
 * OnboardingPresenter. onCreate runs in a fixed order: set content, inject, copy the page classes,
 * set up the adapter and progress, wire the buttons, style the window, and finally attach the view
 * to the presenter. Pages report back through onBackClicked and onDoneClicked. Done on the last
 * page opens LoadingIntakeActivity in a fresh task and tracks how long the intake took. Pausing
 * tracks the screen that was showing.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.postButtonUpdate
import velrato.android.common.extensions.postButtonValue
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.findPagerFragment
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityOnboardingBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@SuppressLint("Registered")
open class OnboardingActivity : BaseActivity(), OnboardingPresenter.View, BreadCrumbFragment.Listener {

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Built on first access, which happens on the main thread in onCreate, so it needs no locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * The JvmName keeps this property's getter from clashing with the open getFragmentClasses
     * function. The list is filled once in onCreate.
     */
    @get:JvmName("fragmentClassList")
    val fragmentClasses = mutableListOf<Class<out BreadCrumbFragment>>()

    lateinit var adapter: PagerAdapter

    /**
     * Each position creates a new instance of its class through the no-arg constructor, so every
     * page class needs a public no-arg constructor. The activity is set as its listener, so the
     * page's back and done events land here.
     */
    inner class PagerAdapter : FragmentStateAdapter(
        this@OnboardingActivity,
    ) {
        override fun createFragment(position: Int): Fragment =
            fragmentClasses[position].newInstance().apply {
                listener = this@OnboardingActivity
            }

        override fun getItemCount(): Int =
            fragmentClasses.size
    }

    override fun onBackClicked() {
        // Show the primary button only when the current fragment asks for it
        if (presenter.view.getCurrentFragment()!!.shouldShowBreadCrumb()) {
            presenter.view.showPrimaryButton()
        } else {
            presenter.view.hidePrimaryButton()
        }
    }

    fun hidePrimaryButton() {
        binding.primaryButton.postButtonUpdate()
    }

    fun showPrimaryButton() {
        binding.primaryButton.postButtonValue(accentColor.resolveColor())
    }

    fun closeActivity() {
        // Calls the base class finish directly.
        super.finish()
    }

    fun getCurrentPageIndex(): Int {
        return binding.viewPager.getCurrentItem()
    }

    open fun getFragmentClasses(): List<Class<out BreadCrumbFragment>> {
        return listOf()
    }

    fun getCurrentFragment(): BreadCrumbFragment? {
        // Returns null when the pager's current page fragment cannot be found.
        return binding.viewPager.findPagerFragment(
            supportFragmentManager,
        ) as BreadCrumbFragment?
    }

    open fun injectDependencies() {
        Injector.getActivityComponent(this).injectOnboardingActivity(this)
    }

    override fun onDoneClicked() {
        // This counts as the last page when the next index would be out of range. For example,
        // with 5 pages at index 4, 4 + 1 >= 5 finishes. An empty page list also finishes, because
        // 0 + 1 >= 0.
        if (presenter.view.getCurrentPageIndex() + 1 >= presenter.view.fragmentClasses.size) {
            val intent = Intent(presenter.navigator.activity, LoadingIntakeActivity::class.java)
            // Clearing the task stops back navigation from returning to onboarding.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            presenter.navigator.startActivity(intent)
            presenter.view.finish()
            // The duration in milliseconds since the presenter's startTime is sent as a string.
            val duration = ActivitySyncCallbacks.getCurrentMillis(Timestamp.factory) -
                presenter.startTime
            val params = AnalyticsParameterBuilder()
            params.addParameter(AnalyticsParameterEvent.DURATION, duration.toString())
            presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_INTAKE_COMPLETE, params)
        } else {
            val nextPage = presenter.view.getCurrentPageIndex() + 1
            try {
                // A smooth scroll to the next page. An out-of-range index is logged instead of
                // crashing.
                presenter.view.binding.viewPager.setCurrentItem(nextPage, true)
            } catch (e: IndexOutOfBoundsException) {
                Logger.recordException(e)
            }
            // From the second page on there is always a page to go back to, so the back button is
            // shown.
            presenter.view.binding.backButton.setVisible()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        injectDependencies()

        // The classes are copied after injection because subclasses read injected fields while
        // building the list.
        getFragmentClasses().forEach {
            fragmentClasses.add(it)
        }

        adapter = PagerAdapter()
        binding.viewPager.setAdapter(adapter)
        // Pages are only changed through the buttons
        binding.viewPager.isUserInputEnabled = false

        // The progress bar follows the selected page index, out of one step per page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.progress.setProgress(position)
            }
        })
        binding.progress.setAmountOfSteps(fragmentClasses.size)

        binding.primaryButton.setOnClick { presenter.handleOnPrimaryButtonPressed() }
        binding.secondaryButton.setOnClick { presenter.handleOnSecondaryButtonPressed() }
        binding.backButton.setOnClick { presenter.handleOnBackPressed() }

        binding.emptySpacing.setWindowInsetsMargin()

        window.apply {
            // Edge-to-edge layout. The bar and decor colors match the screen background.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                decorView.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, R.color.bg_screen_primary))
            }
            statusBarColor = ContextCompat.getColor(this@OnboardingActivity, R.color.bg_screen_primary)
            navigationBarColor = ContextCompat.getColor(this@OnboardingActivity, R.color.bg_screen_primary)

            // On API 30 and above the insets controller handles bar appearance. Older versions set
            // light-bar flags directly and get a null controller, so the appearance and hide steps
            // below are skipped there.
            val insetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                null
            }

            // Light bar icons are used only when food-tracker night mode is off.
            if (!isFoodTrackerNightMode() && insetsController != null) {
                insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                )
            }
            insetsController?.hide(WindowInsetsCompat.Type.statusBars())
        }

        // Attached last, so the presenter sees a fully set-up view.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        val fragment = presenter.view.getCurrentFragment()
        val screen = fragment?.getAnalyticsScreen()
        // If there is no fragment or no analytics screen, an empty screen name is sent.
        val screenName = screen?.screenName ?: ""

        val paused = AnalyticsParameterBuilder()
        paused.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screenName)
        presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_INTAKE_PAUSE, paused)
    }

    companion object
}
