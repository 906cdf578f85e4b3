/*
 * Loads the latest body measurements and their definitions for the effective user, then turns them
 * into the list entries, weight text and body-water figure of a body-composition screen. Fetching
 * fills the shared lists held in the mutable fields, and the getters read those cached lists
 * rather than querying again, so a fetch should run before them. Tissue share is derived as
 * whatever 100% leaves after fat, muscle and bone, floored at zero. List entries are built once
 * per instance and kept in a cache keyed by metric type.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.presentation.bodycomposition.presenter.PieChartItemMapper
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

/**
 * Dependencies are field-injected, so every lateinit property must be set before any method runs;
 * reading one earlier throws UninitializedPropertyAccessException.
 */
class BodyCompositionInteractor @Inject constructor() {

    @Inject
    lateinit var pieChartItemMapper: PieChartItemMapper

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var bodyCompositionListItemMapper: BodyCompositionListItemMapper

    @Inject
    lateinit var listItemFactory: BodyCompositionListItemFactory

    @Inject
    lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var definitionRepository: BodyMetricDefinitionRepository

    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * Filled only by getListItems and never cleared there, so entries built with empty labels stay
     * that way.
     */
    val listItemCache: HashMap<String, BodyCompositionListItem> = hashMapOf()
    val pendingItems = ArrayList<PieChartItem>()
    var definitions: List<BodyMetricDefinition> = emptyList()
    /**
     * Each fetchBodyMetrics call replaces these three lists whole rather than merging into them.
     */
    var bodyMetrics: List<BodyMetric> = emptyList()
    var compositionMetrics: List<BodyMetric> = emptyList()
    var tissueMetrics: List<BodyMetric> = emptyList()

