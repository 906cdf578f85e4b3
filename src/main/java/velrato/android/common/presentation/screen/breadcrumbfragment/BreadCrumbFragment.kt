/*
 * Base fragment for breadcrumb pages: its layout is one shared binding, and subclasses place their
 * page view in its content container and can set a title and subtitle. The binding is inflated
 * lazily from the fragment's layoutInflater, so it must first be touched after the fragment is
 * attached. A resumed flag follows onResume/onPause, and the listener gets done and back events.
 */
package velrato.android.common.presentation.screen.breadcrumbfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.features.common.databinding.FragmentBreadCrumbBinding
import kotlin.LazyThreadSafetyMode

abstract class BreadCrumbFragment : Fragment() {

    var listener: Listener? = null
    var resumed = false
    /**
     * Created once per fragment instance and not synchronized, so it is meant for main-thread
     * access only; onCreateView returns this same root on every call.
     */
    val breadCrumbBinding: FragmentBreadCrumbBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBreadCrumbBinding.inflate(layoutInflater)
    }

    interface Listener {
        fun onDoneClicked()
        fun onBackClicked()

        /**
         * Keeps the page's content clear of something of [margin] pixels over its bottom (e.g.
         * the activity's primary button).
         */
        fun setContentBottomMargin(margin: Int) {
        }
    }

    /**
     * Final so subclasses cannot swap the layout; they supply their view through setContentView
     * instead.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return breadCrumbBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        breadCrumbBinding.scrollView.setWindowInsetsListener()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Final so resumed is always cleared on pause; a subclass overriding onResume must call super
     * or resumed stays false.
     */
    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    abstract fun loadContent()
    abstract fun initContent()
    abstract fun getAnalyticsScreen(): AnalyticsScreen

    fun setContentView(content: View) {
        // Clearing first keeps at most one content view in the container, so a repeated call
        // replaces the page rather than stacking it.
        breadCrumbBinding.content.removeAllViews()
        breadCrumbBinding.content.addView(content)
    }

    open fun shouldShowBreadCrumb() = true

    /**
     * Moves on to the next page; a page that has something to save first overrides it.
     */
    open fun onGoToNextPage() {
        // With no listener set, this does nothing.
        listener?.onDoneClicked()
    }

    fun setTitle(@StringRes resId: Int) {
        val title = resources.getString(resId)
        breadCrumbBinding.pageTitle.text = title
        breadCrumbBinding.pageTitle.setVisible()
    }

    fun setSubtitle(@StringRes resId: Int) {
        val subtitle = resources.getString(resId)
        breadCrumbBinding.pageSubtitle.text = subtitle
        breadCrumbBinding.pageSubtitle.setVisible()
    }

}
