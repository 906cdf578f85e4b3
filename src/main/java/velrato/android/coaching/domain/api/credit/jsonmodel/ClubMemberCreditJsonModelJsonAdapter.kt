/*
 * Converts ClubMemberCreditJsonModel to and from JSON with Moshi, one field at a time. fromJson
 * matches each key against options and decodes its value with one of four shared typed adapters.
 * It records null or absent fields in missing, and after closing the object it either throws one
 * JsonDataException listing them or builds the model from all six values. Unlike the history
 * adapter, every field here is required. toJson writes all six keys in options order.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberCreditJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberCreditJsonModel>() {
    /**
     * selectName returns the position of a name in this list, which is the branch number in the
     * when of fromJson; reordering the list breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("club_id", "member_id", "credit_amount",
            "service_type", "credit_unlimited", "service_name")

    /**
     * Also decodes and writes member_id, the other Long field.
     */
    private val clubIdAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "club_id")

    private val creditAmountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "credit_amount")

    /**
     * Reused for service_name, the other String field.
     */
    private val serviceTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "service_type")

    private val creditUnlimitedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "credit_unlimited")

    override fun fromJson(reader: JsonReader): ClubMemberCreditJsonModel? {
        var result: ClubMemberCreditJsonModel? = null
        // Holds entries for fields that came back null or never appeared; each
        // ClusterCallbackDispatcher call returns the set that replaces it.
        var missing = emptySet<String>()
        reader.beginObject()
        var club_id: Long? = null
        var member_id: Long? = null
        var credit_amount: Int? = null
        var service_type: String? = null
        var credit_unlimited: Boolean? = null
        var service_name: String? = null
        // A flag set to true means the field was present but read as null and already recorded, so
        // the absence check after the loop skips it.
        var club_idSet = false
        var member_idSet = false
        var credit_amountSet = false
        var service_typeSet = false
        var credit_unlimitedSet = false
        var service_nameSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the next hasNext
                    // sees the following name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null value goes to missing and the loop keeps going, so several bad fields
                    // can surface in one exception.
                    val club_idJson = clubIdAdapter.fromJson(reader)
                    if (club_idJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id",
                                reader, missing)
                        club_idSet = true
                    } else {
                        club_id = club_idJson
                    }
                }

                1 -> {
                    val member_idJson = clubIdAdapter.fromJson(reader)
                    if (member_idJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id",
                                reader, missing)
                        member_idSet = true
                    } else {
                        member_id = member_idJson
                    }

                }

                2 -> {
                    val credit_amountJson = creditAmountAdapter.fromJson(reader)
                    if (credit_amountJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("credit_amount", "credit_amount",
                                reader, missing)
                        credit_amountSet = true
                    } else {
                        credit_amount = credit_amountJson
                    }

                }

                3 -> {
                    val service_typeJson = serviceTypeAdapter.fromJson(reader)
                    if (service_typeJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("service_type",
                                "service_type", reader, missing)
                        service_typeSet = true
                    } else {
                        service_type = service_typeJson
                    }

                }

                4 -> {
                    val credit_unlimitedJson = creditUnlimitedAdapter.fromJson(reader)
                    if (credit_unlimitedJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("credit_unlimited",
                                "credit_unlimited", reader, missing)
                        credit_unlimitedSet = true
                    } else {
                        credit_unlimited = credit_unlimitedJson
                    }

                }

                5 -> {
                    val service_nameJson = serviceTypeAdapter.fromJson(reader)
                    if (service_nameJson == null) {
                        missing = ClusterCallbackDispatcher.addJsonReadError("service_name", "service_name",
                                reader, missing)
                        service_nameSet = true
                    } else {
                        service_name = service_nameJson
                    }

                }

            }
        }

        // The object is closed before validation, so the reader is past it even when the checks
        // below throw.
        reader.endObject()
        // These checks run for keys never seen: the value is still null and the flag false. For
        // {"club_id":1,"member_id":2,"credit_amount":0,"service_type":"x","credit_unlimited":false},
        // only service_name reaches addJsonParseError.
        if (!club_idSet && club_id == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, missing)
        }

        if (!member_idSet && member_id == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, missing)
        }

        if (!credit_amountSet && credit_amount == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("credit_amount", "credit_amount", reader, missing)
        }

        if (!service_typeSet && service_type == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("service_type", "service_type",
                    reader, missing)
        }

        if (!credit_unlimitedSet && credit_unlimited == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("credit_unlimited", "credit_unlimited",
                    reader, missing)
        }

        if (!service_nameSet && service_name == null) {
            missing = ClusterCallbackDispatcher.addJsonParseError("service_name", "service_name",
                    reader, missing)
        }

        // The model is built only when nothing was recorded; otherwise one JsonDataException
        // carries the entries joined by newlines.
        if (missing.isEmpty()) {
            // !! throws a NullPointerException for any required value still null here.
            result = ClubMemberCreditJsonModel(club_id!!, member_id!!, credit_amount!!, service_type!!,
                    credit_unlimited!!, service_name!!)
        } else {
            throw JsonDataException(missing.joinToString("\n"))
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCreditJsonModel?) {
        // A null model is refused rather than written as JSON null.
        val it: ClubMemberCreditJsonModel = value ?: throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        // Writes every key in options order; member_id goes through clubIdAdapter and service_name
        // through serviceTypeAdapter.
        writer.beginObject()
        writer.name("club_id")
        clubIdAdapter.toJson(writer, it.club_id)
        writer.name("member_id")
        clubIdAdapter.toJson(writer, it.member_id)
        writer.name("credit_amount")
        creditAmountAdapter.toJson(writer, it.credit_amount)
        writer.name("service_type")
        serviceTypeAdapter.toJson(writer, it.service_type)
        writer.name("credit_unlimited")
        creditUnlimitedAdapter.toJson(writer, it.credit_unlimited)
        writer.name("service_name")
        serviceTypeAdapter.toJson(writer, it.service_name)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type, the same for every instance.
     */
    override fun toString() = "GeneratedJsonAdapter(${"ClubMemberCreditJsonModel"})"
}
