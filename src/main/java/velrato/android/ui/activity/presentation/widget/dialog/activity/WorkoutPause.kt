/*
 * Runs a timed pause screen: a countdown built with a tenth-of-a-second interval, a hand view that
 * rotates one full turn over the pause, and controls for pause/resume, skip and dismissal by tap.
 * onCreate builds the rotation from the duration argument, onCreateView wires the views and click
 * listeners, and onStart fills in the text and thumbnail before starting or resuming the
 * countdown. Each tick writes the remaining time back into the arguments under "duration", and
 * onStart reloads it from there. The flags started, running and shouldResume are shared with
 * WorkoutPauseClickListener, which uses them to choose what a tap does.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.animation.Animator
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.ceil

class WorkoutPause : Fragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer

    /**
     * Started only from startCountdown or resumeCountdown, after injection and view setup, because
     * its listener uses audioPlayer and countdownView.
     */
    val countdown = Countdown(Interval.TENTH_OF_A_SECOND, CountdownListener())

    lateinit var handView: View
    lateinit var pauseButton: Button
    lateinit var thumbnailView: ImageView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var countdownView: TextView
    var dialogLayout: RelativeLayout? = null
    var rotateAnimation: PausableRotateAnimation? = null

    /**
     * started means the countdown has run at least once and running means it is counting now.
     * shouldResume lets onStart run it automatically; stopCountdown clears it and nothing in these
     * files sets it true again, so after any pause onStart only restores the resume label.
     */
    var running = false
    var started = false
    var shouldResume = true

    inner class CountdownListener : Countdown.Listener {
        override fun onTick(millisUntilFinished: Int) {
            // Saved on every tick so that onStart, which reloads countdown.remaining from this
            // key, continues where the countdown stopped rather than from the full duration.
            arguments!!.putInt("duration", millisUntilFinished)

            // Only whole seconds update the display: 3000 ms speaks 3 and shows "00:03", while
            // 3100 ms changes nothing.
            if (millisUntilFinished % 1000 == 0) {
                if (millisUntilFinished <= 5000) {
                    audioPlayer.speakNumber((millisUntilFinished / 1000).toLong())
                }
                countdownView.text = DateUtils.formatElapsedTime(
                    (millisUntilFinished / 1000)
                        .toLong()
                )
            }
        }

        override fun onComplete() {
            audioPlayer.playEndSignal()
            if (isAdded) {
                // The view might be already destroyed if the user skipped the pause, so make sure to leave if that's the case
                view!!.animate().alpha(0f).duration = 500
                // animate() returns the view's own property animator, so this listener attaches to
                // the fade begun on the line above; when the fade ends, the view is hidden if it
                // still exists.
                view!!.animate().setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (view != null) {
                            view!!.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // do nothing
                    }
                })
            }
        }
    }

    /**
     * Handles the first start of the pause. It needs the views from onCreateView and the animation
     * from onCreate, and the hand begins its turn from zero here.
     */
    fun startCountdown() {
        Logger.logWithTag("startCountdown", null)
        started = true
        running = true
        pauseButton.setText(R.string.btn_workout_pause_pause)
        countdown.start()
        handView.startAnimation(rotateAnimation)
    }

    /**
     * The countdown is cancelled, but the hand is frozen rather than cancelled.
     * pausedAnimationTime is reset only when the hand is not already paused, so the next frame
     * records a fresh elapsed time.
     */
    fun stopCountdown() {
        Logger.logWithTag("stopCountdown", null)
        running = false
        pauseButton.setText(R.string.btn_workout_pause_resume)
        countdown.cancel()
        if (!rotateAnimation!!.paused) {
            rotateAnimation!!.pausedAnimationTime = 0
            rotateAnimation!!.paused = true
        }
        shouldResume = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.logWithTag("onCreate: ", null)
        super.onCreate(savedInstanceState)
        InjectorActivityUI.fragmentComponent(this).injectWorkoutPause(this)

        rotateAnimation = PausableRotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation!!.interpolator = LinearInterpolator()
        // One full turn lasts the duration argument, which is read once here, so a recreated
        // fragment spins over the remaining time saved by onTick.
        rotateAnimation!!.duration = arguments!!.getInt("duration").toLong()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = activity!!.layoutInflater.inflate(R.layout.dialog_workout_pause, null)

        view.fitsSystemWindows = true

        handView = view.findViewById<View>(R.id.hand)!!
        countdownView = view.findViewById<TextView>(R.id.countdown)!!
        titleView = view.findViewById<TextView>(R.id.title)!!
        subtitleView = view.findViewById<TextView>(R.id.subtitle)!!
        thumbnailView = view.findViewById<ImageView>(R.id.thumb)!!
        pauseButton = view.findViewById<Button>(R.id.button_pause)!!
        dialogLayout = view.findViewById<RelativeLayout>(R.id.dialogLayout)

        // Action codes select branches of WorkoutPauseClickListener: 0 toggles start, stop and
        // resume, 1 skips, and 2 handles a tap on dialogLayout, which behaves like a skip.
        view.findViewById<View>(R.id.stopwatch)!!.setOnClickListener(WorkoutPauseClickListener(this, 0))
        pauseButton.setOnClickListener(WorkoutPauseClickListener(this, 0))

        view.findViewById<View>(R.id.button_skip)!!.setOnClickListener(WorkoutPauseClickListener(this, 1))

        dialogLayout!!.setOnClickListener(WorkoutPauseClickListener(this, 2))
        return view
    }

    override fun onPause() {
        Logger.logWithTag("onPause", null)
        super.onPause()
        stopCountdown()
    }

    override fun onStart() {
        super.onStart()

        val duration = arguments!!.getInt("duration")
        countdown.remaining = duration
        // Rounded up so a partial second still counts: 2500 ms gives 3 and the text "00:03".
        val seconds = ceil(duration / 1000f).toInt()
        countdownView.text = DateUtils.formatElapsedTime(seconds.toLong())

        val title = arguments!!.getString("title")
        titleView.text = title

        val subtitle = arguments!!.getString("subtitle")
        subtitleView.text = subtitle

        val thumbnail = arguments!!.getString("thumbnail")
        // Without a thumbnail the image view is left untouched; if loading fails, the default
        // activity icon is shown.
        if (!thumbnail.isNullOrEmpty()) {
            val builder = imageLoader.loadThumb(thumbnail, ImageQualityPath.ACTIVITY_THUMB_180_180)
            builder.centerCrop()
            builder.setErrorResource(R.drawable.ic_activity_default)
            builder.into(thumbnailView)
        }

        // The first onStart starts the countdown. Later calls resume it only while shouldResume is
        // still true; otherwise the button just offers resume.
        if (shouldResume) {
            if (started) {
                resumeCountdown()
            } else {
                startCountdown()
            }
        } else {
            pauseButton.setText(R.string.btn_workout_pause_resume)
        }
    }

    /**
     * Unfreezes the hand without restarting it, so it continues from the angle where stopCountdown
     * froze it; start() runs from whatever remaining value the countdown holds.
     */
    fun resumeCountdown() {
        Logger.logWithTag("resumeCountdown", null)
        running = true
        pauseButton.setText(R.string.btn_workout_pause_pause)
        countdown.start()
        rotateAnimation!!.paused = false
    }

    inner class PausableRotateAnimation(
        fromDegrees: Float,
        toDegrees: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ) : RotateAnimation(
        fromDegrees,
        toDegrees,
        pivotXType,
        pivotXValue,
        pivotYType,
        pivotYValue
    ) {
        var pausedAnimationTime: Long = 0
        var paused = false

        /**
         * While paused, the first frame records how far the animation has run, and each later
         * frame moves startTime to keep that distance. For example, started at 1000 and paused at
         * 4000, it records 3000, and at 5000 startTime becomes 2000. After unpausing, startTime
         * stays shifted, so the rotation continues from the frozen angle.
         */
        override fun getTransformation(currentTime: Long, outTransformation: Transformation): Boolean {
            if (paused) {
                // remember the elapsed time once, on the first frame after pausing
                if (pausedAnimationTime == 0L) {
                    pausedAnimationTime = currentTime - this.startTime
                }
            }

            if (paused) {
                // keep shifting the start time so the animation stays where it was paused
                this.startTime = currentTime - pausedAnimationTime
            }

            return super.getTransformation(currentTime, outTransformation)
        }
    }

    companion object {
        /**
         * The remaining time assigned by the skip and dismiss actions of
         * WorkoutPauseClickListener.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }

    interface PauseFinishedListener
}
