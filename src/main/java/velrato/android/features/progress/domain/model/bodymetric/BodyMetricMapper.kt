/*
 * Converts a BodyMetric to and from cursor rows, API JSON models and request bodies, and turns
 * metrics into graph entries. Cursor rows are read with timestamps already in milliseconds. JSON
 * timestamps are wrapped with TimeUnit.SECONDS, and request timestamps are divided by 1000. Only
 * the graph methods convert values between unit systems; every other mapping carries the value
 * over in the unit it was logged in.
 */
package velrato.android.features.progress.domain.model.bodymetric

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.user.User
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.presentation.widget.graph.GraphEntry
import velrato.android.features.progress.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel
import velrato.android.features.progress.domain.api.bodymetric.requestbody.BodyMetricRequestBody
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Maps body metrics from database rows and API models, and to request bodies and graph entries.
 * The API gives timestamps in seconds; the database keeps milliseconds.
 */
class BodyMetricMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<BodyMetric>,
    Mapper.JsonModelMapper<BodyMetricJsonModel, BodyMetric> {

    /**
     * Only the graph methods use this, to show each value in the user's unit system.
     */
    @Inject
    lateinit var unitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * The remote id is read as text and parsed, so an empty or non-numeric column gives null,
     * which means not synced. A null type column throws, while a null unit becomes an empty
     * string.
     */
    override fun fromCursor(cursor: Cursor): BodyMetric = BodyMetric(
        localId = CursorHelper.getLong(cursor, BodyMetricTable.idColumn),
        remoteId = CursorHelper.getString(cursor, BodyMetricTable.metricIdColumn)?.toLongOrNull(),
        userId = CursorHelper.getInt(cursor, BodyMetricTable.userIdColumn),
        type = CursorHelper.getString(cursor, BodyMetricTable.typeColumn)!!,
        value = CursorHelper.getFloat(cursor, BodyMetricTable.valueColumn),
        unit = CursorHelper.getString(cursor, BodyMetricTable.unitColumn).orEmpty(),
        timestamp = Timestamp.fromMillis(CursorHelper.getLong(cursor, BodyMetricTable.timestampColumn)),
        modified = Timestamp.fromMillis(CursorHelper.getLong(cursor, BodyMetricTable.modifiedColumn)),
        isDeleted = CursorHelper.getBoolean(cursor, BodyMetricTable.deletedColumn),
        manual = CursorHelper.getBoolean(cursor, BodyMetricTable.manualColumn),
    )

    /**
     * localId stays null until the metric is stored, and manual is always false for server data. A
     * metric counts as deleted only when the flag is exactly 1, so a flag of 2 reads as not
     * deleted.
     */
    override fun fromJsonModel(jsonModel: BodyMetricJsonModel): BodyMetric = BodyMetric(
        localId = null,
        remoteId = jsonModel.id,
        userId = jsonModel.user_id.toInt(),
        type = jsonModel.type,
        value = jsonModel.value,
        unit = jsonModel.unit,
        timestamp = Timestamp(jsonModel.timestamp, TimeUnit.SECONDS),
        modified = Timestamp(jsonModel.timestamp_edit, TimeUnit.SECONDS),
        isDeleted = jsonModel.deleted == 1,
        manual = false,
    )

    /**
     * Maps one by one and keeps the input's order and size.
     */
    override fun fromJsonModels(jsonModels: List<BodyMetricJsonModel>): List<BodyMetric> =
        jsonModels.map { fromJsonModel(it) }

    /**
     * The timestamp is sent in whole seconds with the remainder dropped, so 90500 ms goes out as
     * 90. An empty unit is sent as null, and the value is sent as its text form, so 72.5f becomes
     * "72.5".
     */
    fun toRequestBody(bodyMetric: BodyMetric): BodyMetricRequestBody = BodyMetricRequestBody(
        user_id = bodyMetric.userId.toLong(),
        timestamp = bodyMetric.timestamp.timeInMillis / 1000,
        type = bodyMetric.type,
        unit = bodyMetric.unit.ifEmpty { null },
        value = bodyMetric.value.toString(),
        manual = bodyMetric.manual,
    )

    /** The user's profile height as a height metric of today, in the unit it is kept in. */
    fun fromUserHeight(user: User): BodyMetric = BodyMetric(
        localId = null,
        remoteId = null,
        userId = user.id.toInt(),
        type = "height",
        value = user.height.value.toFloat(),
        unit = user.height.unit.initial,
        timestamp = Timestamp.now(),
        modified = Timestamp.now(),
        isDeleted = false,
        manual = true,
    )

    /** One graph entry per metric, its value shown in the user's unit system. */
    fun toGraphEntries(metrics: List<BodyMetric>, definition: BodyMetricDefinition): List<GraphEntry> =
        metrics.map { GraphEntry(unitSystemConverter.convertValue(it, definition), it.timestamp) }

    /** The entries of the metrics with one entry a day: the day's latest value (the set keeps the first one given). */
    fun toGraphDayEntries(metrics: List<BodyMetric>, definition: BodyMetricDefinition): GraphDayEntries =
        GraphDayEntries().apply {
            // The graph's increment comes from the definition, not from the metrics.
            increment = definition.increment
            // sortedByDescending returns a new list, so the caller's list keeps its order. For
            // example, with metrics at 9:00 and 18:00 on one day, the 18:00 value is the one kept.
            sortedEntries.addAll(toGraphEntries(metrics.sortedByDescending { it.timestamp.timeInMillis }, definition))
        }
}
