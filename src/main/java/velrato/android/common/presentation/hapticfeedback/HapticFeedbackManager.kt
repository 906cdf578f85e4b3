package velrato.android.common.presentation.hapticfeedback

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short vibrations that confirm a tap.
 */
object HapticFeedbackManager {

    /** A firm tick, for a choice the user just made (e.g. rating a workout). */
    fun performHapticFeedback(context: Context) {
        vibrate(context, VibrationEffect.EFFECT_HEAVY_CLICK)
    }

    /** A light tick, for a plain tap (e.g. a chat message sent). */
    fun provideClickFeedback(context: Context) {
        vibrate(context, VibrationEffect.EFFECT_CLICK)
    }

    private fun vibrate(context: Context, effect: Int) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect))
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
