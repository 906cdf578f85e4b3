/*
 * Hosts a workout player screen: a pager with one page per player item and a bottom sheet of
 * controls that show the playing item's progress ring, set or cardio details, heart rate and a
 * done button. onCreate inflates the views, injects dependencies, builds the pager and controls
 * and defers the sheet setup to a posted runnable. Only then does it attach itself to
 * ActivityPlayerPresenter, whose View callbacks drive the screen. startActualWorkout and afterInit
 * move the screen in and out of playback, toggling isPlaybackMode, which back press and the
 * options menu read. In between, item, rest and progress callbacks animate the ring, titles, rest
 * overlay and detail rows.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import activity.player.handlers.ActivityPlayerRunnable
import activity.player.handlers.PlayerStateProvider
import activity.player.handlers.PlayerViewClickHandler
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Speed
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerFlowConfig
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerItem
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetFragment
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.player.model.LabeledValue
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityActivityPlayerBinding
import velrato.virtuagym.client.android.databinding.WidgetActivityDetailPlayerControlsBinding
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class ActivityPlayerActivity : BaseActivity(), ActivityPlayerPresenter.View {

    /**
     * Used by setCardioContent to format a cardio duration in seconds with the VERY_SHORT format.
     */
    @Inject
    lateinit var durationFormatter: DurationFormatter
    /**
     * onItemChanged passes each cardio or strength item that starts playing to it, together with
     * this activity's lifecycleScope.
     */
    @Inject
    lateinit var playerBus: ActivityPlayerBus

    /**
     * Assigned in onCreate from binding.playerControlsBinding right after setContentView; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bindingControls: WidgetActivityDetailPlayerControlsBinding

    /**
     * Read only by onPrepareOptionsMenu, so a change shows in the menu after the next
     * invalidateOptionsMenu.
     */
    var instructionsEnabled = false

    /**
     * Set to state 6 by startActualWorkout and to 4 by afterInit; it is lateinit, so both need the
     * sheet setup posted in onCreate to have run.
     */
    lateinit var sheetBehavior: ThreePhaseBottomSheetBehavior<*>

    /**
     * True from startActualWorkout until afterInit; while true, back press stops playback instead
     * of leaving and the instructions item is hidden.
     */
    var isPlaybackMode = false

    /** True when the player was opened to play the workout (auto play); its first loaded page then starts playing. */
    val isWorkoutPlaylistPlaying = lazy { PlayerStateProvider(this, 4).invoke() as Boolean }

    /**
     * Attached in onCreate after the views exist; the View overrides at the end of the class are
     * how it reaches the screen.
     */
    @Inject
    lateinit var presenter: ActivityPlayerPresenter

    /**
     * Supplies the profile max heart rate for the heart-rate boxes and the user id for the
     * missing-set log in showRestState.
     */
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    /**
     * getGradient builds the ring's gradient for active items from it; accentColor only tints the
     * instructions icon.
     */
    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * The toolbar becomes the support action bar with a transparent background, so status bar
     * padding is added to keep its content out of the status bar area under the transparent system
     * UI set in onCreate.
     */
    fun setupDetailToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        setupBackButton()

        UIExtensionsUtils.addStatusBarPadding(binding.toolbar)
    }

    /**
     * The image view acts as the back button; finish() also plays the slide-out transition from
     * the finish override.
     */
    fun setupBackButton() {
        binding.imageView.setImageResource(R.drawable.ic_arrow_back_black_24dp)
        UIExtensionsUtils.setOnClick(binding.imageView) { finish() }
    }

    /**
     * LazyThreadSafetyMode.NONE needs every access on the main thread; onCreate's setContentView
     * is the first access, so all later accesses reuse that same inflated tree.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityActivityPlayerBinding.inflate(layoutInflater) }
    /**
     * Both configs come from intent extras on first access; if an extra is missing, the cast
     * throws at that point.
     */
    val playerFlowConfig: ActivityPlayerFlowConfig by lazy { intent.getSerializableExtra("extra_activity_player_flow_config") as ActivityPlayerFlowConfig }
    val activityFlowConfig: ActivityFlowConfig by lazy { intent.getSerializableExtra("extra_activity_flow_config") as ActivityFlowConfig }
    val playerExtras by lazy { intent.extras }

    /**
     * 1f means no scaling: startActualWorkout and afterInit skip the page scale animation when it
     * is still 1f.
     */
    var playbackSpeed: Float = 1f

    /**
     * The page content is shown at the playbackSpeed scale (set by ActivityPlayerRunnable when the
     * sheet leaves too little room) only while playing, as startActualWorkout and afterInit do.
     */
    val isScaled: Boolean get() = isPlaybackMode

    /**
     * Order matters: the content view and bindingControls come first because setupDetailToolbar,
     * initViewpager and setupPlayer use them, and attachView comes last so presenter callbacks
     * find the pager and controls ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindingControls = binding.playerControlsBinding
        // Injection runs before attachView and before any listener installed below can fire, since
        // those listeners read presenter.
        Injector.getActivityComponent(this).injectActivityPlayerActivity(this)

        setupDetailToolbar()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        initViewpager()

        setupPlayer()

        // The sheet is set up (its behavior, peek height, the player's margin and the content's
        // padding) after the root's first layout pass, from the measured views, so sheetBehavior is
        // not yet set while onCreate runs. startActualWorkout and afterInit write to it and would
        // throw if called before this posted runnable has run.
        binding.root.post(ActivityPlayerRunnable(this, 1))

        presenter.attachView(this)
    }

    /**
     * Any path that ends in finish(), including the toolbar back button, gets this slide-out
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Wires the controls and the countdown listener; a tap on the control container fades that
     * container to transparent over 200 ms with no delay.
     */
    fun setupPlayer() {
        initPlayerControls()

        initPlayerCountdown()

        bindingControls.playerControlContainer.setOnClickListener {
            it.animate()
                .alpha(0f)
                .setStartDelay(0)
                .setDuration(200)
                .start()
        }
    }

    /**
     * One sheet instance for the screen: updateHeartRate pushes each reading into it and opens it
     * on a box tap when the reading is above 0.
     */
    val heartRateZoneInfoSheet = HeartRateZoneInfoBottomSheetFragment()

    fun initPlayerControls() {
        // Timeline view
        bindingControls.playerTimeline.showCheckmark()

        // Done button: in playback it ends the playing item (or rest) and plays the next; otherwise it toggles done
        UIExtensionsUtils.setOnClick(bindingControls.playerDoneButton) {
            if (presenter.playerPresenter.activityPlayerController.isPlaying) {
                PlayerViewClickHandler(this, 0).invoke(it)
                PlayerStateProvider(this, 0).invoke()
            } else {
                presenter.onDoneButtonClicked()
            }
        }
    }

    /**
     * Captured once on first access (the first computePeekHeight call) and reused afterwards.
     */
    val displayMetrics by lazy {
        DisplayMetrics().apply {
            windowManager.defaultDisplay.getMetrics(this)
        }
    }

    /**
     * Peek height is 0.76 × screen width × peekFactor plus the pager's screen Y plus the status
     * bar height, minus 8 dp, truncated to Int; e.g. width 1080, factor 0.5, pager Y 0, status bar
     * 63, 8 dp = 21 px gives 410.4 + 63 − 21 = 452.4, so 452.
     */
    fun computePeekHeight(peekFactor: Float): Int {
        val barHeight = statusBarHeight
        val topl = UIExtensionsUtils.getScreenY(binding.viewPager) + barHeight
        val sheetMaxWidth = displayMetrics.widthPixels * 0.76f
        return (sheetMaxWidth * peekFactor + topl - UIExtensionsUtils.dipToPx(8, this)).toInt()
    }

    /**
     * The presenter's showPlaylist callback routes here with a mutable copy of the list.
     */
    fun onActivitiesLoaded(activityInfos: MutableList<ActivityInfo>) {
        presenter.onWorkoutPlaylistFinished(activityInfos)
    }

    /**
     * toMutableList returns a new ArrayList, so callers can change it without touching
     * playerFlowConfig.playerItems.
     */
    fun getPlaylistItems() = playerFlowConfig.playerItems.toMutableList() as ArrayList<ActivityPlayerItem>

    /**
     * One page per entry of playerFlowConfig.playerItems; the page count and each page's arguments
     * come straight from that list.
     */
    inner class ActivityDetailViewPagerAdapter : FragmentStateAdapter(this@ActivityPlayerActivity) {
        override fun createFragment(position: Int): Fragment {
            val item = playerFlowConfig.playerItems[position]

            val startTimeMillis = item.startTimeMillis
            // Each page gets the item's startTimeMillis and endTimeMillis under these two keys,
            // plus the shared activityFlowConfig.
            val args = Bundle().apply {
                putLong("extra_activity_local_id",
                    startTimeMillis
                )
                putLong("extra_activity_definition_remote_id", item.endTimeMillis)
                putSerializable("extra_activity_flow_config", activityFlowConfig)
            }
            val fragment = ActivityPlayerPageFragment()
            fragment.arguments = args
            return fragment
        }

        override fun getItemCount() = playerFlowConfig.playerItems.size
    }

    /**
     * The adapter must be set before setCurrentItem, or there are no items to jump to; false jumps
     * straight to startIndex without a scroll animation.
     */
    fun initViewpager() {
        binding.viewPager.adapter = ActivityDetailViewPagerAdapter()
        binding.viewPager.setCurrentItem(playerFlowConfig.startIndex, false)

        binding.viewPager.registerOnPageChangeCallback(ActivityPlayerActivityInitViewpagerClosure(this))
    }

    /**
     * Writes to the title text view in the layout, not to the action bar title.
     */
    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * The closure gets the countdown's events; its end starts the current item, as noted at
     * onPlaybackStarted.
     */
    fun initPlayerCountdown() {
        bindingControls.playerCountdown.listener = ActivityPlayerActivityInitPlayerCountdownClosure(this)
    }

    /**
     * Fades only the details container; no start() is called, but a ViewPropertyAnimator starts on
     * its own at the next frame.
     */
    fun fadeOutPlayerControls() {
        bindingControls.activityDetailsContainer
            .animate()
            .alpha(0f)
            .setDuration(200)
    }

    fun fadeInPlayerControls() {
        // The fade-in only runs while the done button is fully transparent, so repeated calls do
        // not restart it. The button becomes clickable again, with its selectable background, only
        // after the animation ends (ActivityPlayerRunnable kind 2).
        if(bindingControls.playerDoneButton.alpha == 0f){
            bindingControls.playerDoneButton
                .animate()
                .alpha(1f)
                .setDuration(200)
                .withEndAction(ActivityPlayerRunnable(this, 2))
                .start()
        }
    }

    /**
     * Returns the divider that showRestState dims to 0.5 back to fully transparent.
     */
    fun hideRestOverlay() {
        binding.dividerView
            .animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(200)
            .start()
    }

    /**
     * After 800 ms on the pager's handler it calls fadeInPlayerControls, which does nothing unless
     * the done button is still fully transparent then.
     */
    fun blurStuff() {
        binding.viewPager.postDelayed({
            fadeInPlayerControls()
        }, 800)
    }

    /**
     * activity!! throws if the item has no activity; REPS sets use style 4 (800 ms eased, primary
     * colors) and all other set types style 5 (1000 ms linear, primary colors).
     */
    fun onItemStarted(item: ActivityPlaylistItem) {
        val currentActivity = item.activityInfo.activity!!
        if(currentActivity.setType == SetType.REPS) {
            setPlaybackProgressStyle(4)
        } else {
            setPlaybackProgressStyle(5)
        }
        // The ring drops to its 0.01 floor with no end action, and the details container fades out
        // while the done button fades in.
        setAccentGradient(0f, {})
        setStateTitleVisible(false)
        fadeOutPlayerControls()
        fadeInPlayerControls()

    }

    /**
     * The next item's type picks what is shown; after that, the pager moves only when the next
     * item belongs to another activity (a different localId), so successive sets of one activity
     * stay on the same page.
     */
    override fun onItemChanged(
        currentItem: ActivityPlaylistItem,
        nextItem: ActivityPlaylistItem,
        nextIndex: Int
    ) {

        // Entering a rest fills the ring to 100 with the fast grey style 1 and shows the up-next
        // state for the item after the rest.
        if (nextItem is ActivityRestPlaylistItem) {
            setPlaybackProgressStyle(1)
            setAccentGradient(100f, {})
            showRestState(nextItem)
        } else if (nextItem is CardioActivityPlaylistItem) {
            hideRestOverlay()

            setPlaybackProgressStyle(1)
            setAccentGradient(0f, {})


            playerBus.setTemporaryEditableData(nextItem, lifecycleScope)
            val duration = nextItem.activityInfo.activity!!.duration
            val speed = nextItem.activityInfo.activity!!.speed
            // setCardioContent switches the ring to style 5 right after the reset above; the speed
            // row appears only when the definition has distance.
            setCardioContent(duration, speed, nextItem.activityInfo.definition.hasDistance)

            setStateTitleVisible(false)
            fadeOutPlayerControls()
            if(nextItem.activityInfo.definition.isCalBasedWithCustomVideo) {
                playVideo()
            }

        } else if (nextItem is StrengthActivityPlaylistItem) {
            hideRestOverlay()
            setPlaybackProgressStyle(1)
            setAccentGradient(0f, {})

            playerBus.setTemporaryEditableData(nextItem, lifecycleScope)

            val setIndex = nextItem.setIndex

            // setIndex is zero based; getSet(setIndex)!! throws if the set is missing. For
            // setIndex 2 of 4 sets the row reads "3/4".
            val setsAmount = nextItem.activityInfo.activity!!.sets.size
            val set = nextItem.activityInfo.activity!!.getSet(setIndex)!!

            val index = setIndex + 1

            setStrengthContent(index, setsAmount, set, nextItem.activityInfo.definition.usesWeights)

            setStateTitleVisible(false)
            fadeOutPlayerControls()
            // A rep-based strength item starts its video only when coming out of a rest, while a
            // calorie-based item with a custom video always starts it.
            if((nextItem.activityInfo.isRepBased && (currentItem is ActivityRestPlaylistItem)) || nextItem.activityInfo.definition.isCalBasedWithCustomVideo) {
                playVideo()
            }
        }

        if (currentItem.activityInfo.activity!!.localId != nextItem.activityInfo.activity!!.localId) {
            // The page being left gets its video view set up again before the pager jumps to
            // nextIndex without animation.
            val currentPage = findCurrentPage()
            currentPage?.presenter?.setupVideoView()
            binding.viewPager.setCurrentItem(nextIndex, false)
        }
    }

    /**
     * Marks the given item as current on the timeline; highlightItem and onItemCompleted route
     * here.
     */
    fun onItemDurationUpdated(playlistItem: ActivityPlaylistItem) {
        bindingControls.playerTimeline.setCurrentActivity(playlistItem)
    }

    /**
     * Clamps to [0.01, 100] before animating: −5 and 0 become 0.01, 150 becomes 100, 42 stays 42;
     * function runs as the ring animation's end action.
     */
    fun setAccentGradient(percent: Float, function: () -> Unit) {
        bindingControls.progressBar.setProgress(when {
            percent < .01f -> .01f
            percent > 100f -> 100f
            else -> percent
        }, onEndAction = function)
    }

    /**
     * Writes the same text to both heart-rate boxes; updateHeartRateText also routes here, so
     * heart-rate text lands in setDuration as well.
     */
    fun updateDuration(durationFormatted: String) {
        for (box in listOf(binding.heartRateBoxView, bindingControls.playerControlsHeartRateBox)) {
            box.setDuration(durationFormatted)
        }
    }

    /**
     * The value text starts at alpha 0 after startActualWorkout, so its first update fades it in
     * over 200 ms after a 400 ms delay; later updates skip the fade.
     */
    fun updateRemainingValue(percent: Float, remainingValueText: String) {
        Logger.log("Player | $remainingValueText | $percent%")

        if (bindingControls.progressBarInnerValue.alpha < 1f) {
            bindingControls.progressBarInnerValue
                .animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(400)
                .start()
        }

        // Each colon gets a ColonSpacingSpan over its single character: "1:05" spans [1,2), and
        // "1:02:30" spans [1,2) and [4,5).
        if (remainingValueText.contains(":")) {
            val colonsIndices: java.util.ArrayList<Int> = java.util.ArrayList()
            var counter = 0

            for(char in remainingValueText) {
                if(char.toString() == ":") colonsIndices.add(counter)
                counter++
            }

            val styledTimerValue = SpannableStringBuilder(remainingValueText)

            // We iterate over each index here to add insets to the right and left of each colon
            for (i in colonsIndices) {
                styledTimerValue.setSpan( ColonSpacingSpan(), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            bindingControls.progressBarInnerValue.setText(styledTimerValue, TextView.BufferType.SPANNABLE)
        }
        else {
            bindingControls.progressBarInnerValue.text = remainingValueText
        }

        // Exact float equality: only a value of exactly 100 attaches the fill callback; 99.99 does
        // not.
        if (percent == 100f) {
            setAccentGradient(percent, progressFilledAnimationCallback())
        } else {
            setAccentGradient(percent, {})
        }
    }

    /**
     * Removes the countdown view's pending animator callback so no further tick runs; afterInit
     * and showPaused call it.
     */
    fun stopTimer() {
        bindingControls.playerCountdown.removeCallbacks(bindingControls.playerCountdown.animator)
    }

    /**
     * Does nothing when the pager has no current page fragment.
     */
    fun playVideo() {
        findCurrentPage()?.let { it.presenter.playVideo() }
    }

    /**
     * Styles set the ring's interpolator, animation duration and gradient: 1, 2, 3 and 8 are eased
     * at 100, 800, 600 and 400 ms with the grey skip gradient; 4 and 7 are eased at 800 and 400 ms
     * with the primary gradient; 5 is linear 1000 ms primary and 6 linear 1000 ms grey. Any other
     * value leaves the ring unchanged.
     */
    fun setPlaybackProgressStyle(style: Int) {
        when(style) {
            1 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 100
                bindingControls.progressBar.setGradient(getSkipGradient())
            }
            2 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 800
                bindingControls.progressBar.setGradient(getSkipGradient())
            }
            3 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 600
                bindingControls.progressBar.setGradient(getSkipGradient())
            }
            4 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 800
                bindingControls.progressBar.setGradient(getGradient())
            }
            5 -> {
                val interpolator = LinearInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 1000
                bindingControls.progressBar.setGradient(getGradient())
            }
            6 -> {
                val interpolator = LinearInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 1000
                bindingControls.progressBar.setGradient(getSkipGradient())
            }
            7 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 400
                bindingControls.progressBar.setGradient(getGradient())
            }
            8 -> {
                val interpolator = AccelerateDecelerateInterpolator()
                bindingControls.progressBar.interpolator = interpolator
                bindingControls.progressBar.animationDuration = 400
                bindingControls.progressBar.setGradient(getSkipGradient())
            }
        }
    }

    /**
     * Primary color, then the same color passed through withAlphaPercent with 80.
     */
    fun getGradient() = intArrayOf(primaryColor.resolveColor(), ColorConverter.withAlphaPercent(primaryColor.resolveColor(), 80))

    /**
     * Same shape as getGradient, built from the fg_text_tertiary color.
     */
    fun getSkipGradient(): IntArray {
        val tertiaryColor = ContextCompat.getColor(this, R.color.fg_text_tertiary)
        return intArrayOf(tertiaryColor, ColorConverter.withAlphaPercent(tertiaryColor, 80))
    }


    /**
     * A timed or cardio ring fills at ':01' and again at ':00'; only the fill that ends the playing item moves on: the
     * later fill's animation ends after the item has moved on (with a 0 s rest, while the next item plays).
     */
    fun progressFilledAnimationCallback(): () -> Unit {
        // Captured when the fill starts; the lambda later compares the playlist's current item to
        // this one by identity, so a fill that ends after the item has changed does not advance.
        val filledItem = presenter.playerPresenter.playlist.currentItem
        return {
            // Style 2 is applied for the next animation whether or not the item advances.
            setPlaybackProgressStyle(2)
            if (presenter.playerPresenter.activityPlayerController.isPlaying && presenter.playerPresenter.playlist.currentItem === filledItem) PlayerStateProvider(this, 1).invoke()
        }
    }

    /**
     * The style is set first so this animation uses it; at its end fadeInPlayerControls runs,
     * which only acts while the done button is fully transparent.
     */
    override fun updateProgress(percent: Float, style: Int) {
        setPlaybackProgressStyle(style)
        setAccentGradient(percent, { fadeInPlayerControls() })
    }

    /**
     * Builds one row (duration) or two rows (duration and speed when showSpeed) and always
     * switches the ring to style 5.
     */
    fun setCardioContent(durationFormatted: Duration, speedFormatted: Speed, showSpeed: Boolean) {
        val items = ArrayList<LabeledValue>()
        setPlaybackProgressStyle(5)

        val formattedDurationValue = durationFormatter.format(durationFormatted, DurationFormatter.DurationFormat.VERY_SHORT, TimeUnit.SECONDS)
        val formattedDurationLabel = resources.getString(R.string.duration)
        items.add(
            LabeledValue(
                formattedDurationValue,
                formattedDurationLabel
            )
        )

        if(showSpeed) {
            // Speed shows its rounded value followed by the unit's name string.
            val formattedSpeedValue = "${speedFormatted.roundedValue} ${getString(speedFormatted.unit.nameResId)}"
            val formattedSpeedLabel = resources.getString(R.string.speed)
            items.add(
                LabeledValue(
                    formattedSpeedValue,
                    formattedSpeedLabel
                )
            )
        }

        setPlayerControlsContent(items)
    }

    /**
     * setIndex is already one based (callers add 1 where needed); the result is two rows, or three
     * when showWeightLabel adds weight.
     */
    fun setStrengthContent(
        setIndex: Int,
        setsAmount: Int,
        set: TordeZa,
        showWeightLabel: Boolean
    ) {
        val items = ArrayList<LabeledValue>()
        // The label uses the plural form for a count of 2, capitalized.
        val setsAmountLabel = velrato.android.common.extensions.ExtensionsUtils.capitalize(UIExtensionsUtils.getQuantityStringWithCount(resources, R.plurals.sets_only_text, 2))

        items.add(
            LabeledValue("$setIndex/$setsAmount", setsAmountLabel)
        )

        val formattedRepsAmount = set.amount.toString()
        var repDescription: Int = 0
        // REPS sets read "reps" with style 4; every other set type reads seconds with style 5.
        if(set.type == SetType.REPS) {
            setPlaybackProgressStyle(4)
            repDescription = R.string.reps_as_text_short
        } else {
            setPlaybackProgressStyle(5)
            repDescription = R.string.second_short
        }

        items.add(
            LabeledValue(
                formattedRepsAmount,
                resources.getString(repDescription)
            )
        )

        if (showWeightLabel) {
            val weight = set.weight.toDisplayString()
            val weightUnit = set.weight.unit.nameResId
            val weightUnitLabel = resources.getString(weightUnit)
            items.add(
                LabeledValue(
                    weight,
                    weightUnitLabel
                )
            )
        }

        setPlayerControlsContent(items)
    }

    /**
     * Shows "up next" with the name and details of the item that follows the rest, dims the
     * divider to 0.5, fades the controls in and ends on style 6.
     */
    fun showRestState(item: ActivityRestPlaylistItem) {
        animateTitleIn()
        binding.dividerView
            .animate()
            .alpha(0.5f)
            .setStartDelay(0)
            .setDuration(200)
            .start()
        fadeInPlayerControls()

        binding.subtitleText.setText(resources.getString(R.string.activity_player_up_next))
        setStateTitleVisible(true)

        val nextItem = item.next
        setTitle(nextItem.activityInfo.definition.name)
        if (nextItem is CardioActivityPlaylistItem) {
            val nextActivity = nextItem.activityInfo.activity!!
            setCardioContent(nextActivity.duration, nextActivity.speed, nextItem.activityInfo.definition.hasDistance)

        } else if (nextItem is StrengthActivityPlaylistItem) {
            val nextActivity = nextItem.activityInfo.activity!!
            val nextSetIndex = nextItem.setIndex
            val nextSet = nextActivity.getSet(nextSetIndex)
            // A missing set is recorded with these details; the nextSet!! below then throws.
            if (nextSet == null) {
                val message = "Set for next playlist item is null - " +
                    "user id : " + userDetails.getUserId() + " - " +
                    "index : " + nextSetIndex + " - " +
                    "amount : " + nextActivity.sets.size + " - " +
                    "id : " + (nextActivity.remoteId ?: 0L) + " - " +
                    "planner for : " + (nextActivity.plannedFor?.timeInMillis ?: 0L)
                Logger.recordException(NullPointerException(message))
            }
            // Add +1 because index is zero based
            setStrengthContent(nextSetIndex.plus(1), nextActivity.sets.size, nextSet!!, nextItem.activityInfo.definition.usesWeights)
        }
        // Brings the details container back to full opacity even if an earlier
        // fadeOutPlayerControls left it at 0.
        bindingControls.activityDetailsContainer.animate().alpha(1f).setDuration(200)
        setPlaybackProgressStyle(6)
    }

    /**
     * Makes the title visible when the animation starts, moves it down 10 dp and scales it to 1
     * over 200 ms.
     */
    fun animateTitleIn() {
        binding.titleText.animate()
            .translationY(UIExtensionsUtils.dipToPx(10, this).toFloat())
            .scaleX(1f)
            .scaleY(1f)
            .withStartAction {
                UIExtensionsUtils.visible(binding.titleText)
            }
            .setStartDelay(0)
            .setDuration(200)
            .start()
    }

    /**
     * visible sets the state title's visibility when the fade starts, and the fade goes to alpha 1
     * for a shown title and to 0 for a hidden one.
     */
    fun setStateTitleVisible(visible: Boolean) {
        // Uses the subtitle; its visibility changes when the animation starts, so a hidden title
        // is set to GONE at once and the fade to 0 is not seen.
        binding.subtitleText
            .animate()
            .alpha(if (visible) 1f else 0f)
            .withStartAction {
                binding.subtitleText.visibility = if (visible) View.VISIBLE else View.GONE
            }
            .setStartDelay(0)
            .setDuration(200)
            .start()
    }

    /**
     * Counts down from 3: style 3 fills the ring to 100 over 600 ms while the countdown shows "3"
     * scaling up and starts counting.
     */
    fun startCountDown() {
        bindingControls.playerCountdown.startTime = 3
        setPlaybackProgressStyle(3)
        setAccentGradient(100f, {})
        bindingControls.playerCountdown.startScaleUpAnimation(bindingControls.playerCountdown.startTime.toString())
        bindingControls.playerCountdown.startCounter()
    }

    fun showBecomeProMessage(messageTranslation: Int) {
        navigator.openBecomePro(messageTranslation)
    }

    fun findCurrentPage(): ActivityPlayerPageFragment? {
        // Null when the pager has no fragment for the current item yet; every caller here uses ?.
        // or ?.let.
        return ExtensionsUtils.findPagerFragment(binding.viewPager, supportFragmentManager) as ActivityPlayerPageFragment?
    }

    /**
     * Moves the screen into playback: hides the back button, slides the heart-rate box left by its
     * own width, locks pager swipes, scales the page when playbackSpeed is not 1 and resets the
     * ring.
     */
    fun startActualWorkout() {
        binding.subtitleText.text = resources.getString(R.string.activity_player_countdown_title)
        animateTitleIn()
        binding.imageView.animate().alpha(0f).setStartDelay(0).setDuration(200).start()
        binding.heartRateBoxView.animate().translationX(-binding.heartRateBoxView.width.toFloat()).setDuration(200).start()

        binding.viewPager.isUserInputEnabled = false

        if(playbackSpeed != 1f) {
            val currentPage = findCurrentPage()
            currentPage?.animateContentScale(playbackSpeed, animated = true)
        }

        val currentPage = findCurrentPage()
        currentPage?.let {
            // The posted scrollTo runs after the smooth scroll has started and puts the page at
            // 0,0 directly.
            it.binding.scrollView.smoothScrollTo(0, 0)

            it.binding.scrollView.post { it.binding.scrollView.scrollTo(0, 0) }
        }

        binding.imageView.setOnClickListener(null)

        bindingControls.playerTimeline.setCheckMarkClickable(false)

        setPlaybackProgressStyle(1)
        setAccentGradient(0f, {})

        // The done button ends at alpha 0, unclickable and without background, which is the state
        // fadeInPlayerControls needs before it fades the button in.
        bindingControls.progressBarInnerValue.alpha = 0f
        bindingControls.activityDetailsContainer.alpha = 1f
        bindingControls.playerDoneButton.isClickable = false
        bindingControls.playerDoneButton.background = null
        bindingControls.playerDoneButton.alpha = 0f


        sheetBehavior.state = 6

        isPlaybackMode = true
        // Re-runs onPrepareOptionsMenu, which now hides the instructions item.
        invalidateOptionsMenu()
    }

    /**
     * Undoes startActualWorkout: stops the countdown, shows an empty subtitle, brings back the
     * back button and (after 200 ms) the heart-rate box, unlocks swipes, restores scale 1 and
     * sheet state 4. onPlaybackStopped and onPlaylistCompleted both route here.
     */
    fun afterInit() {
        stopTimer()

        binding.subtitleText.text = null
        setStateTitleVisible(true)

        binding.imageView.animate().alpha(1f).setStartDelay(0).setDuration(200).start()
        binding.heartRateBoxView.animate().translationX(0f).setDuration(200).setStartDelay(200).start()

        // The back button's click listener is removed when the workout starts
        setupBackButton()

        hideRestOverlay()
        fadeOutPlayerControls()

        binding.viewPager.isUserInputEnabled = true
        if(playbackSpeed != 1f) {
            val currentPage = findCurrentPage()
            currentPage?.animateContentScale(1f, animated = true)
        }

        val currentPage = findCurrentPage()
        currentPage?.let {
            // The current page is flagged not loaded and its video view is set up again.
            it.isLoaded = false
            it.presenter.setupVideoView()
        }

        bindingControls.playerTimeline.setCheckMarkClickable(true)

        sheetBehavior.state = 4

        isPlaybackMode = false
        invalidateOptionsMenu()
    }

    /**
     * INVISIBLE keeps both boxes' layout space, unlike GONE.
     */
    override fun hideHeartRate() {
        UIExtensionsUtils.invisible(bindingControls.playerControlsHeartRateBox)
        UIExtensionsUtils.invisible(binding.heartRateBoxView)

    }

    /**
     * The first reading reveals each hidden box with the profile max heart rate; every reading
     * updates both boxes and the info sheet, and a reading of 0 or less removes the box's tap
     * action.
     */
    fun updateHeartRate(heartRate: Int) {
        for (hrb in listOf(binding.heartRateBoxView, bindingControls.playerControlsHeartRateBox)) {
            if (hrb.visibility != View.VISIBLE) {
                hrb.setMaxHeartRate(userDetails.getProfileMaxHeartRate())
                hrb.setHeartRate(heartRate)
                UIExtensionsUtils.visible(hrb)
            }
            val onBoxClick: (() -> Unit)? = if (heartRate > 0) ({
                heartRateZoneInfoSheet.show(supportFragmentManager, null)
            }) else null
            hrb.setOnBoxClick(onBoxClick)
            hrb.setHeartRate(heartRate)
            heartRateZoneInfoSheet.updateHeartRate(heartRate)
        }
    }

    /**
     * Reveals hidden boxes the same way, then switches both to their null state; tap actions set
     * earlier are left unchanged.
     */
    fun showNullStateHeartRate(heartRate: Int) {
        for (hrb in listOf(binding.heartRateBoxView, bindingControls.playerControlsHeartRateBox)) {
            if (hrb.visibility != View.VISIBLE) {
                hrb.setMaxHeartRate(userDetails.getProfileMaxHeartRate())
                hrb.setHeartRate(heartRate)
                UIExtensionsUtils.visible(hrb)
            }
            hrb.showNullState()
        }
    }

    /**
     * mutate() gives the icon its own drawable state, so the tint does not reach other users of
     * the same drawable resource.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val instructions = menu.findItem(R.id.menu_item_instructions)
        instructions.icon?.mutate()?.let { iconColor ->
            UIExtensionsUtils.setTintColor(iconColor, accentColor.resolveColor())
        }
        // invalidateOptionsMenu calls from startActualWorkout and afterInit re-run this check.
        instructions.isVisible = instructionsEnabled && !isPlaybackMode
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu resource is inflated into the toolbar's own menu rather than into the menu
        // passed in.
        binding.toolbar.inflateMenu(R.menu.menu_activity_detail)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Only the instructions item is handled here; any other item goes to the superclass.
        if (itemId == R.id.menu_item_instructions) {
            presenter.onInstructionsMenuItemSelected()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles any request code; only an OK result with data is used, and a missing editable-data
     * extra makes the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK) {
            val editableData = data.getSerializableExtra("extra_editable_data")
            presenter.onActivityEditableDataChanged(editableData as ActivityEditableData)

            findCurrentPage()?.let {
                // The current page receives the same request code, result and data.
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Writes the flag into the presenter's selected editable data, then saves it with an empty
     * completion callback.
     */
    fun setActivityDone(done: Boolean) {
        presenter.selectedActivityEditableData.done = done
        presenter.saveSelectedActivity(true) {}
    }

    override fun onBackPressed() {
        // During playback back only stops the workout player; the screen stays open.
        if(isPlaybackMode) {
            presenter.provideWorkoutPlayer().stopPlayback()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onPause() {
        super.onPause()
        // Each pause stops and destroys the workout player.
        val workoutPlayer = presenter.provideWorkoutPlayer()
        workoutPlayer.stopPlayback()
        workoutPlayer.destroy()
    }

    /**
     * Only the child whose index equals items.size − 1 is shown and filled, the others are GONE: 2
     * items show child 1. Row i of that child takes items[i], so it must not have more rows than
     * items, and each row needs label and value views or this throws. An empty list hides every
     * child.
     */
    fun setPlayerControlsContent(items: ArrayList<LabeledValue>) {
        for ((index, actionContainer) in bindingControls.activityDetailsContainer.children.withIndex()) {
            if (items.size == index + 1) {
                UIExtensionsUtils.visible(actionContainer)
                for ((itemIndex, item) in (actionContainer as LinearLayout).children.withIndex()) {
                    val label = ViewBindings.findChildViewById<AppCompatTextView>(item, R.id.label)
                        ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(R.id.label))
                    val value = ViewBindings.findChildViewById<AppCompatTextView>(item, R.id.value)
                        ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(R.id.value))
                    value.text = items[itemIndex].value
                    label.text = items[itemIndex].label
                }

            } else {
                UIExtensionsUtils.gone(actionContainer)
            }
        }
    }

    /**
     * current marks which item the timeline shows as current; a checkmark click goes to the
     * presenter.
     */
    fun initTimeline(timelineActivities: List<ActivityInfo>, current: ActivityPlaylistItem) {
        bindingControls.playerTimeline.populate(object : ActivityPlayerTimelineView.Listener {
            // The timeline's checkmark toggles the done state of the selected activity.
            override fun onCheckMarkClicked() {
                presenter.onTimelineDoneClicked()
            }
        }, object : ActivityPlayerTimelineView.ItemListener {
        }, timelineActivities, current)
    }

    // ActivityPlayerControlsPresenter.View: the presenter and its closures call these; each one
    // runs the screen's own method for the same step.

    /** Set once an activity was marked done while playing; the caller then reloads its data. */
    var dataChanged = false
        /**
         * Changed only through setDataChanged.
         */
        private set
    /**
     * Store the counts last sent by the presenter.
     */
    var activityCount = 0
    var activitiesDone = 0

    override fun showActivityCount(activityCount: Int) {
        this.activityCount = activityCount
    }

    override fun showActivitiesDone(activitiesDone: Int) {
        this.activitiesDone = activitiesDone
    }

    override fun showActivityItem(item: ActivityPlaylistItem) = onItemStarted(item)

    override fun showRestItem(item: ActivityRestPlaylistItem) = showRestState(item)

    /**
     * setNumber goes through as given, so the caller supplies the display number; usesWeights
     * comes from the current playlist item's definition.
     */
    override fun showTordeZa(setNumber: Int, totalSetCount: Int, nextSet: TordeZa, shouldFinishOnRep: Boolean) {
        val definition = presenter.playerPresenter.playlist.currentItem.activityInfo.definition
        setStrengthContent(setNumber, totalSetCount, nextSet, definition.usesWeights)
    }

    override fun highlightItem(item: ActivityPlaylistItem) = onItemDurationUpdated(item)

    /**
     * Updates the done count, then marks loggable as current on the timeline.
     */
    override fun onItemCompleted(activityInfo: ActivityPlaylistItem, loggable: ActivityPlaylistItem, activitiesDone: Int) {
        showActivitiesDone(activitiesDone)
        onItemDurationUpdated(loggable)
    }

    /**
     * The timeline marks the presenter's current playlist item.
     */
    override fun showActivities(activityInfos: List<ActivityInfo>) =
        initTimeline(activityInfos, presenter.playerPresenter.playlist.currentItem)

    override fun onPlaylistCompleted() = afterInit()

    /**
     * Here previous is marked as the current item.
     */
    override fun updateActivities(items: List<ActivityInfo>, previous: ActivityPlaylistItem) = initTimeline(items, previous)

    // Rep-based items use progress style 4, the others 5 (as in onItemStarted).
    override fun showRepBasedControls() = setPlaybackProgressStyle(4)

    override fun hideRepBasedControls() = setPlaybackProgressStyle(5)

    /**
     * Pausing only cancels the countdown tick.
     */
    override fun showPaused() = stopTimer()

    /** Playback starts with the 3-2-1 countdown, whose end plays the current item (initPlayerCountdown). */
    override fun onPlaybackStarted() {
        // startActualWorkout resets the ring with style 1, then startCountDown switches to style 3
        // and fills it.
        startActualWorkout()
        startCountDown()
    }

    override fun onPlaybackStopped() = afterInit()

    override fun showDuration(duration: String) = updateDuration(duration)

    override fun showCardioInfo(cardioActivityDuration: Duration, cardioActivitySpeed: Speed, showDistanceOrSpeed: Boolean) =
        setCardioContent(cardioActivityDuration, cardioActivitySpeed, showDistanceOrSpeed)

    override fun showProgress(progress: Float, progressText: String) = updateRemainingValue(progress, progressText)

    /**
     * Reps are truncated to Int (7.9 shows "7"), and the weight is labelled with the kg string.
     */
    override fun showRepsAndWeight(repsTaken: Float, maxWeightInKg: Int) {
        val items = ArrayList<LabeledValue>()
        items.add(LabeledValue(repsTaken.toInt().toString(), resources.getString(R.string.reps_as_text_short)))
        items.add(LabeledValue(maxWeightInKg.toString(), resources.getString(R.string.kg)))
        setPlayerControlsContent(items)
    }

    /** The page's video view is set up again, as when the pager leaves an item. */
    override fun onVideoModeExited() {
        findCurrentPage()?.presenter?.setupVideoView()
    }

    /**
     * Without animation only the details container becomes opaque; the done button keeps its
     * current alpha.
     */
    override fun showControls(alphaAnimation: Boolean) {
        if (alphaAnimation) {
            fadeInPlayerControls()
        } else {
            bindingControls.activityDetailsContainer.alpha = 1f
        }
    }

    /** The playlist ran to its end; the progress bar is left full. */
    override fun showEndOfPlaylist(dataChanged: Boolean) {
        // When dataChanged is true this also sets RESULT_OK.
        setDataChanged(dataChanged)
        setAccentGradient(100f, {})
    }

    /**
     * The list is copied into a mutable list for onActivitiesLoaded.
     */
    override fun showPlaylist(activityInfos: List<ActivityInfo>) = onActivitiesLoaded(activityInfos.toMutableList())

    override fun showReconnectingHeartRate(heartRate: Int) = showNullStateHeartRate(heartRate)

    override fun showHeartRate(heartRate: Int) = updateHeartRate(heartRate)

    /**
     * Shares updateDuration, so the text goes to both heart-rate boxes.
     */
    override fun updateHeartRateText(heartRateText: String) = updateDuration(heartRateText)

    /**
     * A false value leaves any result set earlier unchanged, since only true calls setResult.
     */
    override fun setDataChanged(dataChanged: Boolean) {
        this.dataChanged = dataChanged
        if (dataChanged) setResult(RESULT_OK)
    }

    companion object

}
