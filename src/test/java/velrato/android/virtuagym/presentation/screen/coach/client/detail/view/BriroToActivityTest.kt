package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import java.util.Calendar
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.SystemClock
import android.view.MotionEvent
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import android.view.ViewGroup
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class BriroToActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The client that the coach just added (with the e-mail of an account of their own, so active) opens in the client
     * detail, as the add-client screen opens it; its performance tab shows the body composition card, its account tab's
     * info card lists the client's sections.
     */
    @Test
    fun opensTheAddedClient() {
        val kim = webApi.store.register(mapOf("email" to "kim@example.com", "password" to "secret12", "firstname" to "Kim", "lastname" to "Jansen"))
        webApi.store.members.removeAll { it.userId == kim.id }
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens)
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        assertFalse(detail.isFinishing)
        assertEquals(webApi.store.members.last().memberId, UserDetails.selectedCoachClientMemberId)
        val performance = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientPerformanceFragment>().single()
        assertEquals(View.VISIBLE, performance.binding.bodyCompositionCard.visibility)

        val account = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientAccountFragment>().single()
        val infoCard = account.binding.clientInfoCard
        val deadline = System.currentTimeMillis() + 10_000
        while (infoCard.adapter?.items.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val items = infoCard.adapter!!.items
        assertEquals("Kim Jansen", items.first().customSubtitle)
        assertEquals(listOf("general_info_type", "address_info_type", "bank_details_type"), items.take(3).map { it.type })
    }

    /** The client detail of a client that the coach has just added, as the add-client screen opens it. */
    private fun openClient(): BriroToActivity {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        return screens.launch(shadowOf(CoachingBuild.addClient(screens)).nextStartedActivity)
    }

    /** A note written in the composer, opened from the Notes tab's write bar, is listed in the Notes tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun notesTabListsAWrittenNote() {
        val detail = openClient()
        val notes = notesTab(detail)
        writeNote(detail, notes, "Knee feels better")
        idleUntil { notes.noteOverviewAdapter.itemCount > 0 }
        detail.binding.pager.currentItem = 2
        drawFrame(detail)
        val shown = ArrayList<View>().also { notes.binding.recyclerView.findViewsWithText(it, "Knee feels better", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.single().isShown)
    }

    /** The Notes tab's title reads the client's note count once the tab has loaded, and again after a note is written. */
    @Test
    fun notesTitleCountsTheClientsNotes() {
        val detail = openClient()
        val notes = notesTab(detail)
        idleUntil { notes.binding.titleView.text.toString() == detail.getString(R.string.notes, 0) }
        assertEquals(detail.getString(R.string.notes, 0), notes.binding.titleView.text.toString())
        writeNote(detail, notes, "Knee feels better")
        idleUntil { notes.binding.titleView.text.toString() == detail.getString(R.string.notes, 1) }
        assertEquals(detail.getString(R.string.notes, 1), notes.binding.titleView.text.toString())
    }

    private fun notesTab(detail: BriroToActivity) = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<NoteOverviewFragment>().single()

    /** Writes a note in the composer, opened from the Notes tab's write bar, and sends it. */
    private fun writeNote(detail: BriroToActivity, notes: NoteOverviewFragment, text: String) {
        fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        val hint = detail.getString(R.string.write_a_note_hint)
        val bar = composeNodes(notes.binding.composeView).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == hint } }.firstNotNullOf { clickable(it) }
        bar.config[SemanticsActions.OnClick].action!!.invoke()
        val compose = ScreenLauncher().launch<ComposeNoteActivity>(shadowOf(detail).nextStartedActivity)
        compose.binding.message.setText(text)
        shadowOf(compose).clickMenuItem(R.id.send)
        idleUntil { compose.isFinishing }
    }

    /**
     * On a phone-size screen the syncing pill goes once the client's sync has ended, and the tab page fills the screen
     * below the header's tabs, to the screen's bottom.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun syncingPillGoesAndTabPagesFillTheScreen() {
        val detail = openClient()
        idleUntil { !detail.binding.syncingIndicator.isShown }
        assertFalse(detail.binding.syncingIndicator.isShown)

        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Int, after: Long) = detail.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + after, action, 540f, y.toFloat(), 0))
        // A tap beside the invitation closes it.
        touch(MotionEvent.ACTION_DOWN, 100, 0)
        touch(MotionEvent.ACTION_UP, 100, 50)
        idleUntil(5) { drawFrame(detail); !detail.invitationDialogFragment.isAdded }
        val at = IntArray(2)
        detail.binding.pager.getLocationOnScreen(at)
        assertTrue("the tab page spans ${at[1]} to ${at[1] + detail.binding.pager.height} px", at[1] < 800 && at[1] + detail.binding.pager.height == 1920)
    }

    /** A client added with a birthday (15 June 1985, sent as 1985-06-15): the header reads the client's age, also after the client's sync. */
    @Test
    fun addedClientsAgeStaysAfterTheSync() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens, birthday = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1985-06-15")!!)
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        idleUntil(5) { !detail.binding.syncingIndicator.isShown }
        val age = Period.between(LocalDate.of(1985, 6, 15), LocalDate.now()).years
        assertEquals(detail.getString(R.string.coach_client_age, "$age"), detail.binding.ageText.text.toString())
    }

    /**
     * A client without a birthday and with no medical info: the header shows no age and no birthday icon, and the coaching tab's medical
     * card, opened by a tap on its tab, reads its "no data" texts, not the layouts' words ("age text", "injuries description").
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun clientWithoutBirthdayOrMedicalInfoShowsNoLayoutWords() {
        val detail = openClient()
        idleUntil(5) { !detail.binding.syncingIndicator.isShown }
        // A tap beside the invitation closes it.
        tap(detail.binding.clientPicture)
        idleUntil(5) { drawFrame(detail); !detail.invitationDialogFragment.isAdded }
        tap((detail.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(3))
        val coaching = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientCoachingFragment>().single()
        val noInjuries = detail.getString(R.string.card_medical_no_injuries)
        idleUntil { drawFrame(detail); ArrayList<View>().also { coaching.binding.medicalCard.findViewsWithText(it, noInjuries, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        assertEquals(emptyList<String>(), idNameTexts(detail.binding.clientInfo) + idNameTexts(coaching.binding.medicalCard))
        assertEquals("", detail.binding.ageText.text.toString())
        assertFalse(detail.binding.birthdayIcon.isShown)
        val shown = listOf(noInjuries, detail.getString(R.string.card_medical_no_chronic_diseases), detail.getString(R.string.card_medical_no_emergency_contact))
        assertTrue(shown.all { text -> ArrayList<View>().also { coaching.binding.medicalCard.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } })
    }

    /**
     * A client with three injuries, a chronic disease, their notes and an emergency contact: the coaching tab's medical
     * card, loaded on resume and again after the sync, shows each injury's chip and the disease's chip once.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun medicalCardShowsTheInjuryAndDiseaseChips() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = CoachingBuild.addClient(screens)
        val client = webApi.store.members.last()
        listOf("injury" to "knee", "injury" to "ankle", "injury" to "big toe", "injury_extra_info" to "Sore after runs", "disease" to "lungs",
            "disease_extra_info" to "Mild asthma", "emergency_contact_name" to "Jan Jansen", "emergency_phone_number" to "0612345678").forEachIndexed { i, (type, value) ->
            webApi.store.put("medical_info", "m$i", obj("type" to type, "value" to value, "member_id" to client.memberId), client.userId, client.clubId)
        }
        val detail = screens.launch<BriroToActivity>(shadowOf(add).nextStartedActivity)
        idleUntil(5) { !detail.binding.syncingIndicator.isShown }
        // A tap beside the invitation closes it.
        tap(detail.binding.clientPicture)
        idleUntil(5) { drawFrame(detail); !detail.invitationDialogFragment.isAdded }
        tap((detail.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(3))
        val card = (0 until detail.tabAdapter.count).map { detail.tabAdapter.getItem(it) }.filterIsInstance<CoachClientCoachingFragment>().single().binding.medicalCard
        fun shown(text: String) = ArrayList<View>().also { card.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown && (it as TextView).text.toString() == text }
        val chips = listOf(R.string.injury_knee, R.string.injury_ankle, R.string.chronic_disease_lungs).map { detail.getString(it) } + "big toe"
        idleUntil { drawFrame(detail); shown("Mild asthma").isNotEmpty() && chips.all { shown(it).isNotEmpty() } }
        assertEquals(chips.map { 1 }, chips.map { shown(it).size })
    }

    /**
     * A client's activity planned today, duplicated to tomorrow from its row's menu on the client's plan (opened from the
     * coach's client list by touch, the header as it opens): the banner rests above the phone's screen's bottom, then goes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun planShowsTheBannerOfAnActivityDuplicatedFromItsRow() {
        webApi.store.clubs.values.forEach { @Suppress("UNCHECKED_CAST") (it["features"] as MutableMap<String, Any?>)["enable_coaches_coach_all"] = true }
        val kim = webApi.store.register(mapOf("email" to "kim@example.com", "password" to "secret1", "firstname" to "kim"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to kim.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000, "done" to false, "duration" to 1800L), kim.id)
        CoachingBuild.signInCoach(webApi)
        fun openHome() = ScreenLauncher().run { launch<CoachHomeActivity>(Intent(host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)) }
        openHome()  // its sync brings the coach's clients
        idleUntil { CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM coach_client", null).use { it.moveToFirst(); it.getInt(0) } == 1 }
        val home = openHome()
        val rows = (home.navigationItems.first().contentFragment as CoachHomeClientListFragment).binding.coachClientList
        idleUntil { drawFrame(home); rows.childCount == 1 }
        tap(rows.getChildAt(0))
        val detail = ScreenLauncher().launch<BriroToActivity>(shadowOf(home).nextStartedActivity)
        val plan = detail.tabAdapter.getItem(0) as CoachClientPlanFragment
        // The views on screen, in the windows shown, that read [text]; the first view of [id] under [root] on screen.
        fun shown(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.plus(detail.window.decorView)
            .flatMap { w -> ArrayList<View>().also { w.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }.filter { (it as TextView).text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
        fun shown(root: View, id: Int): View? = if (root.id == id && root.isShown && root.getGlobalVisibleRect(Rect())) root
            else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        idleUntil { drawFrame(detail); shown(plan.binding.root, R.id.menu_icon) != null && !detail.binding.syncingIndicator.isShown }
        tap(shown(plan.binding.root, R.id.menu_icon)!!)
        idleUntil(5) { shown(detail.getString(R.string.menu_duplicate)).isNotEmpty() }
        val actions = ShadowDialog.getLatestDialog()
        tap(shown(detail.getString(R.string.menu_duplicate)).single())
        val picker = ShadowDialog.getLatestDialog()
        idleUntil(5) { picker !== actions && shown(picker.window!!.decorView, R.id.date) != null }
        val tomorrow = Timestamp.now().plusDays(1)
        if (!tomorrow.isSameMonth(Timestamp.now())) tap(picker.findViewById(R.id.next_button))
        val number = tomorrow.toCalendar()[Calendar.DAY_OF_MONTH].toString()
        idleUntil(5) { shown(number).any { it.id == R.id.date } }
        tap(shown(number).first { it.id == R.id.date })
        idleUntil(1) { false }
        tap(picker.findViewById(R.id.action_button))
        val banner = plan.binding.confirmationView.findViewById<TextView>(R.id.confirmation)
        idleUntil(10) { drawFrame(detail); banner.isShown && banner.alpha == 1f }
        val rect = Rect()
        assertTrue(banner.isShown && banner.getGlobalVisibleRect(rect))
        assertTrue("$rect", rect.height() == banner.height && rect.bottom < detail.resources.displayMetrics.heightPixels)
        // It goes four seconds later.
        idleUntil(10) { drawFrame(detail); !banner.isShown }
        assertFalse(banner.isShown)
    }

    /**
     * The client detail on top is opened again, by an intent of its own without a calendar day: it stays as it is and
     * starts nothing (the intent started again would come back to it, over and over).
     */
    @Test
    fun openedAgainOnTopStartsNothing() {
        val detail = openClient()
        while (shadowOf(detail).nextStartedActivity != null) continue
        val again = Intent(detail, BriroToActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, again)
        assertNull(shadowOf(detail).nextStartedActivity)
        assertFalse(detail.isFinishing)
    }
}
