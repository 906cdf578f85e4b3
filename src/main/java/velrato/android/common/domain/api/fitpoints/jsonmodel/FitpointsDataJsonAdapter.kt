/*
 * Reads and writes FitpointsData as JSON for Moshi. fromJson walks the object once, matching keys
 * by their index in options, and gathers every problem into errors instead of stopping at the
 * first. It then throws one JsonDataException that lists them all, so a payload missing two fields
 * reports both. toJson writes all five keys in a fixed order. The three delegate adapters are
 * resolved once, from the Moshi instance, when the adapter is constructed.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FitpointsDataJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<FitpointsData>() {
    /**
     * The order of names here sets the indices that selectName returns: 0 for
     * training_session_guid up to 4 for formula_parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_session_guid", "perform_date", "user_id", "fitpoints", "formula_parameters")

    /**
     * Shared by both string fields, training_session_guid and perform_date.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "training_session_guid",
        )
    /**
     * Shared by user_id and fitpoints, even though it is requested under the user_id name.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet<Annotation>(),
            "user_id",
        )
    /**
     * Typed nullable to match the optional formula_parameters property, and its result is stored
     * below without a null check.
     */
    private val nullableFormulaParametersAdapter: JsonAdapter<FormulaParameters?> =
        moshi.adapter(
            FormulaParameters::class.java,
            emptySet<Annotation>(),
            "formula_parameters",
        )

    override fun fromJson(reader: JsonReader): FitpointsData? {
        // Each error helper returns the set that replaces errors, so reading goes on past a bad
        // field.
        var errors: Set<Any> = emptySet()
        reader.beginObject()
        var training_session_guid: String? = null
        var perform_date: String? = null
        var user_id: Int? = null
        var fitpoints: Int? = null
        var formula_parameters: FormulaParameters? = null
        // Fields that held an explicit null are not reported again as missing
        var trainingSessionGuidWasNull = false
        var performDateWasNull = false
        var userIdWasNull = false
        var fitpointsWasNull = false
        // -1 means formula_parameters was absent and takes its default
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit JSON null is logged through addJsonReadError and the field stays
                    // unset.
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "training_session_guid",
                            "training_session_guid",
                            reader,
                            errors,
                        )
                        trainingSessionGuidWasNull = true
                    } else {
                        training_session_guid = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "perform_date",
                            "perform_date",
                            reader,
                            errors,
                        )
                        performDateWasNull = true
                    } else {
                        perform_date = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "user_id",
                            "user_id",
                            reader,
                            errors,
                        )
                        userIdWasNull = true
                    } else {
                        user_id = value
                    }
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("fitpoints", "fitpoints", reader, errors)
                        fitpointsWasNull = true
                    } else {
                        fitpoints = value
                    }
                }
                4 -> {
                    // Seeing the key, even with a null value, changes mask, so the construction
                    // below passes the value read instead of using the default.
                    formula_parameters = nullableFormulaParametersAdapter.fromJson(reader)
                    mask = -17
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON entirely get a parse error here. For example, a body with
        // only user_id and fitpoints produces two errors, one for each missing string field.
        if (!trainingSessionGuidWasNull && training_session_guid == null) errors = ClusterCallbackDispatcher.addJsonParseError(
            "training_session_guid",
            "training_session_guid",
            reader,
            errors,
        )
        if (!performDateWasNull && perform_date == null) errors = ClusterCallbackDispatcher.addJsonParseError("perform_date", "perform_date", reader, errors)
        if (!userIdWasNull && user_id == null) errors = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, errors)
        if (!fitpointsWasNull && fitpoints == null) errors = ClusterCallbackDispatcher.addJsonParseError("fitpoints", "fitpoints", reader, errors)
        // All collected messages are joined one per line into a single exception, so no partly
        // filled object is returned.
        if (errors.size != 0) throw JsonDataException(
            errors.joinToString(separator = "\n"),
        )

        // For example, "formula_parameters": null sets mask to -17 and passes null explicitly,
        // while leaving the key out keeps mask at -1 and uses the constructor default. The !!
        // operators cannot fail here, because any required field still null has already added an
        // error.
        return if (mask == -17) {
            FitpointsData(
                training_session_guid = training_session_guid!!,
                perform_date = perform_date!!,
                user_id = user_id!!,
                fitpoints = fitpoints!!,
                formula_parameters = formula_parameters,
            )
        } else {
            FitpointsData(
                training_session_guid = training_session_guid!!,
                perform_date = perform_date!!,
                user_id = user_id!!,
                fitpoints = fitpoints!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FitpointsData?) {
        // A null value is rejected outright; writing a nullable value needs the nullSafe wrapper
        // that the message names.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_session_guid")
        stringAdapter.toJson(writer, value_.training_session_guid)
        writer.name("perform_date")
        stringAdapter.toJson(writer, value_.perform_date)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("fitpoints")
        intAdapter.toJson(writer, value_.fitpoints)
        // Written on every call, unlike reading, where the key may be absent.
        writer.name("formula_parameters")
        nullableFormulaParametersAdapter.toJson(writer, value_.formula_parameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FitpointsData)"
}
