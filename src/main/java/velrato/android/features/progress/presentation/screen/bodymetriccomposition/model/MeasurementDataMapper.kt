package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MeasurementDataMapper @Inject constructor() {

    /**
     * Field-injected, so it must be set before either create method runs or access throws.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Creates list of [MeasurementCardData] Objects.
     *
     * @param latestMetrics All the metrics represented in cards
     * @param metricAvailability Map of all metrics with value indicating whether they are available to given flavor
     * @param weightKey Key of the metric whose unit determines the weight unit.
     * @param bodyPartsList List of pairs corresponding to metric key and body part.
     * @param weightOverride Optional weight unit which is to be used as a string in measurement cards.
    */
    fun createMeasurementCards(
        latestMetrics: List<BodyMetric?>,
        metricAvailability: Map<String, Boolean>,
        weightKey: String,
        bodyPartsList: List<Pair<String, MeasurementBodyPart>>,
        weightOverride: String?
    ): ArrayList<MeasurementCardData> {
        // Nullable entries in latestMetrics are skipped by the safe call; if several share
        // weightKey, the first one wins.
        val weightMetric = latestMetrics.find { it?.type == weightKey }
        // An unknown or missing weight unit initial falls back to KG, so cards always get a unit
        // string even when no weight metric is present.
        val weightUnit = weightMetric?.unit?.let { unit ->
            WeightUnit.entries.find { it.initial == unit }
        } ?: WeightUnit.KG

        return arrayListOf<MeasurementCardData>().apply {
            // One card per entry in bodyPartsList, in that order; a key with no matching metric
            // still yields a card with a null value.
            bodyPartsList.forEach { bodyPart ->
                val metricKey = bodyPart.first
                val bodyPartString = bodyPart.second.titleResId

                val metricValue = latestMetrics.find { it?.type == metricKey }?.value
                // A non-null weightOverride replaces the resolved unit name on every card, not
                // just the weight card.
                val overrideWeightValue = weightOverride
                    ?: resourceRetriever.getString(weightUnit.nameResId)
                val title = resourceRetriever.getString(bodyPartString).uppercase()

                add(
                    MeasurementCardData(
                        value = metricValue,
                        valueUnit = overrideWeightValue,
                        name = title,
                        bodyPart = bodyPart.second,
                        metricType = metricKey,
                        isVisible = metricAvailability[metricKey] ?: false
                    )
                )
            }
        }
    }

    /**
     * Creates card data for the given metric titles.
     *
     * @param latestMetrics All the metrics represented in cards
     * @param metricAvailability Map of all metrics with value indicating whether they are available to given flavor
     * @param titleList List of pairs corresponding to metric key and card title string resource.
     * @param unit Unit to be displayed in the card
     */
    fun createCardsForTitles(
        latestMetrics: List<BodyMetric?>,
        metricAvailability: Map<String, Boolean>,
        titleList: List<Pair<String, Int>>,
        unit: String
    ): ArrayList<MeasurementCardData> {

        return arrayListOf<MeasurementCardData>().apply {
            // Every card here shares the same unit string, unlike createMeasurementCards, which
            // derives it from the weight metric.
            titleList.forEach { title ->
                val metricKey = title.first

                val metricValue = latestMetrics.find { it?.type == metricKey }?.value
                val titleString = resourceRetriever.getString(title.second).uppercase()
                // Only the title resource R.string.total marks a card as TOTAL; every other title
                // gets no body part.
                val part = if (title.second == R.string.total) MeasurementBodyPart.TOTAL else null
                add(
                    MeasurementCardData(
                        value = metricValue,
                        valueUnit = unit,
                        name = titleString,
                        bodyPart = part,
                        metricType = metricKey,
                        isVisible = metricAvailability[metricKey] ?: false
                    )
                )
            }
        }
    }

}
