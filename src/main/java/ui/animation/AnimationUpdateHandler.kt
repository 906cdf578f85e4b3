/*
 * Dispatches ValueAnimator updates to one of sixteen branches chosen by the integer kind fixed at
 * construction, so one listener class can drive animations on many unrelated screens and widgets.
 * On each frame the branch casts target to the type it expects and reads the current animated
 * value as an Int or a Float. It then applies that value as a top margin, height, top offset,
 * label text, alpha, scale, sweep angle or background tint. The animator must produce the value
 * type the chosen branch expects, or the cast throws on the first frame.
 */
package ui.animation

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetPageFragment
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListCoordinatorLayout
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab

/**
 * Any kind outside 0 to 14 falls into the scale branch, which requires target to be a
 * CanMoveActivityItemViewHolder and a Float-valued animator.
 */
class AnimationUpdateHandler(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity: SelectCoachClientActivity = target as SelectCoachClientActivity
                // The params are changed and then passed back through setLayoutParams, which asks
                // the parent to lay the search bar out again with the new top margin.
                val marginLayoutParams: ConstraintLayout.LayoutParams =
                    activity.binding.searchBar.getLayoutParams() as ConstraintLayout.LayoutParams
                val value: Int = animation.getAnimatedValue() as Int
                marginLayoutParams.topMargin = value
                activity.binding.searchBar.setLayoutParams(marginLayoutParams)
            }

            1 -> {
                val heightFromAnimation: Int = animation.getAnimatedValue() as Int
                val card: CoachProductsCard = target as CoachProductsCard
                // The height is written straight into the existing params, so requestLayout is
                // needed before the new height shows. For example, an animator from 0 to 400 grows
                // the container through the in-between heights up to 400 pixels.
                card.binding.productsContainer.getLayoutParams().height = heightFromAnimation
                card.binding.productsContainer.requestLayout()
            }

            2 -> {
                // The text is a fixed prefix followed by the count. For example, an Int animator
                // from 0 to 7 shows each whole number from 0 up to 7.
                val streakCount: Int = animation.getAnimatedValue() as Int
                (target as HabitCompletedBottomSheetPageFragment).binding.streakCount
                    .setText("\uD83D\uDD25 $streakCount")
            }

            3 -> {
                // The height change is handed to a static helper on HistoryCardItemView, which
                // receives both the view and the animator.
                HistoryCardItemView.updateHeight(target as HistoryCardItemView, animation)
            }

            4 -> {
                val moreInfoContainer: View = target as ImageView
                moreInfoContainer.getLayoutParams().height = animation.getAnimatedValue() as Int
                moreInfoContainer.requestLayout()
            }

            5 -> {
                val view: View = (target as BodyCompositionFragment).binding.chartOverlay
                // View alpha runs from 0, fully transparent, to 1, fully opaque, so this branch
                // needs a Float-valued animator.
                val alpha: Float = animation.getAnimatedValue() as Float
                view.setAlpha(alpha)
            }

            6 -> {
                val scale: Float = animation.getAnimatedValue() as Float
                (target as ActivityPlayerPageFragment).setContentScale(scale)
            }

            7 -> {
                val alpha: Float = animation.getAnimatedValue() as Float
                (target as BodyCompositionChart).setAlpha(alpha)
            }

            8 -> {
                val binding = (target as BodyCompositionCard).binding
                val alpha: Float = animation.getAnimatedValue() as Float
                binding.chart.setAlpha(alpha)
            }

            9 -> {
                var valueCircularProgressBar: Float = animation.getAnimatedValue() as Float
                // A NaN sweep angle is replaced with 0, so the bar draws empty rather than using
                // NaN. invalidate then schedules a redraw with the new angle.
                if (java.lang.Float.isNaN(valueCircularProgressBar)) {
                    valueCircularProgressBar = 0.0f
                }
                (target as CircularProgressBar).sweepAngle = valueCircularProgressBar
                (target as CircularProgressBar).invalidate()
            }

            10 -> {
                // setTop moves the view's top edge without a layout pass, so the next layout of
                // the parent can reset this position.
                val top: Int = animation.getAnimatedValue() as Int
                (target as PrideRelListCoordinatorLayout).setTop(top)
            }

            11 -> {
                // Tints the tier background with the interpolated color on every frame.
                val drawable = DrawableCompat.wrap((target as View).getBackground())
                // wrap may return a different drawable from the background, and the tint is
                // applied to the returned instance. SRC_OVER draws the tint color over the
                // drawable's own pixels.
                DrawableCompat.setTint(drawable, animation.getAnimatedValue() as Int)
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER)
            }

            12 -> {
                val top: Int = animation.getAnimatedValue() as Int
                (target as PrideRelFooterContainer).setTop(top)
            }

            13 -> {
                val fab: View = target as BrandAwareNavigationFab
                // Failures while tinting the background are ignored
                runCatching {
                    val wrappedDrawable = DrawableCompat.wrap(fab.getBackground())
                    DrawableCompat.setTint(wrappedDrawable, animation.getAnimatedValue() as Int)
                    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER)
                }
            }

            14 -> {
                val holder: ActivityHistoryGraphItemViewHolder = target as ActivityHistoryGraphItemViewHolder
                val layoutParams = holder.binding.barProgress.getLayoutParams()
                // The bar's height in pixels is set on each frame, and requestLayout makes it take
                // effect.
                layoutParams.height = animation.getAnimatedValue() as Int
                holder.binding.barProgress.requestLayout()
            }

            else -> {
                // The same value is used for both axes, so the item scales evenly. For example,
                // going from 1.0 to 1.1 enlarges the item by 10 percent.
                val scale: Float = animation.getAnimatedValue() as Float
                (target as CanMoveActivityItemViewHolder).itemView.setScaleY(scale)
                (target as CanMoveActivityItemViewHolder).itemView.setScaleX(scale)
            }
        }
    }
}
