/*
 * Reads and writes PostMemberResponse as a JSON object with "member_id", "user_id" and
 * "user_activation_pending". Reading records which keys appeared by clearing bits in mask0. If all
 * three appeared, the primary constructor gets the read values; otherwise the synthetic defaults
 * constructor gets them along with the mask. Writing always emits the three keys in that order.
 */
package velrato.android.common.domain.api.clubmember.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class PostMemberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostMemberResponse>() {

    private val options = JsonReader.Options.of("member_id", "user_id", "user_activation_pending")
    /**
     * Serves both memberId and userId; the Boolean adapter serves only userActivationPending.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "memberId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userActivationPending")

    override fun fromJson(reader: JsonReader): PostMemberResponse? {
        reader.beginObject()
        var memberId: Long? = null
        var userId: Long? = null
        var userActivationPending: Boolean? = null
        // Bits 0, 1 and 2 stand for member_id, user_id and user_activation_pending, their
        // positions in options; a key read as JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv() }
                2 -> {
                    userActivationPending = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv() }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared (binary ...11111000), meaning all three keys were
        // present.
        if (mask0 == -8) {
            return PostMemberResponse(memberId = memberId, userId = userId, userActivationPending =
            userActivationPending)
        }
        // Some properties were absent: the synthetic defaults constructor fills them in from the mask.
        val defaultsConstructor = PostMemberResponse::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        // For example, JSON with only "member_id" leaves mask0 = -2, so bits 1 and 2 stay set and
        // userId and userActivationPending take their null defaults. Since every default is null,
        // the result equals passing the read values directly.
        return defaultsConstructor.newInstance(memberId, userId, userActivationPending, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PostMemberResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("member_id")
        nullableLongAdapter.toJson(writer, value.memberId)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("user_activation_pending")
        nullableBooleanAdapter.toJson(writer, value.userActivationPending)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PostMemberResponse)"
}
