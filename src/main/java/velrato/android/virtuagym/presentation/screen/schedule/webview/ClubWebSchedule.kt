/*
 * Shows the club's class schedule in a web view as a bottom-navigation tab. onCreateView either
 * restores classesLink, specificDate, selectedDate, eventType and clubId from saved state or
 * builds classesLink from the user's club id. getAutologinUrl then inserts the date segment before
 * the query, appends the event type and hands the result to the autologin generator. The toolbar's
 * date picker opens a month calendar, and a picked date rewrites specificDate and loads the new
 * address. onSaveInstanceState writes the same five fields under the companion keys, and the tab
 * callbacks set visible, which together with staffSchedule gates screen-view tracking.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ClubWebSchedule : WebViewFragment(), BottomNavigationItem.BottomNavItemView {
    /**
     * Relative schedule path with its query, e.g. "/classes?in_app=1&pref_club=42&single_club=1"
     * for club 42.
     */
    var classesLink: String? = null
    /**
     * Path segment inserted before the query of classesLink; null or empty adds nothing.
     */
    var specificDate: String? = null
    /**
     * Last date picked in the calendar, which reopens on it; null until a date is picked unless
     * restored.
     */
    var selectedDate: Timestamp? = null
    /**
     * When non-empty, added as an event_type query parameter.
     */
    var eventType: String? = null
    var clubId: Long = 0

    @Inject
    lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    lateinit var toolbar: BrandAwareToolbar

    var homeButtonEnabled = false
    var useBigToolbarTitle = false

    var visible = false

    /**
     * Switches the toolbar title to the staff schedule string and stops screen-view tracking.
     */
    var staffSchedule = false

    init {
        isBottomNavigationItem = true
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreateView.
         */
        @JvmField
        val EXTRA_CLASSES_LINK = "extra_classes_link"
        @JvmField
        val EXTRA_SPECIFIC_DATE = "extra_specific_date"
        @JvmField
        val EXTRA_EVENT_TYPE = "extra_event_type"
        @JvmField
        val EXTRA_CLUB_ID = "extra_club_id"
        @JvmField
        val EXTRA_SELECTED_DATE = "extra_selected_date"
    }

    override fun onSelected() {
        visible = true
        setupToolbar()
        if (!staffSchedule && visible) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.SCHEDULE_WEB)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.schedule_webview
    }

    override fun getAutologinUrl(): String {
        if (classesLink.isNullOrEmpty()) {
            // With no link there is nothing to load: the exception is recorded and an empty string
            // is returned without calling the generator.
            Logger.recordException(
                    Exception("Empty classes link for club : " + userDetails.clubId))
            return ""
        }

        var urlWithDate = classesLink!!
        if (!specificDate.isNullOrEmpty()) {
            // Example: classesLink "/classes?in_app=1&pref_club=42&single_club=1" and specificDate
            // "/week/2024-03-05" give
            // "/classes/week/2024-03-05?in_app=1&pref_club=42&single_club=1", keeping the segment
            // in the path rather than the query.
            val queryIndex = urlWithDate.indexOf('?')
            if (queryIndex != -1) {
                val path = urlWithDate.substring(0, queryIndex)
                val query = urlWithDate.substring(queryIndex)
                urlWithDate = path + specificDate + query
            } else {
                // Without a query the segment simply goes at the end.
                urlWithDate = urlWithDate + specificDate
            }
        }

        if (!eventType.isNullOrEmpty()) {
            // Appended after everything else, e.g. eventType "yoga" adds "&event_type=yoga".
            urlWithDate = urlWithDate + String.format("&event_type=%s", eventType)
        }

        return autologinUrlGenerator.buildAutologinUrl(urlWithDate)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // On class pages, pass the class name to the JS interface so it can be shown as title.
        if (url.contains("classes/class")) {
            view.loadUrl("javascript:window.INTERFACE.getClassName(document.getElementById('class_name')"
                    + ".getAttribute('value'));")
        }
    }

    fun buildClassesLink(): String? {
        // Also stores the club id in clubId so it is saved with the instance state.
        clubId = userDetails.clubId
        classesLink = "/classes?in_app=1&pref_club=$clubId&single_club=1"
        return classesLink
    }

    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (staffSchedule) {
            actionBar?.setTitle(R.string.staff_schedule)
        } else {
            actionBar?.setTitle(R.string.schedule)
        }

        if (homeButtonEnabled) {
            // Enable the home button if requested.
            actionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }
        // Called regardless of homeButtonEnabled so onCreateOptionsMenu runs and the date picker
        // menu is added.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectClubWebSchedule(this)

        CoroutineBus.subscribe(FragmentBackStackHandlerBus.backStackFlow, lifecycleScope) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Add the date picker menu to the toolbar.
        toolbar.inflateMenu(R.menu.menu_club_events)
        if (useBigToolbarTitle) {
            // Applied only when useBigToolbarTitle is set; it starts false.
            toolbar.setTitleTextAppearance(activity, R.style.Widget_Virtuagym_Toolbar_Title_Big)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Saved state wins over a fresh link so a picked date and event type survive recreation;
        // with no saved state only the link and clubId are set.
        if (savedInstanceState != null) {
            classesLink = savedInstanceState.getString(EXTRA_CLASSES_LINK)
            specificDate = savedInstanceState.getString(EXTRA_SPECIFIC_DATE)
            // Stored as Serializable, so it is cast back; a missing entry gives null.
            selectedDate = savedInstanceState.getSerializable(EXTRA_SELECTED_DATE) as Timestamp?
            eventType = savedInstanceState.getString(EXTRA_EVENT_TYPE)
            clubId = savedInstanceState.getLong(EXTRA_CLUB_ID)
        } else {
            classesLink = buildClassesLink()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == R.id.datepicker) {
            showDatepicker()
            // Consumes the click so the base class does not handle it.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showDatepicker() {
        // Local function passed by reference as the calendar's callback.
        fun onDateSelected(date: Timestamp) {
            selectedDate = date
            // getAutologinUrl builds the URL from specificDate, so the page reloads on the picked
            // date's week, e.g. "/week/2024-03-05"; Locale.ROOT keeps ASCII digits.
            specificDate = "/week/" + SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date.toDate())
            // loadUrl rather than reload, because the address now carries the new date.
            getWebView().loadUrl(getAutologinUrl())
        }

        MonthCalendarBottomSheetFragment
                .createForDate(selectedDate ?: Timestamp.Factory.now(), ::onDateSelected)
                .showBottomSheetFragment(
                        getWebView(),
                )
    }

    override fun onResume() {
        super.onResume()
        // Same check as onSelected, so a visible, non-staff tab records a screen view each time it
        // resumes.
        if (!staffSchedule && visible) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.SCHEDULE_WEB)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString(EXTRA_CLASSES_LINK, classesLink)
            putString(EXTRA_SPECIFIC_DATE, specificDate)
            putSerializable(EXTRA_SELECTED_DATE, selectedDate)
            putString(EXTRA_EVENT_TYPE, eventType)
            putLong(EXTRA_CLUB_ID, clubId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        setupToolbar()
    }

    override fun onUnselected() {
        // The tab is hidden once unselected, so onResume tracks no screen view for it. The reload
        // also runs whenever the tab is left.
        visible = false
        getWebView().reload()
    }

    override fun setTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    override fun onReselected() {
        // Clears visible without a reload, so the next onResume records no screen view until
        // onSelected runs again.
        visible = false
    }
}
