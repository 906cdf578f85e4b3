/*
 * Shows a full-screen carousel in which each drawable becomes a stacked background ImageView with
 * a matching dot indicator, while a ViewPager of AccessTextFragment pages shows the titles and
 * subtitles on top. Callers fill drawables, titles and subtitles before the view is created, and
 * the adapter reads one title and subtitle per drawable. As the pager scrolls, the page
 * transformer fades in the next background and swaps two indicators, and the page listener hides
 * every other background. While the fragment is resumed, an Rx interval advances the page every
 * five seconds, and each page selection restarts that timer.
 */
package velrato.android.common.presentation.widget.fragment.carousel

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.FragmentCarouselBinding
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

open class CarouselFragment : androidx.fragment.app.Fragment() {
    /**
     * Size in dp of one indicator slot; positionIndicator converts it to pixels and uses it as the
     * spacing between neighbouring dots.
     */
    private val indicatorSize = 17.5f

    private lateinit var pagerAdapter: ScreenSlidePagerAdapter

    var autoScrollEnabled: Boolean = true

    var currentPosition: Int = 0

    var isReady = false

    /**
     * Read only in onViewCreated, so changes after the view exists take effect on the next view
     * creation; drawables alone decide how many pages there are.
     */
    var drawables = ArrayList<Drawable>()
    var titles = ArrayList<String>()
    var subtitles = ArrayList<String>()

    /**
     * Index i holds the background for page i, and its size is both the adapter's page count and
     * the modulus for auto-scroll wrapping.
     */
    val imageViews: ArrayList<View> = ArrayList()

    private val indicatorViews: ArrayList<View> = ArrayList()

    /**
     * Cached on the first view creation because the reused binding keeps the padding added
     * earlier; with base 8, nav bar 48 and spacing 16 each pass gives 72 instead of growing to
     * 136.
     */
    private var indicatorBasePaddingBottom: Int? = null

    val subscriptions = CompositeSubscription()

