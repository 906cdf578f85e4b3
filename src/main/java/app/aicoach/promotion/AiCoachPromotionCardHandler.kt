package app.aicoach.promotion

import android.content.res.TypedArray
import android.view.View
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.presentation.widget.card.explore.aicoach.AiCoachPromotionCard
import velrato.android.virtuagym.pro.huxsport.R

// Kind 1 applies the styleable attributes of the card; every other kind handles a click.
class AiCoachPromotionCardHandler(
    val card: AiCoachPromotionCard,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 2 and every other value besides 1 expect a View and all open the AI coach,
            // as the card does.
            0 -> { val it = p1 as View
                card.openAiCoach()
            }
            1 -> { val typedArray = p1 as TypedArray
                // Attribute index 0 defaults to false, so a card without the attribute takes the
                // explore branch.
                card.fromWorkoutOverview = typedArray.getBoolean(0, false)
                // Only one of the two links is made visible here; the other keeps its layout
                // visibility, and each link and subtitle pair is set together.
                if (card.fromWorkoutOverview) {
                    card.binding.textButton.visible()
                    card.binding.textButton.setTextColor(card.accentColor.resolveColor())
                    card.binding.textButton.onClick { card.openAiCoach() }
                    card.binding.text.text = card.resources.getString(R.string.pro_feature_personal_ai_coach_workout_subtitle)
                } else {
                    card.binding.textButton.visible()
                    card.binding.textButton.setTextColor(card.accentColor.resolveColor())
                    card.binding.textButton.onClick { card.openAiCoach() }
                    card.binding.text.text = card.resources.getString(R.string.pro_feature_personal_ai_coach_subtitle)
                }
            }
            2 -> { val it = p1 as View
                card.openAiCoach()
            }
            else -> { val it = p1 as View
                card.openAiCoach()
            }
        }
    }
}
