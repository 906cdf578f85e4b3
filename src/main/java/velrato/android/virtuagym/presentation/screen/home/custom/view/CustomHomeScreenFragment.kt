/*
 * Shows a configurable home screen as a grid of header, tile and banner items in a RecyclerView,
 * filled by an injected presenter through the View methods setItems, setSpanCount,
 * setScreenBackgroundColor and setOverlay. Bottom navigation callbacks toggle isActive, and while
 * it is true, selection and onResume reload the screen and log a screen view. onCreate injects
 * dependencies, onViewCreated builds the grid layout manager and the delegate adapter before
 * attaching the presenter, and onPause clears the presenter's subscriptions. The span count and
 * item list kept here are read by the span size lookup and by setSpanCount to size and enable
 * tiles.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCustomHomeScreenBinding
import javax.inject.Inject

class CustomHomeScreenFragment : Fragment(), CustomHomeScreenPresenter.View, BottomNavigationItem.BottomNavItemView {

    @Inject
    lateinit var presenter: CustomHomeScreenPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    /**
     * True from onSelected until onUnselected; onResume reloads and tracks the screen only while
     * it holds.
     */
    var isActive: Boolean = false
    var items = listOf<ListItem>()
        private set
    /**
     * Number of grid columns, read by the span size lookup on each layout; stays 2 until the
     * presenter sets another value.
     */
    var spanCount = 2
        private set

    lateinit var binding: FragmentCustomHomeScreenBinding
    lateinit var adapter: CustomHomeScreenAdapter

    /**
     * Selection can arrive before onCreate has injected the presenter, so the guard skips reload
     * and tracking then; onResume does both later while isActive holds.
     */
    override fun onSelected() {
        isActive = true

        // Casts the host to BaseActivity, so this fragment must live in one.
        activity?.let {
            (it as BaseActivity).setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        }

        if (::presenter.isInitialized) {
            if (isActive) {
                presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_CHS)
            }
            presenter.reloadScreen()
        }
    }

    override fun onReselected() {
        // Reselecting scrolls back to the top, and does nothing before the view exists.
        if (::binding.isInitialized) {
            binding.list.scrollToPosition(0)
        }
    }

    override fun onUnselected() {
        isActive = false
    }

    fun setScreenBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    /**
     * Needs onViewCreated to have run first, because it casts the list's layout manager to
     * GridLayoutManager and notifies the adapter.
     */
    fun setSpanCount(newSpanCount: Int) {
        spanCount = newSpanCount
        binding.list.layoutManager.apply {
            (this as GridLayoutManager).spanCount = newSpanCount
            binding.list.invalidate()
        }

        // We only update the grid spanning for the second max view type items
        items.forEachIndexed { index, item ->
            if (item.viewType == CustomHomeScreenAdapterViewType.secondMaxViewType) {
                // Index counts every item, headers and banners included; with spanCount 3, a tile
                // at index 6 gets 6 % 3 = 0 and is disabled, while one at index 7 is enabled, and
                // only tiles whose flag changes are rebound.
                val enabled = index % spanCount != 0
                val tile = item as CustomHomeScreenTileItem
                if (tile.enabled != enabled) {
                    tile.enabled = enabled
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun setOverlay(overlayAlpha: Float, overlayColor: Int) {
        binding.bgOverlay.setVisible()
        binding.bgOverlay.setBackgroundColor(overlayColor)
        // An unset opacity (NaN) keeps the overlay's own alpha.
        if (!overlayAlpha.isNaN()) {
            binding.bgOverlay.alpha = overlayAlpha
        }
    }

    fun setItems(items: List<ListItem>) {
        // Kept so that setSpanCount can recompute tile flags against the same positions the
        // adapter shows.
        this.items = items
        adapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; the view lifecycle methods below all depend on the presenter
        // being set here.
        Injector.getFragmentComponent(this).injectCustomHomeScreenFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_custom_home_screen, container, false)
        binding = FragmentCustomHomeScreenBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getIdentifier returns 0 when the platform has no such dimen, which leaves the margin as
        // laid out; otherwise the club switch is pushed below the transparent status bar.
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeight > 0) {
            (binding.switchClub.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = resources.getDimensionPixelSize(statusBarHeight)
                binding.switchClub.layoutParams = this
            }
        }

        binding.list.layoutManager = GridLayoutManager(activity, spanCount).apply {
            spanSizeLookup = CustomHomeScreenFragmentGridSpanSizeLookup(this@CustomHomeScreenFragment)
        }

        val listener = CustomHomeScreenFragmentListener(this)

        adapter = CustomHomeScreenAdapter().apply {
            viewTypeDelegates = SparseArray()
            setHasStableIds(false)
            // These view type keys match the ones the span size lookup maps to column widths.
            viewTypeDelegates.put(CustomHomeScreenAdapterViewType.maxViewType, CustomHomeScreenItemHeaderDelegateAdapter())
            viewTypeDelegates.put(CustomHomeScreenAdapterViewType.secondMaxViewType, CustomHomeScreenItemTileDelegateAdapter(listener))
            viewTypeDelegates.put(CustomHomeScreenAdapterViewType.thirdMaxViewType, CustomHomeScreenItemBannerDelegateAdapter())
        }
        binding.list.adapter = adapter

        binding.switchClub.setOnClickListener {
            presenter.onPrideRelFromCoverRequested()
        }

        // Attached last, so binding, layout manager and adapter already exist when the presenter
        // calls back into the View methods.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        // The club switch is offered to members of several clubs, or when the club picker feature is enabled
        if ((presenter.userMapper.getCurrentUser().clubIds.size > 1 || VelratoAppBase.prefs.getBoolean("feature.enable_club_picker", presenter.clubFeatures.getBoolResource(R.bool.feature_enable_club_finder_default))) && !presenter.userDetails.isTestAccount()) {
            binding.switchClub.setVisible()
        } else {
            binding.switchClub.setGone()
        }

        if (isActive) {
            presenter.reloadScreen()
        }

        if (isActive) {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_CHS)
        }
    }

    override fun setTitle(title: String) {

    }

    override fun onPause() {
        super.onPause()
        // Stops the presenter's running work while paused; onResume reloads it again if the tab is
        // active.
        presenter.subscription.clear()
    }

    companion object
}
