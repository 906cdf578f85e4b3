package velrato.android.features.heartrate.presentation.widget.heartratebox

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.toJpegBytes
import velrato.android.features.heartrate.databinding.WidgetHeartrateBoxBinding
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeartRateBoxView : FrameLayout {

    // The setter keeps another JVM name, so setMaxHeartRate below can be called from Kotlin.
    @set:JvmName("assignMaxHeartRate")
    var maxHeartRate = 200

    /**
     * The view is only touched on the main thread, so the lazy binding skips synchronization;
     * inflating attaches the layout to this view.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetHeartrateBoxBinding.inflate(LayoutInflater.from(context), this)
    }
    private val heartRateZoneViews by lazy {
        listOf(
            binding.easyIndicator,
            binding.lightIndicator,
            binding.moderateIndicator,
            binding.highIndicator,
            binding.maxIndicator
        )
    }
    private val disabledColor by lazy { getColorCompat(R.color.fg_text_secondary) }
    private var isHighlighted = false
    var isActivatingAnimation = false

    /**
     * While the screen around the box is in action mode (selecting its items), the box takes no
     * clicks and shows no record button; refresh() applies a change of this flag.
     */
    var isInActionMode = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var testModeJob: Job? = null
    private var isRecordButtonPostponed = false

    fun showRecordPrompt(
        showRecordButton: Boolean = true,
        onRecordClicked: () -> Unit = {},
    ) {
        // Nothing is done when the box is hidden or the record button already shows, so repeated
        // calls do not restart the transition or add click listeners.
        if (visibility != View.VISIBLE || binding.heartRateRecordButton.visibility == View.VISIBLE) {
            return
        }
        beginTransition()
        setMinimumCardHeight()
        binding.heartRateIcon.setColorFilter(getColorCompat(R.color.fg_text_secondary), PorterDuff.Mode.SRC_ATOP)
        binding.heartRateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heartrate_filled))
        binding.heartRateTextValue.setTextColor(getColorCompat(R.color.fg_text_secondary))
        setOutlinedCardAction(null)
        setHeartRateIconSize(HEART_RATE_ICON_SIZE_SMALL)
        binding.connectionLoader.setGone()
        binding.deviceName.setGone()
        binding.heartRateIcon.setVisible()
        binding.heartRateTextValue.setVisible()
        binding.heartRateIndicators.setGone()
        binding.timerTextValue.setGone()
        if (showRecordButton) {
            binding.heartRateRecordButton.setVisible()
            binding.heartRateRecordButton.setOnClickListenerWithDelay(
                millis = 500, listener = { onRecordClicked() }
            )
        }
    }

    /** Re-applies the action mode to the box's current state. */
    fun refresh() {
        if (isInActionMode) {
            binding.heartRateRecordButton.setGone()
            binding.heartRateRecordButton.setOnClickListener(null)
        }
        // Click actions set while in action mode stay, but the card only reacts outside of it.
        binding.cardContent.isClickable = !isInActionMode
    }

    private fun setHeartRateIconSize(sizeInDp: Int) {
        binding.heartRateIcon.updateLayoutParams {
            height = dipToPxRounded(sizeInDp, context)
            width = dipToPxRounded(sizeInDp, context)
        }
    }

    /**
     * Every change to the card content after this call within the frame is animated together as a
     * single transition.
     */
    fun beginTransition() {
        TransitionManager.beginDelayedTransition(binding.cardContent, AutoTransition().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
        })
    }

    fun resetToDefaultStyle() {
        isHighlighted = false
        updateCardBackground(isHighlighted)

        binding.heartRateTextValue.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
        binding.timerTextValue.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
    }

    fun setHighlightedStyle() {
        isHighlighted = true
        updateCardBackground(isHighlighted)

        binding.heartRateTextValue.setTextColor(ContextCompat.getColor(context, com.brightcove.player.R.color.white))
        binding.timerTextValue.setTextColor(ContextCompat.getColor(context, com.brightcove.player.R.color.white))
    }

    /**
     * Highlighted cards use the dark variant of each background and normal cards the light one.
     */
    fun getBackgroundRes(option: BackgroundOption) = if (isHighlighted) option.dark else option.light

    fun getColorCompat(@ColorRes colorRes: Int) = ResourcesCompat.getColor(context.resources, colorRes, null)

    // Shows simulated heart rate and timer values, updated every second.
    suspend fun keepShowingDemoValues(previousHeartRate: Int, currentSeconds: Int) {
        var heartRate = previousHeartRate
        var seconds = currentSeconds
        while (true) {
            // Minutes and seconds are capped at 5999 seconds so the timer stops at 99:59 and never
            // needs a third minute digit.
            val duration = Duration(seconds.coerceAtMost(5999).toLong(), TimeUnit.SECONDS)
            // Only odd seconds change the value, so it changes once every two ticks while the
            // timer still advances every second.
            if (seconds % 2 != 0) { // Change every two seconds
                // The rate moves by at most 5 bpm per step and stays between 59 and maxHeartRate,
                // so with 200 a value of 198 can reach at most 200.
                heartRate = (heartRate + (-5..5).random()).coerceAtLeast(59).coerceAtMost(maxHeartRate)
            }
            val minutes = String.format("%02d", duration.totalMinutes)
            val remainingSeconds = String.format("%02d", duration.seconds)

            setTimerText("$minutes:$remainingSeconds")

            updateHeartRate(heartRate)

            delay(1_000)
            seconds++
        }
    }

    // Ensures a constant minimum height for all states of the box.
    fun setMinimumCardHeight() {
        binding.cardContent.minHeight = dipToPxRounded(72, context)
    }

    fun setCardClickAction(onClick: ((View) -> Unit)?) {
        val backgroundColor: Int
        if (onClick != null) {
            binding.cardContent.setOnClickListener(onClick)
            // The clickable card gets the ripple variant so a touch shows feedback; elevation is
            // dropped when highlighted because that background is the dark one.
            backgroundColor = getBackgroundRes(BackgroundOption.FILLED_RIPPLE)
        } else {
            binding.cardContent.setOnClickListener(null)
            backgroundColor = getBackgroundRes(BackgroundOption.FILLED)
        }
        binding.cardContent.background = ContextCompat.getDrawable(context, backgroundColor)
        val dpElevation = if (isHighlighted) 0 else 4
        binding.cardContent.elevation = dipToPxRounded(dpElevation, context).toFloat()
    }

    /**
     * The outlined card has no elevation and uses a delayed click listener, unlike the filled
     * card.
     */
    fun setOutlinedCardAction(onClick: ((View) -> Unit)?) {
        val backgroundColor: Int
        if (onClick != null) {
            binding.cardContent.setOnClickListenerWithDelay(millis = 500, listener = onClick)
            backgroundColor = getBackgroundRes(BackgroundOption.OUTLINED_RIPPLE)
        } else {
            binding.cardContent.setOnClickListener(null)
            backgroundColor = getBackgroundRes(BackgroundOption.OUTLINED)
        }
        binding.cardContent.background = ContextCompat.getDrawable(context, backgroundColor)
        binding.cardContent.elevation = 0f
    }

    // Shows a loader together with a status text.
    fun showStatusText(text: String) {
        // The loader being visible means a status text is already shown; a new text is ignored
        // until another state hides the loader.
        if (binding.connectionLoader.visibility == View.VISIBLE) {
            return // Already showing a status text.
        }
        beginTransition()

        // Ensure a fixed minimum height for the heart rate box.
        setMinimumCardHeight()

        // Show a spinner with a status text
        binding.heartRateTextTrack.setGone()
        binding.heartRateIcon.setGone()
        binding.heartRateTextValue.setGone()
        binding.heartRateRecordButton.setGone()
        binding.heartRateIndicators.setGone()
        binding.timerTextValue.setGone()
        setOutlinedCardAction(null)
        binding.connectionLoader.setVisible()
        binding.deviceName.setVisible()
        binding.deviceName.text = text

        // Adjust layout to show "--" instead of the current heart rate
        setHeartRateIconSize(HEART_RATE_ICON_SIZE_SMALL)
        binding.heartRateTextValue.text = "--"
        binding.heartRateTextValue.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.text_h4).toFloat()
        )
        // The narrow 44 dp width fits the "--" placeholder at h4 size; showHeartRateValue widens
        // it to 62 dp for the 30 sp value.
        binding.heartRateTextValue.updateLayoutParams {
            width = dipToPxRounded(44, context)
        }

        // The box itself is made visible last, after its contents are set, so it does not first
        // appear in an old state.
        setVisible()
    }

    // Shows the heart rate icon in the given color together with the track text.
    fun showActiveState(@ColorInt color: Int, minHeightHeartRateBox: Boolean, callback: () -> Unit) {
        // Clearing the postponed flag before the update means the record button goes back to its
        // outlined or filled style instead of being disabled.
        isRecordButtonPostponed = false
        updateRecordButtonState()

        beginTransition()

        if (minHeightHeartRateBox) {
            setMinimumCardHeight()
        } else {
            // Ensure a fixed minimum height for the heart rate box.
            binding.cardContent.minHeight = dipToPxRounded(48, context)
        }

        binding.heartRateIcon.setVisible()
        binding.heartRateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heartrate))
        binding.heartRateIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.heartRateTextTrack.setVisible()
        binding.heartRateTextValue.setGone()
        binding.heartRateRecordButton.setGone()
        binding.heartRateIndicators.setGone()
        binding.connectionLoader.setGone()
        binding.deviceName.setGone()
        binding.timerTextValue.setGone()

        setHeartRateIconSize(HEART_RATE_ICON_SIZE_SMALL)

        setOutlinedCardAction { callback() }
    }

    // Shows a reconnecting loader in place of the heart rate icon.
    fun showReconnecting() {
        beginTransition()

        // Keep the card height the same during transitions.
        setMinimumCardHeight()
        setCardClickAction(null)
        binding.heartRateTextValue.setTextColor(getColorCompat(R.color.fg_text_secondary))
        binding.timerTextValue.setTextColor(getColorCompat(R.color.fg_text_secondary))
        binding.heartRateReconnectingLoader.setVisible()
        binding.heartRateIcon.setInvisible()
        updateHeartRateIndicators(null)
    }

    // Shows the heart rate value, the zone indicators and the timer.
    fun showHeartRateValue(callback: ((View) -> Unit)?) {
        beginTransition()

        // Ensure a fixed minimum height for the heart rate box.
        setMinimumCardHeight()

        // Make sure the large label and the heart rate icon are shown
        binding.heartRateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heartrate_filled))
        binding.heartRateTextValue.setVisible()
        binding.heartRateTextValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        binding.heartRateTextValue.updateLayoutParams {
            width = dipToPxRounded(62, context)
        }

        // Adjust layout to show a bigger heart rate icon
        setHeartRateIconSize(HEART_RATE_ICON_SIZE_BIG)

        setCardClickAction(callback)

        binding.heartRateRecordButton.setGone()
        binding.heartRateTextTrack.setGone()
        binding.connectionLoader.setGone()
        binding.deviceName.setGone()

        // Show the zone indicators and the timer
        binding.heartRateIndicators.setVisible()
        binding.timerTextValue.setVisible()

        // Hide the reconnecting loader
        binding.heartRateReconnectingLoader.setInvisible()
    }

    /**
     * The job is kept so the test mode can be told apart from other work; it runs in the given
     * lifecycle scope.
     */
    fun startTestMode(coroutineScope: LifecycleCoroutineScope) {
        testModeJob = coroutineScope.launch(block = HeartRateBoxViewStartTestModeClosure(this))
    }

    /** Starts the demo: the test mode's simulated heart rate and timer. */
    fun start(coroutineScope: LifecycleCoroutineScope) {
        startTestMode(coroutineScope)
    }

    /** Stops the demo started by [start]; [onStopped] runs once it is cancelled. */
    fun stop(onStopped: (() -> Unit)?) {
        testModeJob?.cancel()
        testModeJob = null
        onStopped?.invoke()
    }

    /** Shows the heart rate at [percentage] of [maxHeartRate], so its zone lights up. */
    fun setHeartRateZone(percentage: Int) {
        updateHeartRate(maxHeartRate * percentage / 100)
    }

    /** Shows [text] as the box's label, where a device name goes otherwise. */
    fun setZoneTitle(text: String) {
        binding.deviceName.text = text
        binding.deviceName.setVisible()
    }

    fun updateCardBackground(isHighlightEnabled: Boolean) {
        val backgroundDrawable = binding.cardContent.background

        var newBackgroundDrawable: Drawable? = null
        // Every option is compared against the current background because a drawable cannot report
        // which resource it came from; comparing rendered bitmaps is the only way to tell them
        // apart here.
        for (backgroundOption in BackgroundOption.values()) {
            val backgroundOptionDrawableRes =
                if (isHighlightEnabled) backgroundOption.light else backgroundOption.dark

            val expectedDrawableBitmap = ContextCompat
                .getDrawable(context, backgroundOptionDrawableRes)!!
                .toBitmap(100, 100)

            // Retrieve the bitmap of the view background and compare against the expected bitmap
            val backgroundBitmap = backgroundDrawable!!.toBitmap(100, 100)
            if (backgroundBitmap != null
                && expectedDrawableBitmap.width == backgroundBitmap.width
                && expectedDrawableBitmap.height == backgroundBitmap.height
                && expectedDrawableBitmap.toJpegBytes().contentEquals(backgroundBitmap.toJpegBytes())
            ) {
                val newColorResource =
                    if (isHighlightEnabled) backgroundOption.dark else backgroundOption.light
                newBackgroundDrawable = ContextCompat.getDrawable(context, newColorResource)!!
            }
        }

        // When nothing matched, the current background is left in place.
        newBackgroundDrawable?.let {
            binding.cardContent.background = it
        }
    }

    fun updateHeartRate(heartRate: Int) {
        // A rate of zero or below, such as INITIAL_VALUE, means no reading, so no zone is resolved
        // and the activating animation runs.
        val zone = when {
            heartRate > 0 -> {
                HeartRateZone.zoneForHeartRate(hr = heartRate, maxValue = maxHeartRate).apply {
                    Logger.log("BPM: $heartRate | $name")
                }
            }

            else -> null
        }

        if (zone == null) {
            // The flag keeps repeated readings without a zone from starting a second animation;
            // any reading with a zone clears it again.
            if (!isActivatingAnimation) {
                isActivatingAnimation = true
                CoroutineScope(Dispatchers.Main).launch(block = HeartRateBoxViewStartActivatingAnimationClosure(this))
            }
        } else {
            isActivatingAnimation = false
            binding.heartRateTextValue.text = heartRate.toString()
        }

        val valueTextColor: Int
        val heartRateColor: Int

        // Zone colours are only used while the indicators are shown; in the record prompt or
        // status states everything falls back to the secondary colour.
        if (binding.heartRateIndicators.visibility == View.VISIBLE && zone != null) {
            valueTextColor = if (isHighlighted) com.brightcove.player.R.color.white else R.color.fg_text_primary
            heartRateColor = zone.colorResId
        } else {
            valueTextColor = R.color.fg_text_secondary
            heartRateColor = R.color.fg_text_secondary
        }

        binding.heartRateTextValue.setTextColor(getColorCompat(valueTextColor))
        binding.timerTextValue.setTextColor(getColorCompat(valueTextColor))

        binding.heartRateIcon.setColorFilter(getColorCompat(heartRateColor), PorterDuff.Mode.SRC_ATOP)
        binding.heartRateIcon.setVisible()

        updateHeartRateIndicators(zone)
    }

    /** The maximum heart rate that the zones are taken from. */
    fun setMaxHeartRate(maxHeartRate: Int) {
        this.maxHeartRate = maxHeartRate
    }

    /** Shows [heartRate] and its zone; 0 or less means no reading yet. */
    fun setHeartRate(heartRate: Int) = updateHeartRate(heartRate)

    /** Shows the time since the first heart rate, formatted as "mm:ss". */
    fun setDuration(durationFormatted: String) = setTimerText(durationFormatted)

    /** A click on the box runs [onClick]; null makes the box take no clicks. */
    fun setOnBoxClick(onClick: (() -> Unit)?) {
        setCardClickAction(onClick?.let { click -> { _: View -> click() } })
    }

    /** No heart rate comes in (the strap is reconnecting). */
    fun showNullState() = showReconnecting()

    fun setTimerText(durationFormatted: String) {
        val spannableString = SpannableString(durationFormatted)
        // A monospace font keeps every digit the same width, so the timer text does not shift as
        // it counts.
        spannableString.setSpan(
            TypefaceSpan("monospace"),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.timerTextValue.text = spannableString
    }

    fun updateHeartRateIndicators(zone: HeartRateZone?) {
        if (binding.heartRateIndicators.visibility == View.VISIBLE) {
            HeartRateZone.entries.forEachIndexed { index, heartRateZone ->
                val color = when {
                    zone == null -> disabledColor
                    // A zone is lit when it starts at or below the current zone, so the bar fills
                    // up to the current level; in REST every indicator stays disabled.
                    heartRateZone.rangeStart <= zone.rangeStart && zone != HeartRateZone.REST -> {
                        ContextCompat.getColor(context, heartRateZone.colorResId)
                    }

                    else -> disabledColor
                }

                // The first zone has no indicator view, so the views are offset by one.
                if (index - 1 >= 0) {
                    heartRateZoneViews[index - 1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    fun updateRecordButtonState() {
        if (isRecordButtonPostponed) {
            // Disabling is posted so it runs after any pending changes to the button in the
            // current frame.
            binding.heartRateRecordButton.post { binding.heartRateRecordButton.isEnabled = false }
        } else {
            if (binding.heartRateRecordButton.outlined) {
                binding.heartRateRecordButton.applyOutlineStyle()
            } else {
                binding.heartRateRecordButton.applyFilledStyle()
            }
        }
    }

    enum class BackgroundOption(@DrawableRes val light: Int, @DrawableRes val dark: Int) {
        OUTLINED_RIPPLE(
            R.drawable.heart_rate_box_outlined_with_ripple,
            R.drawable.heart_rate_box_outlined_with_ripple_dark
        ),
        OUTLINED(
            R.drawable.heart_rate_box_outlined,
            R.drawable.heart_rate_box_outlined
        ),
        FILLED_RIPPLE(
            R.drawable.heart_rate_box_filled_with_ripple,
            R.drawable.heart_rate_box_filled_with_ripple_dark
        ),
        FILLED(
            R.drawable.heart_rate_box_filled,
            R.drawable.heart_rate_box_filled_dark
        )
    }

    companion object {
        const val INITIAL_VALUE = 0
        private const val HEART_RATE_ICON_SIZE_SMALL = 20
        private const val HEART_RATE_ICON_SIZE_BIG = 26
    }
}
