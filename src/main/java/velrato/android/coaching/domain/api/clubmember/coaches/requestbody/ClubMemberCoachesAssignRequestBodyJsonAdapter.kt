/*
 * Reads and writes ClubMemberCoachesAssignRequestBody as a JSON object with one coach_member_id
 * field. fromJson gathers read and missing-key problems into one set and throws them as a single
 * JsonDataException once the object is closed. toJson writes the field through the same cached
 * Long adapter.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/**
 * Moshi adapter for [ClubMemberCoachesAssignRequestBody].
 */
class ClubMemberCoachesAssignRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCoachesAssignRequestBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("coach_member_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
      "coach_member_id")

  override fun fromJson(reader: JsonReader): ClubMemberCoachesAssignRequestBody? {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // Set only when the key held null, so the later missing-key check skips it and the field is
    // not reported twice.
    var coach_member_id_set: Boolean = false
    var coach_member_id: Long? = null
    while (reader.hasNext()) {
      // Unknown keys map to -1 and are skipped along with their values, so extra fields do not
      // fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          val _v: Long? = longAdapter.fromJson(reader)
          if (_v == null) {
            errors= ClusterCallbackDispatcher.addJsonReadError("coach_member_id", "coach_member_id",
                reader, errors)
            coach_member_id_set= true
          } else {
            coach_member_id= _v
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }

    reader.endObject()
    // Reached only when the key never appeared, for example for {}.
    if (coach_member_id == null && !coach_member_id_set) {
      errors= ClusterCallbackDispatcher.addJsonParseError("coach_member_id", "coach_member_id",
          reader, errors)
    }

    if (errors.isNotEmpty()) {
      // Each collected error becomes one line of the exception message.
      throw JsonDataException(errors.joinToString(separator="\n"))
    }

    return ClubMemberCoachesAssignRequestBody(
      coach_member_id = coach_member_id!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ClubMemberCoachesAssignRequestBody?) {
    // A null body is refused instead of being written as a JSON null.
    if (value == null) {
     throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("coach_member_id")
    longAdapter.toJson(writer, value.coach_member_id)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCoachesAssignRequestBody)"
}
