/*
 * Renders the body metric composition screen into the box scope passed by the caller. The overview
 * tab embeds a fragment through a FragmentContainerView; every other tab layers an avatar, a
 * crossfading tab-specific overlay, summary cards, an optional kg/% switch on the fat tab, and
 * body-part dots with their cards. The constructor supplies all inputs. selectedTab and
 * isAlternateView are MutableState read during composition, so changing them recomposes this
 * content. state supplies the per-tab metric lists, and pagerState with scope drives the switch.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.model.gender.Gender
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.tabs.SliderTabs
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionState
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementBodyPart
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementCardData
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the body metric composition screen. On the overview tab it hosts the body composition
 * fragment; on the other tabs it shows the avatar with the metric overlay and the measurement cards.
 */
class BodyMetricCompositionContent(
    private val selectedTab: MutableState<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    private val activity: BodyMetricCompositionActivity,
    private val isAlternateView: MutableState<Boolean>,
    private val state: BodyMetricCompositionState,
    private val gender: Gender,
    private val isDarkMode: Boolean,
    private val viewModel: BodyMetricCompositionViewModel,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) {

    /**
     * Declared as an operator so an instance can be called like a composable function. It must run
     * inside a BoxWithConstraints, because it reads the box constraints and uses the BoxScope
     * align modifier.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // The receiver gives access to constraints.maxWidth and Modifier.align for everything
        // emitted below.
        with(boxScope) {
            // Reading selectedTab.value subscribes this composition to tab changes. Switching
            // between overview and any other tab swaps the whole subtree, so the AndroidView
            // leaves composition while another tab is shown.
            if (selectedTab.value == BodyMetricCompositionActivity.Companion.BodyMetricTab.OVERVIEW) {
                // The fragment instance is kept across recompositions of the overview tab;
                // update only commits it when it is not already added.
                val fragment = remember { activity.createBodyCompositionFragment() }
                // Transactions go through the activity's support fragment manager, so the fragment
                // belongs to the activity and not to a child manager.
                val fragmentManager = activity.supportFragmentManager
                // factory runs once, when the view is created. update runs after it and on later
                // recompositions, re-committing the same fragment only if it is not yet added.
                AndroidView(
                    factory = { context ->
                        FragmentContainerView(context).apply {
                            // This id must match the one used in update so that both transactions
                            // target the same container.
                            id = R.id.body_composition_container
                            // commit() is asynchronous, so the fragment is attached when the
                            // manager next executes pending transactions, not immediately.
                            fragmentManager.beginTransaction().replace(id, fragment).commit()
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = {
                        if (!fragment.isAdded) {
                            fragmentManager.beginTransaction().replace(R.id.body_composition_container, fragment).commit()
                        }
                    },
                )
            } else {
                // Measurement cards and overlay drawable for the selected tab
                var displayMetrics = when (selectedTab.value) {
                    // Each branch yields a Pair of (metric list, overlay drawable id). Any gender
                    // other than FEMALE gets the _m drawable.
                    BodyMetricCompositionActivity.Companion.BodyMetricTab.FAT -> {
                        // FAT is the only tab whose data depends on isAlternateView: true selects
                        // the percentage metrics, false the mass metrics.
                        val data = if (isAlternateView.value) state.fatPercentageMetrics else state.fatMassMetrics
                        val overlay = if (gender == Gender.FEMALE) R.drawable.body_overlay_fat_f else R.drawable.body_overlay_fat_m
                        data to overlay
                    }

                    BodyMetricCompositionActivity.Companion.BodyMetricTab.FAT_FREE -> {
                        val overlay =
                            if (gender == Gender.FEMALE) R.drawable.body_overlay_fat_free_f else R.drawable.body_overlay_fat_free_m
                        state.fatFreeMetrics to overlay
                    }

                    BodyMetricCompositionActivity.Companion.BodyMetricTab.MUSCLE -> {
                        val overlay = if (gender == Gender.FEMALE) R.drawable.body_overlay_muscle_f else R.drawable.body_overlay_muscle_m
                        state.muscleMetrics to overlay
                    }

                    BodyMetricCompositionActivity.Companion.BodyMetricTab.WATER -> {
                        val overlay = if (gender == Gender.FEMALE) R.drawable.body_overlay_water_f else R.drawable.body_overlay_water_m
                        state.waterMetrics to overlay
                    }

                    BodyMetricCompositionActivity.Companion.BodyMetricTab.BONE -> {
                        val overlay = if (gender == Gender.FEMALE) R.drawable.body_overlay_bone_f else R.drawable.body_overlay_bone_m
                        state.boneMetrics to overlay
                    }

                    else -> null to null
                }

                // The avatar is picked from gender and theme. For example, a female user in dark
                // mode gets body_scan_avatar_f_dark, and a non-female user in light mode gets
                // body_scan_avatar_m.
                val avatarDrawable = if (gender == Gender.FEMALE) {
                    if (isDarkMode) R.drawable.body_scan_avatar_f_dark else R.drawable.body_scan_avatar_f
                } else {
                    if (isDarkMode) R.drawable.body_scan_avatar_m_dark else R.drawable.body_scan_avatar_m
                }

                // Integer division by four happens in pixels before converting to dp. For example,
                // 1080 px at density 3 gives 270 px, which is 90 dp.
                val sideWidth = with(LocalDensity.current) {
                    (constraints.maxWidth / 4).toDp()
                }

                // Coil's painter loads the drawable resource id. Crop scaling fills the full
                // height minus the vertical input_spacing padding.
                Image(
                    painter = rememberAsyncImagePainter(avatarDrawable),
                    contentDescription = "avatar",
                    modifier = Modifier.fillMaxHeight().padding(vertical = dimensionResource(id = R.dimen.input_spacing)),
                    contentScale = ContentScale.Crop,
                )

                Column {
                    // The overlay is keyed by its resource id, so a tab switch fades the old
                    // overlay out and the new one in over 750 ms. A null id (the else branch)
                    // fades to nothing.
                    Crossfade(
                        targetState = displayMetrics.second,
                        animationSpec = tween(durationMillis = 750),
                        label = "image_transition",
                    ) { targetOverlayRes ->
                        if (targetOverlayRes != null) {
                            AsyncImage(
                                model = targetOverlayRes,
                                contentDescription = "body composition overlay",
                                modifier = Modifier.fillMaxHeight().padding(vertical = dimensionResource(id = R.dimen.input_spacing)),
                            )
                        }
                    }
                }

                // --- Top Left/Left Shelf ---
                val topLeftCards = ArrayList<MeasurementCardData>()
                // TOTAL cards are added first and cards without a body part second, each group
                // keeping its order from the metric list. A null or empty list leaves topLeftCards
                // empty.
                displayMetrics.first?.let { metrics ->
                    topLeftCards.addAll(metrics.filter { it.bodyPart == MeasurementBodyPart.TOTAL })
                }
                displayMetrics.first?.let { topLeftCards.addAll(it.filter { it.bodyPart == null }) }

                // A new ArrayList is built on every composition. Crossfade compares targets with
                // equals, which for ArrayList is element-wise, so the same content does not
                // restart the fade.
                if (topLeftCards.isNotEmpty()) {
                    // The content object receives this box scope, the computed side width, the
                    // screen state and the view model, and renders the summary cards for the
                    // current target list.
                    Crossfade(
                        targetState = topLeftCards,
                        animationSpec = tween(durationMillis = 500),
                        label = "top_left_transition",
                        content = BodyMetricCompositionScreenMeasurementCards(this, sideWidth, state, viewModel),
                    )
                }

                // The unit switch is shown only on the FAT tab, the only tab with two data
                // variants. Page 0 is labelled kg and page 1 is labelled %.
                if (selectedTab.value == BodyMetricCompositionActivity.Companion.BodyMetricTab.FAT) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = keyline1),
                    ) {
                        SliderTabs(
                            modifier = Modifier.width(120.dp),
                            pageTitles = listOf(
                                stringResource(R.string.kg),
                                "%",
                            ),
                            pagerState = pagerState,
                            selectedColor = primaryColor(),
                            onPageSelected = { index ->
                                scope.launch {
                                    // scrollToPage is a suspend function, so it is launched in the
                                    // supplied scope. It jumps to the page without animation.
                                    pagerState.scrollToPage(index)
                                }
                            },
                        )
                    }
                }

                // Body-part dots with their cards, shown when there is at most one summary card
                if (topLeftCards.size < 2 && (displayMetrics.first?.size ?: 0) > 2) {
                    // Dots appear only when there are fewer than two summary cards and more than
                    // two metrics overall. For example, one TOTAL card plus five body parts (six
                    // metrics) shows dots, while two summary cards hide them. mapOf keeps
                    // insertion order, so the entry index below matches the when order. The x
                    // fractions are the keys and must stay distinct, or entries would merge and
                    // the indices would shift.
                    val dotLayouts = mapOf(
                        0.50 to 0.25, // Torso
                        0.32 to 0.34, // Right Arm
                        0.68 to 0.34, // Left Arm
                        0.42 to 0.65, // Right Leg
                        0.58 to 0.65, // Left Leg
                    )

                    // Each entry destructures into the x and y fractions of the box size where the
                    // dot is centred.
                    dotLayouts.entries.forEachIndexed { index, (xFraction, yFraction) ->
                        val bodyPartEnum = when (index) {
                            0 -> MeasurementBodyPart.TORSO
                            1 -> MeasurementBodyPart.RIGHT_ARM
                            2 -> MeasurementBodyPart.LEFT_ARM
                            3 -> MeasurementBodyPart.RIGHT_LEG
                            4 -> MeasurementBodyPart.LEFT_LEG
                            else -> null
                        }

                        // A dot is drawn at each of the five positions even when the metrics
                        // contain no card for that body part.
                        Image(
                            painter = rememberAsyncImagePainter(R.drawable.circle_with_white_outline),
                            contentDescription = null, // Decorative
                            modifier = Modifier.layout { measurable, constraints ->
                                val dotSizePx = 25
                                // The dot is measured at a fixed 25 by 25 raw pixels, so its
                                // on-screen size does not scale with density.
                                val placeable = measurable.measure(
                                    androidx.compose.ui.unit.Constraints.fixed(dotSizePx, dotSizePx),
                                )

                                // The offset centres the dot on its fraction point. With maxWidth
                                // 1080 and x 0.32, this gives 345 minus 12, so 333 px.
                                val xOffset = (constraints.maxWidth * xFraction).toInt() - (dotSizePx / 2)
                                val yOffset = (constraints.maxHeight * yFraction).toInt() - (dotSizePx / 2)

                                // The layout reports the full incoming size, so the offsets are
                                // measured from the box origin. placeRelative mirrors x in
                                // right-to-left layouts.
                                layout(constraints.maxWidth, constraints.maxHeight) {
                                    placeable.placeRelative(xOffset, yOffset)
                                }
                            },
                        )

                        // Card for the measurement of this body part
                        val part = displayMetrics.first?.firstOrNull { it.bodyPart == bodyPartEnum }
                        // A card is shown only when the metrics contain an entry for this body
                        // part. The index runs over the five entries, all of which map to a body
                        // part in the when above.
                        if (part != null) {
                            // The card crossfades when its data changes. BodyMetricCardItem gets
                            // the same fractions as the dot so that it can be positioned relative
                            // to that dot.
                            Crossfade(
                                targetState = part,
                                animationSpec = tween(durationMillis = 500),
                                label = "card_transition",
                                content = BodyMetricCardItem(xFraction, yFraction, bodyPartEnum!!, sideWidth, state, viewModel),
                            )
                        }
                    }
                }
            }
        }
    }
}
