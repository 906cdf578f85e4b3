/*
 * Rains confetti down the layout: on every 60 millisecond timer tick it adds numberOfConfetti
 * image views, or one when it is null. Each view shows a random drawable from images and slides
 * from the top to the current height. ConfettiRemovalListener removes each view once its fall
 * ends, so views do not pile up.
 */
package velrato.android.common.presentation.widget.confetti

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeTimerPeriodically
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ConfettiView(context: Context) : RelativeLayout(context, null) {

    val images = intArrayOf(
        R.drawable.confetti_line,
        R.drawable.confetti_circle,
        R.drawable.confetti_plus,
        R.drawable.confetti_stip
    )

    val subscriptions = CompositeSubscription()

    /**
     * Starts spawning confetti every 60 milliseconds
     */
    fun spawnConfetti(numberOfConfetti: Int?) {
        // Drops the previous timer so repeated calls restart spawning instead of running several
        // timers at once.
        subscriptions.clear()
        // Ticks arrive on the computation scheduler and are moved to the main thread, because
        // views must be added and animators started there.
        val subscription = Observable.create(
            OnSubscribeTimerPeriodically(60L, 60L, TimeUnit.MILLISECONDS, Schedulers.computation())
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                repeat(numberOfConfetti ?: 1) {
                    val confetti = ImageView(context)
                    confetti.setImageResource(images.random())
                    addView(confetti)
                    ObjectAnimator.ofFloat(confetti, View.TRANSLATION_Y, 0f, height.toFloat()).apply {
                        addListener(ConfettiRemovalListener(this@ConfettiView, confetti))
                        start()
                    }
                }
            }, { throwable -> throwable.printStackTrace() })

        subscriptions.add(subscription)
    }
}
