/*
 * Converts body metric definitions between three forms: API JSON models, database cursor rows, and
 * ContentValues for writing rows. JSON parsing and cursor reading both turn the stored unit type
 * number into a UnitType by array index. An unknown number surfaces as InvalidJsonModelException
 * or InvalidCursorException respectively. The interface overrides delegate to parseJsonModel and
 * definitionToValues, and fromJsonModels drops entries that fail parsing instead of failing the
 * batch. Booleans travel as 1 or 0 in both JSON and the table.
 */
package velrato.android.features.progress.domain.model.bodymetricdefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyMetricDefinitionMapper @Inject constructor() : Mapper.CursorMapper<BodyMetricDefinition>,
    Mapper.JsonModelMapper<BodyMetricDefinitionJsonModel, BodyMetricDefinition>, Mapper.ContentValuesMapper<BodyMetricDefinition> {

    /**
     * Missing unit labels become empty strings and a missing default or min becomes 0, so these
     * fields of the result are never null.
     */
    fun parseJsonModel(jsonModel: BodyMetricDefinitionJsonModel): BodyMetricDefinition {
        try {
            val unitTypeId = jsonModel.unit_type
            val unitType: BodyMetricDefinition.UnitType
            // An index past the four entries, or a negative one, throws from the array; for
            // example, unit_type 4 becomes UnsupportedUnitType and then InvalidJsonModelException.
            unitType = try {
                BodyMetricDefinition.UnitType.values()[unitTypeId]
            } catch (e: IndexOutOfBoundsException) {
                throw BodyMetricDefinition.UnitType.UnsupportedUnitType("No support for unit type : $unitTypeId")
            }

            return BodyMetricDefinition(
                jsonModel.type,
                jsonModel.name,
                unitType,
                jsonModel.unit_metric ?: "",
                jsonModel.unit_imperial ?: "",
                jsonModel.order,
                jsonModel.default_value ?: 0f,
                jsonModel.min ?: 0f,
                jsonModel.max,
                Increment.fromValue(jsonModel.increment),
                jsonModel.pro_only == 1,
                jsonModel.read_only == 1
            )
        } catch (e: BodyMetricDefinition.UnitType.UnsupportedUnitType) {
            throw InvalidJsonModelException(e)
        }

    }

    /**
     * Writes the unit type as its number and the flags as 1 or 0, the same encoding fromCursor
     * reads back. The increment is written even for duration metrics, whose stored value
     * fromCursor ignores.
     */
    fun definitionToValues(bodyMetricDefinition: BodyMetricDefinition): ContentValues {
        val values = ContentValues()
        values.put(BodyMetricDefinitionTable.typeColumn, bodyMetricDefinition.type)
        values.put(BodyMetricDefinitionTable.nameColumn, bodyMetricDefinition.name)
        values.put(BodyMetricDefinitionTable.unitTypeColumn, bodyMetricDefinition.unitType.value)
        values.put(BodyMetricDefinitionTable.unitMetricColumn, bodyMetricDefinition.unitMetric)
        values.put(BodyMetricDefinitionTable.unitImperialColumn, bodyMetricDefinition.unitImperial)
        values.put(BodyMetricDefinitionTable.ordColumn, bodyMetricDefinition.order)
        values.put(BodyMetricDefinitionTable.defaultValueColumn, bodyMetricDefinition.defaultValue)
        values.put(BodyMetricDefinitionTable.minColumn, bodyMetricDefinition.min)
        values.put(BodyMetricDefinitionTable.maxColumn, bodyMetricDefinition.max)
        values.put(BodyMetricDefinitionTable.incrementColumn, bodyMetricDefinition.increment.value)
        values.put(BodyMetricDefinitionTable.proOnlyColumn, if (bodyMetricDefinition.proOnly) 1 else 0)
        values.put(BodyMetricDefinitionTable.readOnlyColumn, if (bodyMetricDefinition.readOnly) 1 else 0)
        return values
    }

    /**
     * Reads the unit type before the other columns so the increment can depend on it.
     */
    @Throws(InvalidCursorException::class)
    override fun fromCursor(cursor: Cursor): BodyMetricDefinition {
        try {
            val unitTypeId = CursorHelper.getInt(cursor, BodyMetricDefinitionTable.unitTypeColumn)
            val unitType: BodyMetricDefinition.UnitType
            unitType = try {
                BodyMetricDefinition.UnitType.values()[unitTypeId]
            } catch (e: IndexOutOfBoundsException) {
                throw BodyMetricDefinition.UnitType.UnsupportedUnitType("No support for unit type : $unitTypeId")
            }

            // Duration metrics use a fixed increment instead of the stored one
            val increment: Increment
            increment = if (unitType === BodyMetricDefinition.UnitType.DURATION) {
                Increment.fromValue(0.01f)
            } else {
                val incrementDbValue = CursorHelper.getFloat(cursor, BodyMetricDefinitionTable.incrementColumn)
                Increment.fromValue(incrementDbValue)
            }

            // A null type or name fails the !! check with NullPointerException, which the catch
            // below does not turn into InvalidCursorException; null unit labels become empty
            // strings.
            return BodyMetricDefinition(
                CursorHelper.getString(cursor, BodyMetricDefinitionTable.typeColumn)!!,
                CursorHelper.getString(cursor, BodyMetricDefinitionTable.nameColumn)!!,
                unitType,
                CursorHelper.getString(cursor, BodyMetricDefinitionTable.unitMetricColumn) ?: "",
                CursorHelper.getString(cursor, BodyMetricDefinitionTable.unitImperialColumn) ?: "",
                CursorHelper.getInt(cursor, BodyMetricDefinitionTable.ordColumn),
                CursorHelper.getFloat(cursor, BodyMetricDefinitionTable.defaultValueColumn),
                CursorHelper.getFloat(cursor, BodyMetricDefinitionTable.minColumn),
                CursorHelper.getFloat(cursor, BodyMetricDefinitionTable.maxColumn),
                increment,
                CursorHelper.getBoolean(cursor, BodyMetricDefinitionTable.proOnlyColumn),
                CursorHelper.getBoolean(cursor, BodyMetricDefinitionTable.readOnlyColumn)
            )
        } catch (e: BodyMetricDefinition.UnitType.UnsupportedUnitType) {
            // Only an unknown unit type reaches here; it is printed and rethrown wrapped, so
            // callers see a single cursor failure type.
            e.printStackTrace()
            throw InvalidCursorException(e)
        }

    }

    override fun fromJsonModel(model: BodyMetricDefinitionJsonModel): BodyMetricDefinition {
        return parseJsonModel(model)
    }

    /**
     * Keeps the input order and skips each model whose parsing throws InvalidJsonModelException,
     * after recording it; for example, three models with one unknown unit type give a list of two.
     * Any other exception aborts the whole call.
     */
    override fun fromJsonModels(jsonModels: List<BodyMetricDefinitionJsonModel>): List<BodyMetricDefinition> {
        val bodyMetricDefinitions = ArrayList<BodyMetricDefinition>()
        for (jsonModel in jsonModels) {
            var createdObject: BodyMetricDefinition? = null
            try {
                createdObject = parseJsonModel(jsonModel)
            } catch (e: InvalidJsonModelException) {
                Logger.recordException(e)
            }

            if (createdObject != null) {
                bodyMetricDefinitions.add(createdObject)
            }
        }
        return bodyMetricDefinitions
    }

    override fun toContentValues(source: BodyMetricDefinition): ContentValues {
        return definitionToValues(source)
    }
}
