/*
 * Loads the latest body-composition measurements of the effective user and turns them into card
 * lists for the screen state. getAllBodyMetrics runs six loaders one after another. Each loader
 * walks a fixed key list and fetches, for every key, the newest stored metric and the pro-only
 * flag of its definition. It then hands both to MeasurementDataMapper and writes the resulting
 * cards into one field of the state. Every write copies the state as it stands at that moment, so
 * groups stored by earlier loaders stay in place, while the two click handlers only forward to the
 * Navigator.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State lives in a MutableStateFlow seeded with initialState; each loader below replaces only its
 * own card field through setState and leaves the other fields as they are.
 */
class BodyMetricCompositionViewModel(
    initialState: BodyMetricCompositionState,
    private val bodyMetricRepository: BodyMetricRepository,
    private val bodyMetricDefinitionRepository: BodyMetricDefinitionRepository,
    private val measurementDataMapper: MeasurementDataMapper,
    private val userDetails: UserDetails,
    val navigator: Navigator
) : BaseViewModel<BodyMetricCompositionState>(MutableStateFlow(initialState)) {

    /** The selected coach client's bar: the coach picks another client. */
    fun onCoachClientClicked() {
        navigator.openSelectCoachClient()
    }

    /** The metric card opens the progress overview with every tracked metric. */
    fun onMetricClicked() {
        navigator.openProgressOverview(null)
    }

    /**
     * Suspends until all six groups are loaded, in this order: fat mass, fat percentage, fat-free
     * mass, muscle, water, bone. The calls are sequential, so 28 keys mean 56 repository calls one
     * after another. The state is published six times, once per group, and if any call throws, the
     * groups after it are not loaded.
     */
    suspend fun getAllBodyMetrics() {
        getAllFatMassMetrics()
        getAllFatPercentageMetrics()
        getAllFatFreeMetrics()
        getAllMuscleMetrics()
        getAllWaterMetrics()
        getAllBoneMetrics()
    }

    /**
     * A single key feeds a titled card list; the "%" unit is passed directly as unit rather than
     * through a weight override.
     */
    private suspend fun getAllBoneMetrics() {
        val keys = listOf("bonemass_percent")
        // LinkedHashMap keeps insertion order, so the availability map follows the order of the
        // key list.
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        // Each metric is loaded together with its pro-only flag
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }

        // run lets copy be called on the current state value; state.value is read only after all
        // loads finish, so fields written by earlier loaders are kept.
        setState(state.value.run {
            copy(
                boneMetrics = measurementDataMapper.createCardsForTitles(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    titleList = listOf(
                        "bonemass_percent" to R.string.total,
                    ),
                    unit = "%"
                )
            )
        })
    }

    /**
     * Six fat-free keys: a total plus four limbs and the torso. weightKey names the total entry,
     * and bodyPartsList pairs each key with a MeasurementBodyPart for the mapper.
     */
    private suspend fun getAllFatFreeMetrics() {
        val keys = listOf(
            "fat_free_mass",
            "fat_free_mass_arm_l",
            "fat_free_mass_arm_r",
            "fat_free_mass_leg_l",
            "fat_free_mass_leg_r",
            "fat_free_mass_torso"
        )
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }

        // weightOverride is null here, unlike the fat-percentage group, which passes "%".
        setState(state.value.run {
            copy(
                fatFreeMetrics = measurementDataMapper.createMeasurementCards(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    weightKey = "fat_free_mass",
                    bodyPartsList = listOf(
                        "fat_free_mass" to MeasurementBodyPart.TOTAL,
                        "fat_free_mass_arm_l" to MeasurementBodyPart.LEFT_ARM,
                        "fat_free_mass_arm_r" to MeasurementBodyPart.RIGHT_ARM,
                        "fat_free_mass_leg_l" to MeasurementBodyPart.LEFT_LEG,
                        "fat_free_mass_leg_r" to MeasurementBodyPart.RIGHT_LEG,
                        "fat_free_mass_torso" to MeasurementBodyPart.TORSO,
                    ),
                    weightOverride = null
                )
            )
        })
    }

    /**
     * Same shape as the fat-free loader. The key list puts right before left, while bodyPartsList
     * pairs each key with its part by name, and fat_mass_trunk is the entry mapped to TORSO.
     */
    private suspend fun getAllFatMassMetrics() {
        val keys = listOf(
            "fat_mass",
            "fat_mass_arm_r",
            "fat_mass_arm_l",
            "fat_mass_leg_r",
            "fat_mass_leg_l",
            "fat_mass_trunk"
        )
        // A fresh map per call, so flags from another group or an earlier load never leak into
        // this one.
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }

        setState(state.value.run {
            copy(
                fatMassMetrics = measurementDataMapper.createMeasurementCards(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    weightKey = "fat_mass",
                    bodyPartsList = listOf(
                        "fat_mass" to MeasurementBodyPart.TOTAL,
                        "fat_mass_arm_l" to MeasurementBodyPart.LEFT_ARM,
                        "fat_mass_arm_r" to MeasurementBodyPart.RIGHT_ARM,
                        "fat_mass_leg_l" to MeasurementBodyPart.LEFT_LEG,
                        "fat_mass_leg_r" to MeasurementBodyPart.RIGHT_LEG,
                        "fat_mass_trunk" to MeasurementBodyPart.TORSO,
                    ),
                    weightOverride = null
                )
            )
        })
    }

    /**
     * Percent values: the total uses the key "fat" rather than a fat_perc_ prefix, and this is the
     * only measurement group that passes "%" as weightOverride instead of null.
     */
    private suspend fun getAllFatPercentageMetrics() {
        val keys = listOf(
            "fat",
            "fat_perc_arm_r",
            "fat_perc_arm_l",
            "fat_perc_leg_r",
            "fat_perc_leg_l",
            "fat_perc_trunk"
        )
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }

        setState(state.value.run {
            copy(
                fatPercentageMetrics = measurementDataMapper.createMeasurementCards(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    weightKey = "fat",
                    bodyPartsList = listOf(
                        "fat" to MeasurementBodyPart.TOTAL,
                        "fat_perc_arm_l" to MeasurementBodyPart.LEFT_ARM,
                        "fat_perc_arm_r" to MeasurementBodyPart.RIGHT_ARM,
                        "fat_perc_leg_l" to MeasurementBodyPart.LEFT_LEG,
                        "fat_perc_leg_r" to MeasurementBodyPart.RIGHT_LEG,
                        "fat_perc_trunk" to MeasurementBodyPart.TORSO,
                    ),
                    weightOverride = "%"
                )
            )
        })
    }

    /**
     * The total key is "musclemass" with no underscore, while the body-part keys use the
     * "muscle_mass_" prefix. A key renamed here must also be renamed in bodyPartsList, since both
     * lists name the same keys.
     */
    private suspend fun getAllMuscleMetrics() {
        val keys = listOf(
            "musclemass",
            "muscle_mass_arm_r",
            "muscle_mass_arm_l",
            "muscle_mass_leg_r",
            "muscle_mass_leg_l",
            "muscle_mass_trunk"
        )
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }

        setState(state.value.run {
            copy(
                muscleMetrics = measurementDataMapper.createMeasurementCards(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    weightKey = "musclemass",
                    bodyPartsList = listOf(
                        "musclemass" to MeasurementBodyPart.TOTAL,
                        "muscle_mass_arm_l" to MeasurementBodyPart.LEFT_ARM,
                        "muscle_mass_arm_r" to MeasurementBodyPart.RIGHT_ARM,
                        "muscle_mass_leg_l" to MeasurementBodyPart.LEFT_LEG,
                        "muscle_mass_leg_r" to MeasurementBodyPart.RIGHT_LEG,
                        "muscle_mass_trunk" to MeasurementBodyPart.TORSO,
                    ),
                    weightOverride = null
                )
            )
        })
    }

    /**
     * Three water keys (total, intracellular, extracellular) map to title string resources; the
     * unit is the short liters text fetched through the mapper's resourceRetriever, so it follows
     * the app's string resources.
     */
    private suspend fun getAllWaterMetrics() {
        val keys = listOf(
            "tbw_water",
            "icw_water",
            "ecw_water",
        )
        val proOnlyMap = LinkedHashMap<String, Boolean>()
        val bodyMetrics = buildList {
            for (key in keys) {
                add(getMetricCard(key))
                proOnlyMap[key] = getProOnly(key)
            }
        }
        // Unlike the other loaders there is no blank line here, but the step is the same: copy the
        // current state and replace only waterMetrics.
        setState(state.value.run {
            copy(
                waterMetrics = measurementDataMapper.createCardsForTitles(
                    latestMetrics = bodyMetrics,
                    metricAvailability = proOnlyMap,
                    titleList = listOf(
                        "tbw_water" to R.string.total,
                        "icw_water" to R.string.intracellular,
                        "ecw_water" to R.string.extracellular,
                    ),
                    unit = measurementDataMapper.resourceRetriever.getString(R.string.liters_short_only_text)
                )
            )
        })
    }

    /**
     * Returns whatever the repository gives as the newest metric of this type for
     * userDetails.effectiveUserId; that value goes into the list unchanged, one entry per key in
     * key-list order.
     */
    private suspend inline fun getMetricCard(key: String) =
        bodyMetricRepository.findLatestByTypeForUser(key, userDetails.effectiveUserId)

    /**
     * A type whose definition lookup returns null counts as not pro-only, so a missing definition
     * yields false rather than an error.
     */
    private suspend inline fun getProOnly(key: String): Boolean =
        bodyMetricDefinitionRepository.getByType(key)?.proOnly ?: false
}
