/*
 * Turns the JSON text of a scanned QR code into stored workout activities and body metrics.
 * handleJsonQrContent parses the text with Moshi into a QrContentJsonModel and picks a path from
 * its p field. When p is 1, body metrics are built and returned to the caller without being
 * stored. For any other value, activities are mapped and inserted, and then body metrics are
 * built, tracked in analytics and inserted, and the counts are returned. The contentType field is
 * reset at the start of each scan and filled while body metrics are built, and any exception ends
 * in an empty result.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.scanner.model.QrCodeContentActivityJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.model.QrJsonScanResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * All collaborators arrive through field injection, so using any of them before the injector has
 * run throws an uninitialized-property exception.
 */
@StabilityInferred(parameters = 0)
class JsonQrContentInteractor @Inject constructor() {

    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricFactory: BodyMetricFactory
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter
    @Inject lateinit var speedUnit: SpeedUnit
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Holds the typ of the first body metric read in the current scan, and stays null when the
     * scan has none; it is reported back only on the insert path.
     */
    private var contentType: String? = null

    /**
     * The caller has no other signal of failure: every exception is logged and turned into a
     * result with null content and zero counts.
     */
    suspend fun handleJsonQrContent(json: String): QrJsonScanResult {
        contentType = null // reset
        return try {
            // A new Moshi instance is built on every call, with the reflection-based Kotlin
            // adapter placed last.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter = moshi.adapter(QrContentJsonModel::class.java)
            val qrContentJsonModel: QrContentJsonModel? = jsonAdapter.fromJson(json)
            // A null parse result fails this check and falls into the else branch, where the
            // non-null assertion throws and the catch below handles it.
            if (qrContentJsonModel?.p == 1) {
                handleBodyScanMeasurement(qrContentJsonModel)
            } else {
                insertScannedContent(qrContentJsonModel!!)
            }
        } catch (e: Exception) {
            Logger.recordException(e)
            QrJsonScanResult(null, 0, null, 0)
        }
    }


    /**
     * Activities are inserted first and body metrics second, and contentType is read only after
     * insertBodymetrics has filled it.
     */
    private suspend fun insertScannedContent(content: QrContentJsonModel): QrJsonScanResult {
        val numberOfActivities: Int = insertActivities(content)
        val numberOfBodymetrics: Int = insertBodymetrics(content)
        return QrJsonScanResult(
            contentType,
            numberOfActivities,
            null,
            numberOfBodymetrics
        )
    }

    private suspend fun insertActivities(content: QrContentJsonModel): Int {
        val activityJsonModels = content.a
        val activities = mutableListOf<Activity>()
        if (activityJsonModels?.isNotEmpty() == true) {
            val userId = userDetails.effectiveUserId
            val dayNow = Timestamp.now()
            // The next free order slot for the user on the current day becomes the first position
            // given to the scanned activities.
            var order: Int = activityRepository.findNextOrderForDayAsync(userId, dayNow)
            activities.addAll(mapJsonToActivities(ArrayList(activityJsonModels), order))
        }

        // This runs even when a is null or empty, in which case an empty list is passed to
        // InsertActivities.
        return InsertActivities(activities).executeSuspend()
    }

    private suspend fun insertBodymetrics(content: QrContentJsonModel): Int {
        val bodymetrics = getBodyMetricsFromJson(content)

        // One analytics event is sent per metric, naming its type and the fixed source
        // "qr_scanner", before any of them are inserted.
        bodymetrics.forEach {
            val builder = AnalyticsParameterBuilder()
            builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, it.type)
            builder.addParameter(
                AnalyticsParameterEvent.SOURCE,
                "qr_scanner"
            )
            analyticsInteractor.trackActionWithBuilder(
                AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT,
                builder
            )
        }

