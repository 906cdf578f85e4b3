package velrato.android.virtuagym.presentation.widget.headerimageview

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.HeaderImageViewLayoutBinding
import javax.inject.Inject

/**
 * Provides common features of confirmation view screens and header image view screens.
 */

abstract class HeaderImageViewActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns the binding layout
     */
    val activityBinding: HeaderImageViewLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding inflates on first access, which first happens in onCreate.
        HeaderImageViewLayoutBinding.inflate(layoutInflater)
    }

    private var scrollOffset = 0f

    /**
     * Allows the data to be loaded when the activity is ready
     */
    abstract fun loadData()

    /**
     * Initializes content on the layout
     */
    abstract fun initContent()

    /**
     * Returns the ratio values depending on the enum
     */
    abstract val dimensionRatio: DimensionRatio

    /**
     * Allows to set up content before initializing it
     */
    open fun onPrepare() {
        // to override
    }

    /**
     * Sets up the toolbar
     */
    fun setupToolbar() {
        setSupportActionBar(activityBinding.toolbar)
        displayBackArrow(activityBinding.toolbar, true)
        activityBinding.toolbar.setStatusBarPadding()
    }

    /**
     * Loads the header image
     */
    fun loadHeaderImage(imageId: String, errorResource: Int?) {
        imageLoader.loadThumb(imageId, ImageQualityPath.IMAGE_1280_720).apply {
            centerCrop()
            errorResource?.let { setErrorResource(it) }
            into(activityBinding.coverImage)
        }
        activityBinding.pictureOverlay.setVisible()
    }

    /**
     * Updates the title text opacity while scrolling
     */
    fun updateHeaderFade(offset: Int) {
        // Accumulates deltas from both the scroll view and the list, so the offset is the total
        // distance scrolled. Example: imageTitle height 200 and offset 100 give toolbar title
        // alpha 0.5 and image title alpha 0.5.
        scrollOffset += offset
        when {
            // Alphas are clamped to the range 0 to 1, so further scrolling past the title height
            // keeps the toolbar title fully shown.
            scrollOffset > 0 -> when (activityBinding.imageTitle.text.isNullOrBlank()) {
                // With no image title, the toolbar title fades in over the full cover image height
                // instead of the title's height.
                true -> activityBinding.toolbarTitle.alpha = minOf(1f, scrollOffset / activityBinding.coverImage.height)
                false -> {
                    activityBinding.toolbarTitle.alpha = minOf(1f, scrollOffset / activityBinding.imageTitle.height)
                    activityBinding.imageTitle.alpha = maxOf(0f, 1f - scrollOffset / activityBinding.imageTitle.height)
                }
            }
            else -> {
                activityBinding.imageTitle.alpha = 1f
                activityBinding.toolbarTitle.alpha = 0f
            }
        }
    }

    /**
     * Shows the initial state of the screen
     */
    open fun showInitialState() {
        setupToolbar()
    }

    /**
     * Inflates the given layout into the button stub
     */
    fun inflateHeaderStub(layoutResId: Int, callback: (View) -> Unit) {
        with(activityBinding.buttonStub) {
            layoutResource = layoutResId
            // The listener must be set before inflate so the callback receives the inflated view.
            setOnInflateListener { _, inflated -> callback.invoke(inflated) }
            inflate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityBinding.root)
        // Injection runs before loadData and loadHeaderImage, which use imageLoader and
        // userDetails.
        Injector.getActivityComponent(this).injectHeaderImageViewActivity(this)

        // Pull-to-refresh starts disabled; once enabled, a refresh reloads through loadData.
        activityBinding.swipeRefresh.isEnabled = false
        // Subclasses prepare before the toolbar setup and initContent run.
        onPrepare()
        setupToolbar()

        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        activityBinding.swipeRefresh.setProgressViewOffset(
            false,
            activityBinding.swipeRefresh.progressViewStartOffset,
            activityBinding.swipeRefresh.progressViewEndOffset,
        )
        activityBinding.swipeRefresh.setOnRefreshListener { loadData() }

        initContent()

        activityBinding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val offset = scrollY - oldScrollY
                updateHeaderFade(offset)
            }
        )

        activityBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderFade(dy)
            }
        })

        // Applies the dimension ratio to the cover image
        with(activityBinding.coverImage.layoutParams as ConstraintLayout.LayoutParams) {
            dimensionRatio = this@HeaderImageViewActivity.dimensionRatio.ratio
            // The params must be reassigned for the new ratio to take effect.
            activityBinding.coverImage.layoutParams = this
        }

        // Shows the initial state once the cover image has been laid out
        activityBinding.coverImage.post(::showInitialState)

        loadData()
    }
}
