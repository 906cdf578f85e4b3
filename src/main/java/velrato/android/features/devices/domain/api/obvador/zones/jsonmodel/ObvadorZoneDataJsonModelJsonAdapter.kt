/*
 * Maps the object holding a zone count and a zone list to and from ObvadorZoneDataJsonModel,
 * parsing each list element with the zone adapter Moshi provides. fromJson reads every key first
 * and gathers problems in a set. After the object closes it checks for absent keys, then either
 * throws once or builds the model. toJson writes both keys in a fixed order.
 */
package velrato.android.features.devices.domain.api.obvador.zones.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [ObvadorZoneDataJsonModel]; collects all null or missing fields before failing.
 */
public class ObvadorZoneDataJsonModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ObvadorZoneDataJsonModel>() {
	/**
	 * selectName returns an index into this list, 0 for total_zones_count and 1 for zones, and the
	 * when branches in fromJson depend on that order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("total_zones_count", "zones")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total_zones_count")

	/**
	 * Lists are requested as MutableList so Moshi's collection adapter matches. Each element is
	 * parsed by the adapter for ObvadorZoneJsonModel.
	 */
	private val zonesAdapter: JsonAdapter<List<ObvadorZoneJsonModel>> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, ObvadorZoneJsonModel::class.java), emptySet(), "zones")

	override fun fromJson(reader: JsonReader): ObvadorZoneDataJsonModel? {
		var currentExceptions: Set<String> = emptySet()
		reader.beginObject()
		var total_zones_count: Int? = null
		// Set only when the key was present but read as null, so the missing-key check after the
		// loop does not add a second entry for it.
		var total_zones_countParsed = false
		var zones: List<ObvadorZoneJsonModel>? = null
		var zonesParsed = false

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// selectName leaves an unmatched name unconsumed, so the name is skipped first
					// and then its value.
					reader.skipValue()
				}

				0 -> {
					total_zones_count =
							intAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"total_zones_count",
									"total_zones_count", reader, currentExceptions)
								total_zones_countParsed = true
								null
							}
				}

				1 -> {
					zones =
							zonesAdapter.fromJson(reader) ?: run {
								currentExceptions = ClusterCallbackDispatcher.addJsonReadError(
									"zones",
									"zones", reader, currentExceptions)
								zonesParsed = true
								null
							}
				}
			}
		}

		reader.endObject()
		if (!total_zones_countParsed && total_zones_count == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError(
				"total_zones_count",
				"total_zones_count", reader, currentExceptions)
		}

		// Example: for {"total_zones_count": 3} the count is set, while zones stays null with
		// zonesParsed false. Only this check adds an entry, so the exception carries one line.
		if (!zonesParsed && zones == null) {
			currentExceptions = ClusterCallbackDispatcher.addJsonParseError("zones",
					"zones", reader, currentExceptions)
		}

		if (currentExceptions.isNotEmpty()) {
			throw JsonDataException(currentExceptions.joinToString("\n"))
		}

		// The non-null assertions depend on every null field having added an entry to
		// currentExceptions above.
		return ObvadorZoneDataJsonModel(
				total_zones_count = total_zones_count!!,
				zones = zones!!
				)
	}

	override fun toJson(writer: JsonWriter, value: ObvadorZoneDataJsonModel?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("total_zones_count")
		intAdapter.toJson(writer, value.total_zones_count)

		writer.name("zones")
		zonesAdapter.toJson(writer, value.zones)

		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ObvadorZoneDataJsonModel)"
}
