/*
 * Applies one of seven transforms to a value, chosen by selectorId. It reads values from a
 * strength graph item, reads a name or a negated quality from a text-to-speech Voice, or fades a
 * View out and hides it. The argument is cast to the type each selector needs, so a mismatch
 * throws ClassCastException.
 */
package app.activity.graph

import android.speech.tts.Voice
import android.view.View
import android.view.animation.OvershootInterpolator
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemStrength

class StrengthVoiceViewFunction(private val selectorId: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (selectorId) {
            0 -> (value as ActivityHistoryGraphItemStrength).getValue(0)
            1 -> (value as ActivityHistoryGraphItemStrength).getValue(1)
            2 -> (value as ActivityHistoryGraphItemStrength).getValue(2)
            3 -> (value as Voice).name
            // Negated so that an ascending sort on this value puts higher-quality voices first.
            4 -> -(value as Voice).quality
            5 -> {
                val view = value as View
                // Shrinks to half size while fading over 400 ms; the end action then hides the
                // view.
                view.animate()
                    .setInterpolator(OvershootInterpolator())
                    .alpha(0.0f)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .withEndAction { view.visibility = View.GONE }
                    .setDuration(400)
                Unit
            }
            else -> {
                val view = value as View
                // Grows to 1.5 times its size while fading over 800 ms, then hides the view. The
                // animator starts on its own, and Unit is returned only to meet the Any result
                // type.
                view.animate()
                    .setInterpolator(OvershootInterpolator())
                    .alpha(0.0f)
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .withEndAction { view.visibility = View.GONE }
                    .setDuration(800)
                Unit
            }
        }
    }
}
