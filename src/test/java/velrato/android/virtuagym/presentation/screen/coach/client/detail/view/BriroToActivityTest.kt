package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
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
import velrato.android.virtuagym.presentation.screen.swipe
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
     * On a phone-size screen the syncing pill goes once the client's sync has ended, and the header, dragged up, scrolls
     * away, so the tab page fills the screen below the tabs.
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
        swipe(detail, 540f, 1400, 0, 1500)
        val at = IntArray(2)
        idleUntil(5) { detail.binding.pager.getLocationOnScreen(at); at[1] < 400 }
        assertTrue("the tab page starts at ${at[1]} px", at[1] < 400 && at[1] + detail.binding.pager.height >= 1920)
    }

    /**
     * A client without a birthday and with no medical info: the header shows no age, and the coaching tab's medical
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
        val shown = listOf(noInjuries, detail.getString(R.string.card_medical_no_chronic_diseases), detail.getString(R.string.card_medical_no_emergency_contact))
        assertTrue(shown.all { text -> ArrayList<View>().also { coaching.binding.medicalCard.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } })
    }
}
