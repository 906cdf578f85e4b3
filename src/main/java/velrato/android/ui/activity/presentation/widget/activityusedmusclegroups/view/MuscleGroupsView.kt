/*
 * Shows front and back body figures and overlays tinted, semi-transparent muscle images for muscle
 * group keys. The initializer injects dependencies, fills a table from each key to its images, and
 * registers the view with the presenter. highlightMuscleGroups sums weighted intensities per key,
 * merges them per drawable, and sets each image's opacity relative to the heaviest regular muscle
 * image. highlightActivity instead uses fixed opacities for secondary and primary keys. Overlays
 * pile up in the front or back container until clearImages runs, and the layout is inflated only
 * when the binding is first used.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.features.ui.activity.databinding.WidgetUsedMuscleGroupsBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MuscleGroupsView(context: Context, attrs: AttributeSet): RelativeLayout(context, attrs), MuscleGroupsUsedPresenter.View {

    /**
     * Injected fields can be used only after the injection call at the start of init has run.
     */
    @Inject
    lateinit var presenter: MuscleGroupsUsedPresenter

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * When set, this tint overrides the injected primary color; when null, each new image resolves
     * the primary color.
     */
    private var color: Int? = null

    @Inject
    lateinit var activity: Activity

    /**
     * side 0 places the image on the front container and 1 on the back; addImage ignores any other
     * value.
     */
    inner class MuscleGroupImage(val drawableId: Int, val side: Int)

    /**
     * weight is mutable so that several keys reaching the same drawable can add into one entry.
     */
    inner class MuscleGroupWeightedImage(val image: MuscleGroupImage, var weight: Int)

    /**
     * The full-body and cardio drawables are excluded from the maximum weight and the image count
     * in highlightMuscleGroups.
     */
    private val BACK_FULL_BODY_DRAWABLE = R.drawable.man_back_full_body
    private val FRONT_FULL_BODY_DRAWABLE = R.drawable.man_front_full_body
    private val FRONT_CARDIO_DRAWABLE = R.drawable.man_front_cardio

    private val BACK_SIDE = 1

    /**
     * Several keys share drawables; for example, three shoulder keys all include
     * man_front_shoulders_deltoids. highlightMuscleGroups merges such images by drawableId.
     */
    private val muscleGroupImages = HashMap<String, List<MuscleGroupImage>>()

    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the first access to
     * binding also puts the layout into this view. NONE means this lazy value is not synchronized.
     */
    private val binding: WidgetUsedMuscleGroupsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.widget_used_muscle_groups, this, false)
        addView(root)
        WidgetUsedMuscleGroupsBinding.bind(root)
    }

    init {
        // Must run before the presenter assignment below and before any injected field is read.
        InjectorActivityUI.viewComponent(this).injectMuscleGroupsView(this)

        muscleGroupImages.put("arms_forearms", listOf(
            MuscleGroupImage(R.drawable.man_front_arms_forearms, 0),
            MuscleGroupImage(R.drawable.man_back_arms_forearms, 1)
        ))

        muscleGroupImages.put("arms_triceps", listOf(
            MuscleGroupImage(R.drawable.man_back_arms_triceps, 1)
        ))

        muscleGroupImages.put("back_lats", listOf(
            MuscleGroupImage(R.drawable.man_back_back_lats, 1)
        ))

        muscleGroupImages.put("back_lower", listOf(
            MuscleGroupImage(R.drawable.man_back_back_lower, 1)
        ))

        muscleGroupImages.put("back_upper", listOf(
            MuscleGroupImage(R.drawable.man_back_back_upper, 1)
        ))

        muscleGroupImages.put("hands", listOf(
            MuscleGroupImage(R.drawable.man_front_hand, 0),
            MuscleGroupImage(R.drawable.man_back_hand, 1)
        ))

        muscleGroupImages.put("legs_abductor", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_abductor, 0),
            MuscleGroupImage(R.drawable.man_back_legs_abductor, 1)
        ))

        muscleGroupImages.put("legs_calves", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_calves, 0),
            MuscleGroupImage(R.drawable.man_back_legs_calves, 1)
        ))

        muscleGroupImages.put("legs_glutes", listOf(
            MuscleGroupImage(R.drawable.man_back_legs_glutes, 1)
        ))

        muscleGroupImages.put("legs_hamstrings", listOf(
            MuscleGroupImage(R.drawable.man_back_legs_hamstrings, 1)
        ))

        muscleGroupImages.put("neck_all", listOf(
            MuscleGroupImage(R.drawable.man_front_neck_, 0),
            MuscleGroupImage(R.drawable.man_back_neck_, 1)
        ))

        muscleGroupImages.put("shoulders_deltoidsfront", listOf(
            MuscleGroupImage(R.drawable.man_front_shoulders_deltoids, 0)
        ))

        muscleGroupImages.put("shoulders_deltoidsback", listOf(
            MuscleGroupImage(R.drawable.man_back_shoulders_deltoids, 1)
        ))

        muscleGroupImages.put("shoulders_deltoidsmiddle", listOf(
            MuscleGroupImage(R.drawable.man_front_shoulders_deltoids, 0),
            MuscleGroupImage(R.drawable.man_back_shoulders_deltoids, 1)
        ))

        muscleGroupImages.put("shoulders_all", listOf(
            MuscleGroupImage(R.drawable.man_front_shoulders_deltoids, 0),
            MuscleGroupImage(R.drawable.man_back_shoulders_deltoids, 1)
        ))

        muscleGroupImages.put("abs_straight", listOf(
            MuscleGroupImage(R.drawable.man_front_abs_straight, 0)
        ))

        muscleGroupImages.put("abs_obliques", listOf(
            MuscleGroupImage(R.drawable.man_front_abs_obliques, 0)
        ))

        muscleGroupImages.put("abs_all", listOf(
            MuscleGroupImage(R.drawable.man_front_abs_straight, 0),
            MuscleGroupImage(R.drawable.man_front_abs_obliques, 0)
        ))

        muscleGroupImages.put("arms_biceps", listOf(
            MuscleGroupImage(R.drawable.man_front_arms_biceps, 0)
        ))

        muscleGroupImages.put("cardiovascular_all", listOf(
            MuscleGroupImage(R.drawable.man_front_cardio, 0)
        ))

        muscleGroupImages.put("chest_all", listOf(
            MuscleGroupImage(R.drawable.man_front_chest_, 0)
        ))

        muscleGroupImages.put("chest_lower", listOf(
            MuscleGroupImage(R.drawable.man_front_chest_, 0)
        ))

        muscleGroupImages.put("chest_upper", listOf(
            MuscleGroupImage(R.drawable.man_front_chest_, 0)
        ))

        muscleGroupImages.put("legs_adductor", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_adductor, 0)
        ))

        muscleGroupImages.put("legs_quads", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_quads, 0)
        ))

        muscleGroupImages.put("legs_shins", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_shins, 0)
        ))

        // The aggregate keys repeat the drawables of the specific keys, so one drawable can gather
        // weight from both a specific key and its _all key.
        muscleGroupImages.put("back_all", listOf(
            MuscleGroupImage(R.drawable.man_back_back_upper, 1),
            MuscleGroupImage(R.drawable.man_back_back_lats, 1),
            MuscleGroupImage(R.drawable.man_back_back_lower, 1)
        ))

        muscleGroupImages.put("arms_all", listOf(
            MuscleGroupImage(R.drawable.man_front_arms_forearms, 0),
            MuscleGroupImage(R.drawable.man_front_arms_biceps, 0),
            MuscleGroupImage(R.drawable.man_back_arms_forearms, 1),
            MuscleGroupImage(R.drawable.man_back_arms_triceps, 1)
        ))

        muscleGroupImages.put("legs_all", listOf(
            MuscleGroupImage(R.drawable.man_front_legs_abductor, 0),
            MuscleGroupImage(R.drawable.man_front_legs_adductor, 0),
            MuscleGroupImage(R.drawable.man_front_legs_calves, 0),
            MuscleGroupImage(R.drawable.man_front_legs_quads, 0),
            MuscleGroupImage(R.drawable.man_front_legs_shins, 0),
            MuscleGroupImage(R.drawable.man_back_legs_glutes, 1),
            MuscleGroupImage(R.drawable.man_back_legs_abductor, 1),
            MuscleGroupImage(R.drawable.man_back_legs_calves, 1),
            MuscleGroupImage(R.drawable.man_back_legs_hamstrings, 1)
        ))

        // These full-body images get the count-based opacity rule in highlightMuscleGroups rather
        // than a weight ratio.
        muscleGroupImages.put("fullbody_all", listOf(
            MuscleGroupImage(R.drawable.man_back_full_body, 1),
            MuscleGroupImage(R.drawable.man_front_full_body, 0)
        ))

        // highlightActivity calls back through presenter.view, so that path needs this assignment.
        presenter.view = this
    }

    /**
     * A class that can be used as the input to highlightMuscleGroups.
     * The weight is determined by the intensity of the data.
     * Primary muscle groups weigh three times the intensity, secondary ones once.
     */
    class MuscleGroupItem(val primaryMuscleGroupKeys: List<String>,
                          val secondaryMuscleGroupKeys: List<String>,
                          val intensity: Int)

    /**
     * Only images added after this call use the new tint; images already shown keep their filter.
     */
    fun setColor(color: Int) {
        this.color = color
    }

    /**
     * Removes only the highlight overlays; the base outline images in the binding stay as they
     * are.
     */
    fun clearImages() {
        binding.highlightFrontContainer.removeAllViews()
        binding.highlightBackContainer.removeAllViews()
    }

    /**
     * SRC_ATOP tints only the opaque pixels of the drawable, so the muscle shape keeps its outline
     * in the chosen color.
     */
    fun addImage(muscleGroupImage: MuscleGroupImage, imageOpacity: Float) {
        val image = ImageView(activity)
        image.alpha = imageOpacity
        image.setColorFilter(color ?: primaryColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        image.setImageResource(muscleGroupImage.drawableId)

        // side 0 is the front of the body
        if (muscleGroupImage.side == 0) {
            binding.highlightFrontContainer.addView(image)
        } else if (muscleGroupImage.side == BACK_SIDE) {
            binding.highlightBackContainer.addView(image)
        }
    }

    /**
     * Example: one item with intensity 2, primary ["arms_biceps"] and secondary ["arms_all"]. This
     * gives arms_biceps=6 and arms_all=2. Front biceps then weighs 6+2=8, and forearms front and
     * back and triceps weigh 2 each. The maximum is 8, so the alphas are 1.0 and 0.25, and all of
     * them are drawn. This method does not clear earlier overlays.
     */
    fun highlightMuscleGroups(muscleGroupItems: List<MuscleGroupItem>) {
        val primaryMuscleGroupIntensityMap = HashMap<String, Int>()

        for (muscleGroupItem in muscleGroupItems) {
            val dataItemIntensity = muscleGroupItem.intensity

            for (primaryMuscleGroup in muscleGroupItem.primaryMuscleGroupKeys) {
                // A key listed as primary counts three times the intensity. A key that appears as
                // both primary and secondary, or in several items, adds up every contribution.
                primaryMuscleGroupIntensityMap[primaryMuscleGroup] = dataItemIntensity * 3 + (primaryMuscleGroupIntensityMap[primaryMuscleGroup] ?: 0)
            }

            for (secondaryMuscleGroup in muscleGroupItem.secondaryMuscleGroupKeys) {
                primaryMuscleGroupIntensityMap[secondaryMuscleGroup] = dataItemIntensity + (primaryMuscleGroupIntensityMap[secondaryMuscleGroup] ?: 0)
            }
        }

        val weightedImages = mutableMapOf<Int, MuscleGroupWeightedImage>()

        for ((key, value) in primaryMuscleGroupIntensityMap) {
            // Keys with no entry in the table add nothing.
            val images = muscleGroupImages[key] ?: emptyList()
            images.forEach {
                // Merges by drawableId and keeps the first MuscleGroupImage seen, including its
                // side.
                val weightedImage = weightedImages[it.drawableId]?.apply {
                    weight += value
                } ?: MuscleGroupWeightedImage(it, value)
                weightedImages[it.drawableId] = weightedImage
            }
        }

        // Full-body and cardio images count as 0 here, so only regular muscle images set the
        // scale.
        val maxWeight = weightedImages.maxByOrNull { if (isRegularMuscleImage(it.value.image)) it.value.weight else 0 }
            ?.value?.weight ?: 0

        // Counts distinct regular drawables after merging, not keys.
        val numImages = weightedImages.count { isRegularMuscleImage(it.value.image) }

        weightedImages.values.forEach { weightedImage ->
            val image = weightedImage.image
            var imageAlpha = weightedImage.weight / maxWeight.toFloat()
            if (image.drawableId == FRONT_FULL_BODY_DRAWABLE || image.drawableId == BACK_FULL_BODY_DRAWABLE) {
                imageAlpha = when {
                    // Three regular images give 0.6-0.3=0.3; four or more reach the 0.2 floor.
                    // With no regular images the body is fully opaque.
                    numImages > 0 -> maxOf(0.2f, 0.6f - (0.1f * numImages))
                    else -> 1f
                }
            }
            // Faint images are dropped; for example, weight 1 against a maximum of 6 gives about
            // 0.17, which is not drawn.
            if (imageAlpha >= 0.2f) {
                addImage(image, imageAlpha)
            }
        }
    }

    /**
     * An unknown key draws nothing. Existing overlays are kept.
     */
    fun highlightMuscleGroup(alpha: Float, muscleGroup: String) {
        muscleGroupImages[muscleGroup]?.forEach { addImage(it, alpha) }
    }

    /**
     * Cardio counts as non-regular for the maximum and the count, but unlike the full-body images
     * it still gets the plain weight ratio.
     */
    fun isRegularMuscleImage(image: MuscleGroupImage): Boolean {
        return image.drawableId != FRONT_FULL_BODY_DRAWABLE
                && image.drawableId != BACK_FULL_BODY_DRAWABLE
                && image.drawableId != FRONT_CARDIO_DRAWABLE
    }

    /**
     * Clears first, then adds secondary images at 0.4 and primary images at 1. Because primary
     * images are added later, they stack above any shared secondary drawable. A null key list is
     * skipped.
     */
    fun highlightActivity(activityDefinition: ActivityDefinition) {
        presenter.view.clearImages()
        activityDefinition.secondaryMuscleGroupKeys?.apply {
            if (isNotEmpty()) {
                for (muscleGroup in this) {
                    presenter.view.highlightMuscleGroup(0.4f, muscleGroup)
                }
            }
        }
        activityDefinition.primaryMuscleGroupKeys?.apply {
            if (isNotEmpty()) {
                for (muscleGroup in this) {
                    presenter.view.highlightMuscleGroup(1f, muscleGroup)
                }
            }
        }
    }

    /**
     * Resets the body images to show only the outlines
     */
    fun showOutlines() {
        // Only replaces the base figures; overlays in the highlight containers are left untouched.
        with(binding) {
            manBackImage.setImageResource(R.drawable.man_back_outline)
            manFrontImage.setImageResource(R.drawable.man_front_outline)
        }
    }
}