        return bodyMetricDataMapper.insert(bodymetrics)
    }

    /**
     * Entries without an id are skipped. For example, with order 3 and entries [id, no id, id],
     * the two activities get positions 3 and 4.
     */
    private suspend fun mapJsonToActivities(
        activityJsonModels: ArrayList<QrCodeContentActivityJsonModel>,
        order: Int
    ): List<Activity> {
        val activities = mutableListOf<Activity>()
        // Only entries with an id take up an order position.
        var nextIndex = order

        activityJsonModels.forEach { activityJson ->
            if (activityJson.id != null) {
                // A remote id with no matching definition makes this assertion throw, which aborts
                // the whole scan through the catch in handleJsonQrContent.
                val activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(
                    activityJson.id!!
                )!!
                var duration: Duration = Duration(
                    0L,
                    TimeUnit.SECONDS
                )
                var calories = 0
                val index = nextIndex
                var speed: Speed = Speed(
                    0f,
                    speedUnit
                )
                var distance: Distance = Distance(
                    0f, userDetails.distanceUnit
                )
                var strengthSets: ArrayList<TordeZa> = ArrayList()
                var setType: SetType = SetType.REPS

                if (activityJson.dur != null) {
                    val durationInSeconds = activityJson.dur!!
                    duration = Duration(
                        durationInSeconds.toLong(),
                        TimeUnit.SECONDS
                    )
                }

                // A missing calorie value is stored as 0.
                calories = activityJson.cal ?: 0

                if (activityJson.dis != null) {
                    val distanceValue = activityJson.dis!!
                    val dUnit: DistanceUnit
                    // Only the exact string "mi" selects miles, and a null or any other unit
                    // string is treated as kilometres.
                    if (activityJson.dis_u != null && activityJson.dis_u == "mi") {
                        dUnit = DistanceUnit.MILES
                    } else {
                        dUnit = DistanceUnit.KM
                    }
                    var convertedDistance = distanceValue
                    // No conversion happens when the scanned unit already matches the user's
                    // preferred unit.
                    if (dUnit != userDetails.distanceUnit) {
                        if (dUnit == DistanceUnit.KM) {
                            convertedDistance = DistanceConverter.kilometersToMiles(distanceValue)
                        } else if (dUnit == DistanceUnit.MILES) {
                            // Miles are converted to kilometres with the factor 1.60934 on the
                            // absolute value, so 3 mi becomes about 4.83 and a negative input
                            // loses its sign. The converted number is stored under the user's
                            // distance unit below.
                            convertedDistance = abs(distanceValue) * 1.60934f
                        }
                    }

                    // Whatever branch ran above, the value is labelled with the user's distance
                    // unit.
                    distance = Distance(convertedDistance, userDetails.distanceUnit)
                    // Speed is distance per hour: 10 over 1800 seconds gives 10 / 0.5 = 20. When
                    // dur is missing or zero the speed stays 0.
                    if (duration.totalSeconds > 0) {
                        speed = Speed(
                            distance.value / (duration.totalSeconds / 3600f),
                            speedUnit
                        )
                    }
                }

                if (activityJson.sts != null) {
                    val stsLabels = activityJson.sts!!
                    var wUnit: WeightUnit = WeightUnit.KG
                    strengthSets = ArrayList()
                    // Any sts_t of 1 or more switches every set of this activity to timed sets,
                    // and null or values below 1 keep REPS.
                    if (activityJson.sts_t != null && activityJson.sts_t!! >= 1) {
                        setType = SetType.SECONDS
                    }

                    // Weights are in kilograms unless wei_u is exactly "lbs".
                    if (activityJson.wei_u != null && activityJson.wei_u == "lbs") {
                        wUnit = WeightUnit.LBS
                    }

                    // Weights pair with sets by position: sts [10, 8, 6] with wei [50, 55] gives
                    // the third set a weight of 0, and extra weights are ignored.
                    stsLabels.forEachIndexed { index, rep ->
                        var weight = Weight(0f, wUnit)
                        if (activityJson.wei != null && index < activityJson.wei!!.size) {
                            weight = Weight(
                                activityJson.wei!![index].toFloat(),
                                wUnit
                            )
                        }

                        // Each weight is converted to the user's preferred unit after it is read,
                        // so a missing weight becomes a converted zero.
                        weight = userDetails.convertToPreferredUnit(weight)
                        strengthSets.add(TordeZa(rep, weight, setType, 30))
                    }
                }


                activities.add(
                    activityFactory.createActivity(
                        activityJson.id!!,
                        duration,
                        calories,
                        speed,
                        distance,
                        index,
                        strengthSets,
                        setType,
                        activityDefinition,
                        false
                    )
                )
                // The counter moves only after an activity has been added, so skipped entries
                // leave no gap in the positions.
                nextIndex++
            }
        }
        return activities
    }

    /**
     * Used by both paths. A null b yields an empty list, and each metric keeps its typ unchanged.
     */
    private suspend fun getBodyMetricsFromJson(content: QrContentJsonModel): List<BodyMetric> {
        val bodyMetrics = mutableListOf<BodyMetric>()
        content.b?.let {
            it.forEach {
                // Only the first metric sets contentType, so later entries of other types do not
                // change the reported type.
                if (contentType == null) {
                    contentType = it.typ
                }

                val type = it.typ
                var value = it.`val`
                if (it.val_u != null) {
                    // With no val_u the value is taken as already being in the user's unit system.
                    value = bodyMetricUnitSystemConverter.convertToUserUnit(value, it.val_u!!)
                }

                // Every metric is timestamped with the moment of the scan, not with any time
                // carried in the JSON.
                bodyMetrics.add(
                    bodyMetricFactory.create(
                        type,
                        value,
                        Timestamp.now(),
                        true
                    )
                )
            }
        }

        return bodyMetrics!!
    }

    /**
     * Unlike the insert path, nothing is stored or tracked here, contentType is not reported, and
     * both counts are 0, so saving the returned metrics is left to the caller.
     */
    private suspend fun handleBodyScanMeasurement(content: QrContentJsonModel): QrJsonScanResult {
        val bodyMetrics: List<BodyMetric> = getBodyMetricsFromJson(content)

        return QrJsonScanResult(
            null,
            0,
            bodyMetrics,
            0
        )
    }
}
