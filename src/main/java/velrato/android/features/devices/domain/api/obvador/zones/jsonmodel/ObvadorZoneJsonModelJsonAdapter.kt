/*
 * Converts one zone entry between JSON and ObvadorZoneJsonModel, covering two strings, two
 * booleans, a long and an int. fromJson makes a single pass over the keys, keeping each value in a
 * nullable local and each read problem in a set. Once the object is closed it adds entries for
 * keys never seen, then throws one JsonDataException if the set is not empty, or else builds the
 * model. toJson emits the six keys in declaration order.
 */
package velrato.android.features.devices.domain.api.obvador.zones.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [ObvadorZoneJsonModel]; collects all null or missing fields before failing.
 */
public class ObvadorZoneJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObvadorZoneJsonModel>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
		"zone_id",
		"name",
		"active",
		"club_id",
		"default_zone",
		"connected_clients")

    /**
     * One string adapter serves both zone_id and name, just as booleanAdapter below serves both
     * active and default_zone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zone_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "club_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "connected_clients")

    override fun fromJson(reader: JsonReader): ObvadorZoneJsonModel? {
        // Collected error messages; nothing is thrown until every key has been read and the absent
        // ones checked.
        var currentExceptions: Set<String> = emptySet()
        reader.beginObject()
        var zone_id: String? = null
        // Each Parsed flag turns true only when its key was present with a null result, which
        // keeps that key out of the missing-key checks after endObject.
        var zone_idParsed = false
        var name: String? = null
        var nameParsed = false
        var active: Boolean? = null
        var activeParsed = false
        var club_id: Long? = null
        var club_idParsed = false
        var default_zone: Boolean? = null
        var default_zoneParsed = false
        var connected_clients: Int? = null
        var connected_clientsParsed = false

        // A repeated key keeps its last value, but an error recorded for an earlier null
        // occurrence stays in the set and still causes the throw.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
					reader.skipName()
					// Keys outside the six options are skipped together with their value rather
					// than failing the read.
					reader.skipValue()
                }

				0 -> {
					zone_id =
							stringAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"zone_id",
									"zone_id", reader, currentExceptions)
								zone_idParsed = true
								null
							}
				}

				1 -> {
					name =
							stringAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"name",
									"name", reader, currentExceptions)
								nameParsed = true
								null
							}
				}

				2 -> {
					active =
							booleanAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"active",
									"active", reader, currentExceptions)
								activeParsed = true
								null
							}
				}

				3 -> {
					club_id =
							longAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"club_id",
									"club_id", reader, currentExceptions)
								club_idParsed = true
								null
							}
				}

				4 -> {
					default_zone =
							booleanAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"default_zone",
									"default_zone", reader, currentExceptions)
								default_zoneParsed = true
								null
							}
				}

				5 -> {
					connected_clients =
							intAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"connected_clients",
									"connected_clients", reader, currentExceptions)
								connected_clientsParsed = true
								null
							}
				}
			}
        }

        // Absent keys can only be known once the loop has consumed the whole object, so the checks
        // below follow endObject.
        reader.endObject()
		// Example: {"zone_id":"a","name":null,"active":true,"club_id":7,"default_zone":false} sets
		// nameParsed through the read-error path, so name is passed over here. connected_clients
		// was never seen, so the last check adds an entry for it and the thrown message holds two
		// lines.
		if (!zone_idParsed && zone_id == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("zone_id",
					"zone_id", reader, currentExceptions)
		}

		if (!nameParsed && name == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("name",
					"name", reader, currentExceptions)
		}

		if (!activeParsed && active == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("active",
					"active", reader, currentExceptions)
		}

		if (!club_idParsed && club_id == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("club_id",
					"club_id", reader, currentExceptions)
		}

		if (!default_zoneParsed && default_zone == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("default_zone",
					"default_zone", reader, currentExceptions)
		}

		if (!connected_clientsParsed && connected_clients == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("connected_clients",
					"connected_clients", reader, currentExceptions)
		}

		// All collected messages are joined with newlines, so one exception reports every problem
		// found in the object.
		if (currentExceptions.isNotEmpty()) {
			throw JsonDataException(currentExceptions.joinToString("\n"))
			}

			// The non-null assertions rely on each null local having already put an entry into the
			// error set.
			return ObvadorZoneJsonModel(
					zone_id = zone_id!!,
					name = name!!,
					active = active!!,
					club_id = club_id!!,
					default_zone = default_zone!!,
					connected_clients = connected_clients!!
					)
    }

    /**
     * A null value is rejected with an exception; otherwise all six fields are written, none
     * omitted.
     */
    override fun toJson(writer: JsonWriter, value: ObvadorZoneJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
		writer.name("zone_id")
		stringAdapter.toJson(writer, value.zone_id)

		writer.name("name")
		stringAdapter.toJson(writer, value.name)

		writer.name("active")
		booleanAdapter.toJson(writer, value.active)

		writer.name("club_id")
		longAdapter.toJson(writer, value.club_id)

		writer.name("default_zone")
		booleanAdapter.toJson(writer, value.default_zone)

		writer.name("connected_clients")
		intAdapter.toJson(writer, value.connected_clients)

		writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ObvadorZoneJsonModel)"
}