    /**
     * Sums the converted values of the fat, muscle and bone metrics in the given list and reports
     * the rest of 100%. Example: 20, 40 and 5 leave 35, formatted as "35.0 %" with the default
     * locale's decimal separator.
     */
    internal suspend fun createTissueListItem(
        remainingMetrics: List<BodyMetric>,
        color: Int
    ): BodyCompositionListItem? {
        return try {
            val percentages = mutableListOf<Float>()
            remainingMetrics.forEach { metric ->
                if (metric.type in tissueKeys) {
                    percentages.add(bodyMetricUnitSystemConverter.getValue(metric))
                }
            }
            val tissue = getRemainingPercentage(percentages)
            // A total of 100 or more clamps to 0, so no tissue row is produced.
            if (tissue > 0) {
                val label = resourceRetriever.getString(R.string.body_composition_tissue)
                val percentageText = String.format(Locale.getDefault(), "%.1f %s", tissue, "%")
                BodyCompositionListItem("tissue", label, percentageText, color, false)
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Definitions load before metrics and the result is always true; repository failures escape as
     * exceptions rather than returning false.
     */
    internal suspend fun fetchBodyMetricsAndDefinitions(): Boolean {
        fetchBodyMetricDefinitions()
        fetchBodyMetrics()
        return true
    }

    private suspend fun fetchBodyMetricDefinitions() {
        definitions = getBodyMetricDefinitions(metricKeys)
    }

    suspend fun fetchBodyMetrics() {
        // Holds at most one metric per key, the latest one, and a key with no stored value is
        // simply absent.
        val bodyMetrics = getBodyMetrics(metricKeys)
        val compositionMetrics = mutableListOf<BodyMetric>()
        val tissueMetrics = mutableListOf<BodyMetric>()
        val allBodyMetrics = mutableListOf<BodyMetric>()
        bodyMetrics.forEach { metric ->
            val metricType = metric.type
            // Body water is counted as composition but not as tissue, and weight lands only in the
            // full list.
            if (metricType in bodyCompositionKeys) compositionMetrics.add(metric)
            if (metricType in tissueKeys) tissueMetrics.add(metric)
            allBodyMetrics.add(metric)
        }
        this@BodyCompositionInteractor.bodyMetrics = allBodyMetrics
        this@BodyCompositionInteractor.compositionMetrics = compositionMetrics
        this@BodyCompositionInteractor.tissueMetrics = tissueMetrics
    }

    private suspend fun getBodyMetricDefinitions(keys: List<String>): List<BodyMetricDefinition> {
        val definitions = mutableListOf<BodyMetricDefinition>()
        // Definitions are looked up one key at a time in metricKeys order, and types the
        // repository does not know are skipped.
        keys.forEach { key ->
            definitionRepository.getByType(key)?.let { definitions.add(it) }
        }
        return definitions
    }

    private suspend fun getBodyMetrics(keys: List<String>): List<BodyMetric> {
        val results = mutableListOf<BodyMetric>()
        keys.forEach { key ->
            bodyMetricRepository.findLatestByTypeForUser(key, userDetails.effectiveUserId)?.let { results.add(it) }
        }
        return results
    }

    suspend fun getLatestBodyWaterPercentage(): Float {
        // Reads the cached list, so it gives 0 both before a fetch and when no body-water value
        // exists.
        val metric = bodyMetrics.firstOrNull { it.type == "bodywater" } ?: return 0.0f
        return bodyMetricUnitSystemConverter.getValue(metric)
    }

    suspend fun getListItemsForBodyMetrics() =
        withContext(Dispatchers.IO, BodyCompositionInteractorGetListItemsForBodyMetricsClosure(this))

    suspend fun getPieChartItemsForBodyMetrics() =
        withContext(Dispatchers.IO, BodyCompositionInteractorGetPieChartItemsForBodyMetricsClosure(this))

    private fun getWeightMetric(): BodyMetric? {
        return bodyMetrics.firstOrNull { it.type == "weight" }
    }

    /**
     * Falls back in order: the formatted latest weight if it and its definition exist, then a dash
     * with the unit name for coaching users, then the weight stored on the user profile.
     */
    suspend fun getWeightText(): String {
        // The definition is read from the repository on each call, unlike the metric, which comes
        // from the cache.
        val weightDefinition = definitionRepository.getByType("weight")
        val weightMetric = getWeightMetric()
        return when {
            weightMetric != null && weightDefinition != null -> {
                bodyMetricValueUnitFormatter.formatValue(weightMetric, weightDefinition)
            }

            userDetails.hasCoachingFeatures() -> {
                " - ${resourceRetriever.getString(userDetails.weightUnit.nameResId)}"
            }

            else -> {
                val weight = userDetails.weight
                val value = weight.toDisplayString()
                value + " " + resourceRetriever.getString(weight.unit.nameResId)
            }
        }
    }

    suspend fun updateData() = withContext(Dispatchers.IO, BodyCompositionInteractorUpdateDataClosure(this))

    /**
     * Returns an empty string until definitions are fetched or when the key has no definition.
     */
    private fun getDefinitionLabel(key: String): String =
        definitions.firstOrNull { it.type == key }?.name ?: ""

    internal fun getListItems(): HashMap<String, BodyCompositionListItem> {
        // Labels are taken only when the cache is first filled, so calling this before the
        // definitions load fixes empty labels into the cached items.
        if (listItemCache.isEmpty()) {
            val fatListItem = BodyCompositionListItemFactory.create(
                resourceRetriever.getColor(R.color.fat),
                "fat",
                getDefinitionLabel("fat")
            )
            val muscleListItem = BodyCompositionListItemFactory.create(
                resourceRetriever.getColor(R.color.muscle),
                "muscle_perc",
                getDefinitionLabel("muscle_perc")
            )
            val boneListItem = BodyCompositionListItemFactory.create(
                resourceRetriever.getColor(R.color.bonemass_percent),
                "bonemass_percent",
                getDefinitionLabel("bonemass_percent")
            )
            val waterListItem = BodyCompositionListItemFactory.create(
                resourceRetriever.getColor(R.color.bodywater),
                "bodywater",
                getDefinitionLabel("bodywater")
            )
            listItemCache.put("fat", fatListItem)
            listItemCache.put("muscle_perc", muscleListItem)
            listItemCache.put("bonemass_percent", boneListItem)
            listItemCache.put("bodywater", waterListItem)
        }
        return listItemCache
    }

    companion object {
        /**
         * Order sets the fetch order; bodyCompositionKeys becomes fat, muscle_perc,
         * bonemass_percent and bodywater.
         */
        val metricKeys = listOf("weight", "fat", "muscle_perc", "bonemass_percent", "bodywater")
        val tissueKeys = listOf("fat", "muscle_perc", "bonemass_percent")
        val bodyCompositionKeys = tissueKeys + listOf("bodywater")

        // Whatever is left of 100% after subtracting the given parts, never below zero.
        internal fun getRemainingPercentage(perc: List<Number>): Float {
            var totalPercentage = 100f
            perc.forEach { totalPercentage -= it.toFloat() }
            // Example: parts of 30, 50 and 25 leave -5, which is returned as 0.
            return if (totalPercentage < 0) 0f else totalPercentage
        }
    }
}
