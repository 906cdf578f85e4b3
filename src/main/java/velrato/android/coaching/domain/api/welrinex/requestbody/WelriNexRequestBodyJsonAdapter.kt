/*
 * Converts WelriNexRequestBody to and from JSON for Moshi, mapping nine keys to the nine
 * constructor parameters. Five keys are required: club_id, job_title, bio, skills and products.
 * The four contact and image strings are optional. fromJson consumes the entire object, collecting
 * read errors for required keys given as null and parse errors for required keys never seen, then
 * throws them joined by newlines. toJson writes all nine keys in the same order as the options
 * list. Nested products go through the adapter Moshi supplies for WelriNexProductRequestBody.
 */
package velrato.android.coaching.domain.api.welrinex.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

public class WelriNexRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelriNexRequestBody>() {
  /**
   * Order matters: selectName returns these positions, and the when branches below match on 0 to
   * 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("club_id", "job_title", "bio",
      "phone", "email", "link", "image", "skills", "products")

  /**
   * Looked up by the primitive long type, and the result is boxed into the nullable club_id local
   * while reading.
   */
  private val clubIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "club_id")

  /**
   * Shared by job_title and bio, both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "job_title")

  /**
   * Shared by phone, email, link and image, whose values may be null when read or written.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  private val skillsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "skills")

  /**
   * Resolved through Moshi, so each list element is handled by the adapter registered for
   * WelriNexProductRequestBody.
   */
  private val productsAdapter: JsonAdapter<List<WelriNexProductRequestBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WelriNexProductRequestBody::class.java), emptySet(), "products")

  override fun fromJson(reader: JsonReader): WelriNexRequestBody? {
    // Reassigned with the set that each error helper returns, so messages accumulate across keys.
    var errors = emptySet<String>()
    var club_id: Long? = null
    var isFieldPresent_club_id = false
    var job_title: String? = null
    var isFieldPresent_job_title = false
    var bio: String? = null
    var isFieldPresent_bio = false
    var phone: String? = null
    var email: String? = null
    var link: String? = null
    var image: String? = null
    var skills: List<String>? = null
    var isFieldPresent_skills = false
    var products: List<WelriNexProductRequestBody>? = null
    var isFieldPresent_products = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          club_id = clubIdAdapter.fromJson(reader)
          // For a required key, a null read is reported here. The flag marks it as already
          // reported, so the after-loop check does not also add a missing-key error. job_title,
          // bio, skills and products follow the same pattern.
          if (club_id == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, errors)
            isFieldPresent_club_id = true
          }
        }
        1 -> {
          job_title = stringAdapter.fromJson(reader)
          if (job_title == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("job_title", "job_title", reader,
                errors)
            isFieldPresent_job_title = true
          }
        }
        2 -> {
          bio = stringAdapter.fromJson(reader)
          if (bio == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("bio", "bio", reader, errors)
            isFieldPresent_bio = true
          }
        }
        // Optional strings: if absent or null, they stay null with no error.
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> email = nullableStringAdapter.fromJson(reader)
        5 -> link = nullableStringAdapter.fromJson(reader)
        6 -> image = nullableStringAdapter.fromJson(reader)
        7 -> {
          skills = skillsAdapter.fromJson(reader)
          if (skills == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("skills", "skills", reader, errors)
            isFieldPresent_skills = true
          }
        }
        8 -> {
          products = productsAdapter.fromJson(reader)
          if (products == null) {
            errors = ClusterCallbackDispatcher.addJsonReadError("products", "products", reader,
                errors)
            isFieldPresent_products = true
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
    // Example: for {"club_id": 5, "job_title": null}, the job_title flag skips its check, while
    // bio, skills and products each reach addJsonParseError.
    if (club_id == null && !isFieldPresent_club_id) {
      errors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, errors)
    }
    if (job_title == null && !isFieldPresent_job_title) {
      errors = ClusterCallbackDispatcher.addJsonParseError("job_title", "job_title", reader, errors)
    }
    if (bio == null && !isFieldPresent_bio) {
      errors = ClusterCallbackDispatcher.addJsonParseError("bio", "bio", reader, errors)
    }
    if (skills == null && !isFieldPresent_skills) {
      errors = ClusterCallbackDispatcher.addJsonParseError("skills", "skills", reader, errors)
    }
    if (products == null && !isFieldPresent_products) {
      errors = ClusterCallbackDispatcher.addJsonParseError("products", "products", reader, errors)
    }
    // Throwing only after endObject means every problem in the object is reported in one
    // exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return WelriNexRequestBody(
          club_id = club_id!!,
          job_title = job_title!!,
          bio = bio!!,
          phone = phone,
          email = email,
          link = link,
          image = image,
          skills = skills!!,
          products = products!!
        )
  }

  override fun toJson(writer: JsonWriter, value: WelriNexRequestBody?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the optional ones. How a null value appears depends on the
    // writer's null handling.
    writer.beginObject()
    writer.name("club_id")
    clubIdAdapter.toJson(writer, value.club_id)
    writer.name("job_title")
    stringAdapter.toJson(writer, value.job_title)
    writer.name("bio")
    stringAdapter.toJson(writer, value.bio)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("skills")
    skillsAdapter.toJson(writer, value.skills)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WelriNexRequestBody)"
}
