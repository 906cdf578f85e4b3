/*
 * Reads and writes UserCompactJsonModel through Moshi with a hand-written streaming adapter.
 * fromJson walks the object once, matches keys against a fixed option list, and records every
 * explicit JSON null as an error. It throws all errors together after the object closes. Keys that
 * are missing fall back to the model's defaults, and unknown keys are skipped. toJson always
 * writes all four keys in a fixed order.
 */
package velrato.android.common.domain.api.usercompact.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class UserCompactJsonModelJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<UserCompactJsonModel>() {
	/**
	 * The order here defines the indices 0 to 3 that selectName returns in fromJson, so adding or
	 * reordering names must keep the when branches in step.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("user_id", "is_online",
			"user_displayname",
			"user_avatar")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
			emptySet(), "userId")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
			emptySet(), "online")

	/**
	 * A single string adapter serves both userDisplayName and userAvatar.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "userDisplayName")

	override fun fromJson(reader: JsonReader): UserCompactJsonModel {
		reader.beginObject()

		// Errors are gathered rather than thrown at once, so one exception lists every null field;
		// the helper's return value replaces the set each time.
		var errors: Set<String> = emptySet()

		var userId: Int? = null
		var online: Boolean? = null
		var userDisplayName: String? = null
		var userAvatar: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit null, as in {"user_id": null}, lands in the else branch and
					// becomes an error. An absent user_id never reaches this branch.
					val value = intAdapter.fromJson(reader)
					if (value != null) {
						userId = value
					} else {
						errors = ClusterCallbackDispatcher.addJsonReadError("userId", "user_id", reader, errors)
					}
				}
				1 -> {
					val value = booleanAdapter.fromJson(reader)
					if (value != null) {
						online = value
					} else {
						errors = ClusterCallbackDispatcher.addJsonReadError("online", "is_online", reader, errors)
					}
				}
				2 -> {
					val value = stringAdapter.fromJson(reader)
					if (value != null) {
						userDisplayName = value
					} else {
						errors = ClusterCallbackDispatcher.addJsonReadError("userDisplayName", "user_displayname", reader, errors)
					}
				}
				3 -> {
					val value = stringAdapter.fromJson(reader)
					if (value != null) {
						userAvatar = value
					} else {
						errors = ClusterCallbackDispatcher.addJsonReadError("userAvatar", "user_avatar", reader, errors)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, {"user_id": null, "is_online": true} throws, while {"is_online": true}
		// returns userId 0, online true and empty strings.
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		} else {
			return UserCompactJsonModel(
				userId = userId ?: 0,
				online = online ?: false,
				userDisplayName = userDisplayName ?: "",
				userAvatar = userAvatar ?: "",
			)
		}
	}

	/**
	 * This adapter rejects a null model instead of writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value: UserCompactJsonModel?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("user_id")
		intAdapter.toJson(writer, value.userId)
		writer.name("is_online")
		booleanAdapter.toJson(writer, value.online)
		writer.name("user_displayname")
		stringAdapter.toJson(writer, value.userDisplayName)
		writer.name("user_avatar")
		stringAdapter.toJson(writer, value.userAvatar)
		writer.endObject()
	}

	/**
	 * The 45 only sizes the builder's initial buffer.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("UserCompactJsonModel").append(')') }
}