    /**
     * Inflated once per fragment instance and returned again by every onCreateView call, so child
     * views added to its holders survive view recreation.
     */
    val binding: FragmentCarouselBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentCarouselBinding.inflate(layoutInflater) }

    var firstItemHighlighted = true // whether the first page uses the large layout

    @Inject lateinit var dimensionConverter: DimensionConverter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonInjector.getFragmentComponent(this).injectCarouselFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the interval while paused; onResume subscribes a fresh one.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    fun startAutoScroll() {
        if (autoScrollEnabled) {
            // Each call adds another interval, so callers clear the old one first to avoid double
            // advancing; with 3 images, item 2 wraps to (2 + 1) % 3 = 0.
            val subscription = RxJavaExtensionsUtils.subscribeWith(
                    Observable
                            .interval(5, TimeUnit.SECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
            ) { binding.pager.currentItem = (binding.pager.currentItem + 1) % imageViews.size }
            subscriptions.add(subscription)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views from an earlier view creation are still attached to the reused binding, so they
        // are removed before being rebuilt.
        for (v in imageViews) binding.imagesHolder.removeView(v)
        for (v in indicatorViews) binding.indicatorHolder.removeView(v)
        imageViews.clear()
        indicatorViews.clear()
        var first = true
        for (img in drawables) {
            val imageView = ImageView(activity)
            // Starts hidden; the page transformer raises the current page's background to full
            // alpha.
            imageView.alpha = 0F
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.setImageDrawable(img)

            // Add to indicator view
            val indicator = ImageView(activity)
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            indicator.layoutParams = layoutParams
            // Only the first dot is drawn filled; the transformer moves dots rather than swapping
            // their drawables.
            indicator.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (first) R.drawable.filled_indicator else R.drawable.empty_indicator))

            first = false

            imageViews.add(imageView)
            indicatorViews.add(indicator)

            binding.imagesHolder.addView(imageView)
            binding.indicatorHolder.addView(indicator)
        }
        // An offset of 1 puts each dot in its own centred slot; with 3 dots 10 px apart the x
        // values are -10, 0 and 10.
        for (i in indicatorViews.indices) {
            positionIndicator(indicatorViews[i], i, 1f)
        }

        val fragmentManager = childFragmentManager
        pagerAdapter = ScreenSlidePagerAdapter(fragmentManager)
        binding.pager.adapter = pagerAdapter
        binding.pager.setPageTransformer(true, DepthPageTransformer())
        binding.pager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // During a drag this is the index of the leftmost visible page, which the
                        // transformer treats as the outgoing page.
                        currentPosition = position
                        // Hide every background image except the current one.
                        for (i in imageViews.indices) {
                            if (i != currentPosition) {
                                imageViews[i].alpha = 0f
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        // Restarts the five-second wait so that a manual swipe is not followed at
                        // once by an automatic advance.
                        subscriptions.clear()
                        startAutoScroll()
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

        // Swaps the pager's private scroller by reflection so every page change, including
        // auto-scroll, animates over a fixed 300 ms whatever the distance.
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val scroller = FixedSpeedScroller(binding.pager.context,
                    DecelerateInterpolator())
            scroller.scrollDuration = 300
            mScroller.set(binding.pager, scroller)
        } catch (e: Exception) {
            // Not important, standard slide will be used
        }

        val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
        val basePaddingBottom = indicatorBasePaddingBottom
                ?: binding.indicatorHolder.paddingBottom.also { indicatorBasePaddingBottom = it }
        binding.indicatorHolder.setPadding(
                binding.indicatorHolder.paddingLeft,
                binding.indicatorHolder.paddingTop,
                binding.indicatorHolder.paddingRight,
                basePaddingBottom + getNavigationBarHeight() + padding)

        UIExtensionsUtils.setWindowInsetsMargin(binding.pager)
    }

    private fun getNavigationBarHeight(): Int {
        val context = requireContext()
        // On API 30 and above this reads the bottom navigation-bar inset from the current window
        // metrics, falling back to 0 if either is missing; older versions read the framework's
        // configured bar height, or 0 if that resource is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = context.getSystemService(WindowManager::class.java)?.currentWindowMetrics?.windowInsets
            insets?.getInsets(WindowInsets.Type.navigationBars())?.bottom ?: 0
        } else {
            var result = 0
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            result
        }
    }

    /**
     * Translates the given indicator view to the correct position for the given index and offset
     */
    private fun positionIndicator(view: View, index: Int, offset: Float) {
        // Pixels; this local shadows the dp field of the same name.
        val indicatorSize = dimensionConverter.dpToPixels(indicatorSize)

        // The dot sits at slot (index - offset + 1) measured from a row centred on zero; with 3
        // dots 10 px apart, currentPosition 0 and offset 0.5, the filled dot lands at -5, midway
        // between slots 0 and 1.
        val xPos = index * indicatorSize - offset * indicatorSize -
                indicatorViews.size * 0.5f * indicatorSize + indicatorSize * 0.5f + indicatorSize
        view.translationX = xPos
    }

    /**
     * Pages do not slide; the incoming page fades in over the outgoing one while its background
     * image and the indicators follow the same fraction.
     */
    private inner class DepthPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            // Transition between two pages, fade the second page with respect to the position offset
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
                // The page on the current side keeps its background fully visible.
                imageViews[currentPosition].alpha = 1f
            } else if (position <= 0) { // [-1,0]
                view.alpha = 1f
                view.translationX = 0f
                imageViews[currentPosition].alpha = 1f
            } else if (position <= 1) { // (0,1]
                // At position 0.25 the incoming page and its background are 75% opaque.
                val inversePos = 1 - position
                view.alpha = inversePos

                // Fade in the next background image along with the page and move the indicators.
                imageViews[currentPosition + 1].alpha = inversePos
                // The filled dot moves from slot currentPosition toward slot currentPosition + 1
                // as position falls from 1 to 0.
                positionIndicator(indicatorViews[0], currentPosition, position)
                // The next page's dot moves the opposite way, so the two dots have swapped places
                // when the scroll ends.
                positionIndicator(indicatorViews[currentPosition + 1], currentPosition - 1, -position)

                // Cancels the pager's own horizontal offset so the incoming page stays in place
                // and only fades.
                view.translationX = pageWidth * -position
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
                imageViews[currentPosition].alpha = 1f
            }
        }
    }

    private inner class ScreenSlidePagerAdapter(fm: androidx.fragment.app.FragmentManager) :
            FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            // The page count follows the background images, not the lists of titles.
            return imageViews.size
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            val frag = AccessTextFragment()
            // Only page 0 can get the large layout, and only while firstItemHighlighted is true.
            frag.largeLayout = position == 0 && firstItemHighlighted
            frag.title = titles[position]
            frag.subtitle = subtitles[position]
            return frag
        }

        // Log a failed state restore instead of crashing.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            try {
                // If the restore fails, the error is logged and the adapter carries on without the
                // saved state.
                super.restoreState(state, loader)
            } catch (e: java.lang.Exception) {
                Logger.log("CustomFragmentStatePagerAdapter " + if (e.message != null) e.message else "restoreState failed")
            }

        }
    }
}
