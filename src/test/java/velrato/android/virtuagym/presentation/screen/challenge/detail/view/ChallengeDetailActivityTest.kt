package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import android.app.Activity
import challenge.information.ChallengeInformationAction
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import android.view.WindowManagerGlobal
import java.time.Duration
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.widget.dialog.EditTextDialog
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.shownText
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.swipe
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.Account
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class ChallengeDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A running challenge the member joined opens with its tabs and offers to leave it. */
    @Test
    fun joinedChallengeOffersLeaving() {
        val detail = openJoinedChallenge()
        val menu = RoboMenu(detail)
        detail.onCreateOptionsMenu(menu)
        detail.onPrepareOptionsMenu(menu)
        assertTrue(menu.findItem(R.id.menu_leave_challenge).isVisible)
    }

    /**
     * The join button joins the challenge, which is then loaded again from the server: it reads joined and offers leaving,
     * and its grown header (time, progress) starts under the picture.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun joiningLoadsTheJoinedChallenge() {
        val detail = openJoinedChallenge(joined = false)
        tap(detail.binding.joinChallengeButton)
        idleUntil { detail.presenter.challenge.joined }
        idleUntil(2) { drawFrame(detail); false }
        val top = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[1] }
        assertTrue(top(detail.binding.headerSheetTop) >= top(detail.binding.challengeImage) + detail.binding.challengeImage.height)
        val menu = RoboMenu(detail)
        detail.onCreateOptionsMenu(menu)
        detail.onPrepareOptionsMenu(menu)
        assertTrue(menu.findItem(R.id.menu_leave_challenge).isVisible)
    }

    /**
     * On a phone's screen the app bar leaves the start of the tab page on screen, under the header; swipes up keep the
     * toolbar and the tab slider on screen, the tab page starting under the header, and a swipe down on the header
     * brings the app bar back instead of refreshing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun appBarLeavesTheTabPageAndKeepsTheSlider() {
        val detail = openJoinedChallenge()
        val screen = detail.resources.displayMetrics.heightPixels
        val shown = Rect()
        idleUntil(2) { drawFrame(detail); false }
        assertTrue(detail.binding.pager.getGlobalVisibleRect(shown) && shown.top < screen * 3 / 4)
        repeat(3) {
            swipe(detail, 540f, screen * 3 / 4, screen / 4)
            detail.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            drawFrame(detail)
        }
        for (view in listOf(detail.binding.toolbar, detail.binding.tabSlider)) {
            assertTrue("$view at $shown", view.getGlobalVisibleRect(shown) && shown.height() == view.height)
        }
        val header = Rect().also { detail.binding.headerSheetTop.getGlobalVisibleRect(it) }
        assertTrue("page under $header", detail.binding.pager.getGlobalVisibleRect(shown) && shown.top >= header.bottom)
        swipe(detail, 540f, header.top + 50, header.top + 650)
        assertTrue(detail.binding.appbar.top > -detail.binding.appbar.totalScrollRange && !detail.binding.swipeRefresh.isRefreshing)
    }

    /** The tab slider's three labels sit side by side across it, before and after a pick, and a touch on each shows its page. */
    @Test
    fun sliderLabelsSitSideBySide() {
        val detail = openJoinedChallenge()
        val slider = detail.binding.tabSlider
        val labels = listOf(R.string.challenge_tab_leaderboard, R.string.challenge_tab_activity, R.string.info).map { shownText(slider, detail.getString(it))!! }
        val left = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[0] }
        for (page in listOf(-1, 1, 2, 0)) {
            if (page >= 0) tap(labels[page]).also { assertEquals(page, detail.binding.pager.currentItem) }
            assertEquals(labels.indices.map { left(slider) + it * slider.width / 3 }, labels.map(left))
        }
    }

    /** After a join the slider offers the pages that the pager now holds: a sideways swipe of the page shows the next one, and a touch on each label its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun afterAJoinTheSliderOffersEachPage() {
        val detail = openJoinedChallenge(joined = false)
        tap(detail.binding.joinChallengeButton)
        idleUntil { detail.binding.pager.adapter?.count == 3 && detail.binding.tabSlider.isShown }
        idleUntil(2) { drawFrame(detail); false }
        val page = Rect().also { detail.binding.pager.getGlobalVisibleRect(it) }
        swipe(detail, page.right * 9 / 10f, page.centerY(), page.centerY(), toX = page.right / 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, detail.binding.pager.currentItem)
        val labels = listOf(R.string.challenge_tab_leaderboard, R.string.challenge_tab_activity, R.string.info).map { shownText(detail.binding.tabSlider, detail.getString(it))!! }
        for (index in listOf(2, 0, 1)) tap(labels[index]).also { assertEquals(index, detail.binding.pager.currentItem) }
    }

    /** A joined challenge that starts tomorrow is not over: it opens on its leaderboard, with all three pages. */
    @Test
    fun aJoinedChallengeNotYetStartedShowsItsLeaderboard() {
        val detail = openJoinedChallenge(startIn = 86_400)
        assertEquals(3, detail.binding.pager.adapter!!.count)
        assertTrue(detail.supportFragmentManager.fragments.any { it is ChallengeLeaderboardFragment })
    }

    /** A challenge's link, opened as the app opens a notification's link, opens the challenge's detail, which loads and shows it. */
    @Test
    fun aChallengeLinkOpensItsDetail() {
        val detail = openJoinedChallenge(byLink = true)
        idleUntil { detail.binding.challengeTitle.text == "Run" }
        assertEquals("Run", detail.binding.challengeTitle.text.toString())
    }

    /** Ann, Bob and Cas ranked above the member: the podium stands second, first and third side by side, each picture over its name, and a touch on each picture opens that member's profile. */
    @Test
    fun podiumPicturesOpenTheProfiles() {
        val others = listOf("Ann", "Bob", "Cas").map { register(it) }
        val detail = openJoinedChallenge(others)
        idleUntil { detail.findViewById<TextView>(R.id.third_user_name)?.text == "Cas" }
        val at = { id: Int -> Rect().also { detail.findViewById<View>(id).getGlobalVisibleRect(it) } }
        val places = listOf(R.id.second_user_image to R.id.second_user_name, R.id.first_user_image to R.id.first_user_name, R.id.third_user_image to R.id.third_user_name)
        places.zipWithNext().forEach { (a, b) -> assertTrue(at(a.first).right <= at(b.first).left && at(a.first).top == at(b.first).top) }
        places.forEach { (image, name) -> assertTrue(at(image).bottom <= at(name).top && at(name).centerX() in at(image).left..at(image).right) }
        val opened = listOf(R.id.first_user_image, R.id.second_user_image, R.id.third_user_image).map { image ->
            scrollTo(detail, detail.findViewById(image))
            tap(detail.findViewById(image))
            shadowOf(detail).nextStartedActivity.also { assertEquals(UserProfileActivity::class.java.name, it.component!!.className) }.getIntExtra("extra_user_id", 0).toLong()
        }
        assertEquals(others.map { it.id }, opened)
    }

    /** Below the podium each row is one line: Dan's (fourth) reads its rank, picture, name and value from left to right. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun leaderboardRowsStandOnOneLine() {
        val detail = openJoinedChallenge(listOf("Ann", "Bob", "Cas", "Dan").map { register(it) })
        idleUntil { drawFrame(detail); shownText(detail.window.decorView, "Dan") != null }
        val card = generateSequence(shownText(detail.window.decorView, "Dan")!!) { it.parent as? View }.first { it.id == R.id.user_card }
        val parts = listOf(R.id.rank, R.id.image, R.id.username, R.id.value).map { card.findViewById<View>(it) }
        val box = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertEquals("04.", (parts[0] as TextView).text.toString())
        parts.zipWithNext().forEach { (a, b) -> assertTrue("${box(a)} then ${box(b)}", box(a).right <= box(b).left && box(a).centerY() in box(b).top..box(b).bottom) }
    }

    /**
     * Ann's post, with Bob's comment and like, in the challenge's updates: its card reads the poster, the text, then Bob's like;
     * a touch on it opens the post's detail, which shows the comment.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anUpdatesCardOpensThePost() {
        val (ann, bob) = listOf(register("Ann"), register("Bob"))
        val now = webApi.store.now()
        webApi.store.put("message", 500, obj("message" to "Ran 5 km", "images" to emptyList<Any?>(), "timestamp" to now), ann.id)
        webApi.store.put("comment", 501, obj("subject" to "message", "id" to "500", "comment" to "Well done", "images" to emptyList<Any?>(), "timestamp" to now), bob.id)
        webApi.store.put("like", "message:500:${bob.id}", obj("subject" to "message", "id" to "500"), bob.id)
        val detail = openJoinedChallenge(listOf(ann))
        tap(shownText(detail.window.decorView, detail.getString(R.string.challenge_tab_activity))!!)
        idleUntil { shownText(detail.window.decorView, "Ran 5 km") != null }
        // The post's text lies on its card.
        val text = shownText(detail.window.decorView, "Ran 5 km")!!
        val likers = (text.parent as View).findViewById<TextView>(R.id.likers_button)
        idleUntil { likers.isShown && likers.text.isNotEmpty() }
        assertEquals("Bob likes this", likers.text.toString())
        val top = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[1] }
        assertTrue(top((text.parent as View).findViewById(R.id.username)) < top(text) && top(text) < top(likers))
        val onScreen = Rect()
        idleUntil { drawFrame(detail); text.getGlobalVisibleRect(onScreen) && onScreen.left == 0 }
        tap(text)
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, next.component!!.className)
        val post = ScreenLauncher().launch<PostDetailActivity>(next)
        idleUntil { "Well done" in composeTexts(post.window.decorView) }
        assertTrue(composeTexts(post.window.decorView).toString(), "Well done" in composeTexts(post.window.decorView))
    }

    /** Ann's update that the member liked: a tap on its card's heart unlikes it, and the API drops the like. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTapOnALikedUpdatesHeartUnlikesIt() {
        val ann = register("Ann")
        val me = webApi.member!!.id
        webApi.store.put("message", 500, obj("message" to "Ran 5 km", "images" to emptyList<Any?>(), "timestamp" to webApi.store.now()), ann.id)
        webApi.store.put("like", "message:500:$me", obj("subject" to "message", "id" to "500"), me)
        val detail = openJoinedChallenge(listOf(ann))
        tap(shownText(detail.window.decorView, detail.getString(R.string.challenge_tab_activity))!!)
        idleUntil { shownText(detail.window.decorView, "Ran 5 km") != null }
        val text = shownText(detail.window.decorView, "Ran 5 km")!!
        val onScreen = Rect()
        idleUntil { drawFrame(detail); text.getGlobalVisibleRect(onScreen) && onScreen.left == 0 }
        val heart = generateSequence(text) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.like_touch_area) }
        scrollTo(detail, heart)
        tap(heart)
        fun likes() = webApi.store.rows("like").filter { !it.deleted }.map { it.key }
        idleUntil(10) { likes().isEmpty() }
        assertEquals(webApi.standIn.log.toString(), emptyList<String>(), likes())
    }

    /** For a test account, the one that the code gives a post's menu: Ann's update's menu offers Report and Block user, and Report asks for the reason. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPostsMenuOffersReportAndBlockUser() {
        val ann = register("Ann")
        webApi.store.put("message", 500, obj("message" to "Ran 5 km", "images" to emptyList<Any?>(), "timestamp" to webApi.store.now()), ann.id)
        VelratoAppBase.prefs.preferences.edit().putLong("test_account_club_id", 1L).commit()
        val detail = openJoinedChallenge(listOf(ann))
        tap(shownText(detail.window.decorView, detail.getString(R.string.challenge_tab_activity))!!)
        idleUntil { shownText(detail.window.decorView, "Ran 5 km") != null }
        val text = shownText(detail.window.decorView, "Ran 5 km")!!
        val onScreen = Rect()
        idleUntil { drawFrame(detail); text.getGlobalVisibleRect(onScreen) && onScreen.left == 0 }
        // The menu icon of the post's card.
        val icon = generateSequence(text) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.menu_icon) }
        scrollTo(detail, icon)
        tap(icon)
        val popup = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last()
        fun texts(v: View): List<String> = if (v is TextView) listOfNotNull(v.text.toString().takeIf { v.isShown }) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        idleUntil(5) { texts(popup).isNotEmpty() }
        assertEquals(listOf("Report", "Block user"), texts(popup))
        tap(shownText(popup, "Report")!!)
        idleUntil(2) { ShadowDialog.getLatestDialog() is EditTextDialog }
        assertTrue(ShadowDialog.getLatestDialog() is EditTextDialog)
        // The app's preferences outlive the test in this class's other tests.
        VelratoAppBase.prefs.removePreference("test_account_club_id")
    }

    /** Selecting an exercise for a steps challenge of activity 7 opens the browser on activity 7 alone. */
    @Test
    fun selectingAnExerciseKeepsToTheChallengesActivities() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val challenge = Challenge(1L, "Walk", 10.0, "", "", "", "", "", "", "", false, "steps", 0, false, 0.0, 0, true, 0, 0, 1, 1, false, false, listOf(7))
        val fragment = ChallengeInformationFragment.newInstance(challenge, emptyList(), null).apply { navigator = Navigator().apply { activity = host } }
        ChallengeInformationAction(fragment, ChallengeInformationAction.selectExerciseC).invoke()
        assertEquals(listOf(7), (shadowOf(host).nextStartedActivity.getSerializableExtra("extra_activity_definition_ids") as Array<*>).toList())
    }

    private fun register(name: String): Account =
        webApi.store.register(mapOf("email" to "${name.lowercase()}@example.com", "password" to "secret12", "firstname" to name))

    /** Opens challenge 1, a running one that [others] joined before the member, as the challenges' list opens it (or, [byLink], as a notification's link does). */
    private fun openJoinedChallenge(others: List<Account> = emptyList(), joined: Boolean = true, byLink: Boolean = false, startIn: Int = -100): ChallengeDetailActivity {
        val now = (System.currentTimeMillis() / 1000).toInt()
        webApi.store.put("challenge", 1, obj("name" to "Run", "goal_value" to 10.0, "descr" to "Run 10 km", "unit" to "km", "unit_type" to "distance",
            "type" to "distance", "start_timestamp" to now + startIn, "end_timestamp" to now + 100_000), owner = 0)
        (others.map { it.id } + listOfNotNull(webApi.member!!.id.takeIf { joined })).forEach { webApi.store.put("challenge_member", "1:$it", obj("challenge_id" to "1"), it) }
        val challenge = Challenge(
            1L, "Run", 10.0, "Run 10 km", "", "km", "distance", "", "", "", false, "distance", now + startIn, false,
            5.0, 50, joined, now + 100_000, 0, 1, 3, false, false, emptyList()
        )
        val screens = ScreenLauncher()
        if (byLink) {
            val link = HomeActivity.createNotificationIntent(screens.host, true).setAction(Intent.ACTION_VIEW).setData(Uri.parse("fitapp://app.fitapp.example/fitness/challenge/1"))
            return screens.launch(shadowOf(Robolectric.buildActivity(HomeActivity::class.java, link).create().get()).nextStartedActivity)
        }
        screens.navigator.openChallengeDetail(challenge, false)
        return screens.launch()
    }


    /** Swipes up over the screen until [view] is wholly on it; after each swipe a frame's pre-draw moves the tabs' pager with the app bar. */
    private fun scrollTo(activity: Activity, view: View) {
        val screen = activity.resources.displayMetrics
        val shown = Rect()
        repeat(6) {
            if (view.getGlobalVisibleRect(shown) && shown.height() == view.height && shown.bottom < screen.heightPixels) return
            swipe(activity, screen.widthPixels / 2f, screen.heightPixels * 3 / 4, screen.heightPixels / 2)
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            drawFrame(activity)
        }
    }
}
