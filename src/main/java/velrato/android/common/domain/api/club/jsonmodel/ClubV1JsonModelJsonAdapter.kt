/*
 * Converts club JSON objects to and from ClubV1JsonModel using Moshi, with one delegate adapter
 * per value type shared across all 33 keys. fromJson walks the object once and matches each key by
 * its position in options. It keeps values in local variables and records rejected nulls in
 * errors. Only after the closing brace does it either throw for every recorded problem at once or
 * assign the collected values onto a freshly constructed model, so absent keys keep the
 * constructor defaults. toJson writes each of the 33 names back in the same order as options.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Holds only lookups resolved once from moshi at construction: the options table and the delegate
 * adapters. All per-call state lives in fromJson's locals, so an instance carries nothing from one
 * read or write to the next.
 */
class ClubV1JsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClubV1JsonModel>() {
  /**
   * The position of each name is the number selectName returns, and the when branches in fromJson
   * are keyed by those positions: club_id is 0 and timestamp_edit is 32. Inserting or reordering a
   * name shifts every later index and requires renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("club_id", "url_id", "name",
      "fb_page", "pro_link", "description", "logo", "print_logo", "domain", "background", "color",
      "gradient_dark", "gradient_light", "club_info_link", "android_application_id", "ios_app_id",
      "opening_periods", "opening_notes", "country_code", "street_name", "zipcode", "city",
      "website", "email", "phone", "gps_location", "accent_color", "formatted_address", "lang",
      "club_info_cover_image", "portal_group_id", "services", "timestamp_edit")

  /**
   * Delegates are per value type, not per key: intAdapter serves both club_id and portal_group_id.
   * The trailing name is only the label Moshi reports if the lookup fails.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "clubId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "urlId")

  /**
   * This is the same String type as stringAdapter; what differs is how fromJson treats a null
   * result. Through this adapter a JSON null is kept as a value and marks the field as set,
   * whereas a null from stringAdapter goes to addJsonReadError.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fbPage")

  /**
   * Decodes the opening_periods array. Like the nullable strings, whatever it returns, null
   * included, is stored and flagged as set rather than reported.
   */
  private val openingPeriodsAdapter:
      JsonAdapter<List<ClubOpeningPeriodJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ClubOpeningPeriodJsonModel::class.java), emptySet(),
      "openingPeriods")

  /**
   * Used only for gps_location, which fromJson handles like the flagged nullable strings.
   */
  private val gpsLocationAdapter: JsonAdapter<ClubLocationJsonModel> =
      moshi.adapter(ClubLocationJsonModel::class.java, emptySet(), "gpsLocation")

  private val servicesAdapter: JsonAdapter<List<ClubServiceJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ClubServiceJsonModel::class.java), emptySet(), "services")

  /**
   * timestamp_edit is the only Long key; as with club_id, a null from it goes to addJsonReadError
   * instead of being stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "timestampEdit")
  
  /**
   * Two patterns run side by side. Fields such as clubId, urlId, name and domain use a nullable
   * local where null means "nothing accepted yet". Nullable fields pair their value with a Set
   * flag, because null is itself a legal value and cannot also signal that the key was absent.
   */
  override fun fromJson(reader: JsonReader): ClubV1JsonModel? {
    // Replaced by whatever addJsonReadError returns each time a strict field reads null. It is
    // checked only after endObject, so problems in later keys are still gathered instead of the
    // read stopping at the first one.
    var errors: Set<String> = emptySet()
    var clubId: Int? = null
    var urlId: String? = null
    var name: String? = null
    var fbPage: String? = null
    // The Set flags separate an explicit JSON null (flag true, value null) from a missing key
    // (flag false); only the first case overwrites the model's default.
    var fbPageSet = false
    var proLink: String? = null
    var proLinkSet = false
    var description: String? = null
    var descriptionSet = false
    var logo: String? = null
    var logoSet = false
    var printLogo: String? = null
    var printLogoSet = false
    var domain: String? = null
    var background: String? = null
    var backgroundSet = false
    var color: String? = null
    var colorSet = false
    var gradientDark: String? = null
    var gradientDarkSet = false
    var gradientLight: String? = null
    var gradientLightSet = false
    var clubInfoLink: String? = null
    var clubInfoLinkSet = false
    var androidApplicationId: String? = null
    var iosAppId: String? = null
    var openingPeriods: List<ClubOpeningPeriodJsonModel>? = null
    var openingPeriodsSet = false
    var openingNotes: String? = null
    var openingNotesSet = false
    var countryCode: String? = null
    var streetName: String? = null
    var zipcode: String? = null
    var zipcodeSet = false
    var city: String? = null
    var citySet = false
    var website: String? = null
    var websiteSet = false
    var email: String? = null
    var emailSet = false
    var phone: String? = null
    var phoneSet = false
    var gpsLocation: ClubLocationJsonModel? = null
    var gpsLocationSet = false
    var accentColor: String? = null
    var accentColorSet = false
    var formattedAddress: String? = null
    var lang: String? = null
    var clubInfoCoverImage: String? = null
    var clubInfoCoverImageSet = false
    var portalGroupId: Int? = null
    var services: List<ClubServiceJsonModel>? = null
    var servicesSet = false
    var timestampEdit: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. For example,
      // {"club_id": 7, "extra": 1} takes branch 0 and then -1.
      when (reader.selectName(options)) {
        // A JSON null does not clear clubId: the run block hands the Kotlin and JSON names to
        // addJsonReadError, then evaluates to clubId's current value. If club_id appears twice and
        // the second is null, the first number stays, and the non-null check after the loop still
        // applies.
        0 ->
            clubId = intAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("clubId", "club_id", reader, errors)
              clubId
            }
        1 ->
            urlId = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("urlId", "url_id", reader, errors)
              urlId
            }
        2 ->
            name = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
              name
            }
        // Flagged fields take the adapter result whatever it is. If the key repeats, each
        // occurrence overwrites the last, so the final one wins.
        3 -> {
          fbPage = nullableStringAdapter.fromJson(reader)
          fbPageSet = true
        }
        4 -> {
          proLink = nullableStringAdapter.fromJson(reader)
          proLinkSet = true
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        6 -> {
          logo = nullableStringAdapter.fromJson(reader)
          logoSet = true
        }
        7 -> {
          printLogo = nullableStringAdapter.fromJson(reader)
          printLogoSet = true
        }
        8 ->
            domain = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("domain", "domain", reader, errors)
              domain
            }
        9 -> {
          background = nullableStringAdapter.fromJson(reader)
          backgroundSet = true
        }
        10 -> {
          color = nullableStringAdapter.fromJson(reader)
          colorSet = true
        }
        11 -> {
          gradientDark = nullableStringAdapter.fromJson(reader)
          gradientDarkSet = true
        }
        12 -> {
          gradientLight = nullableStringAdapter.fromJson(reader)
          gradientLightSet = true
        }
        13 -> {
          clubInfoLink = nullableStringAdapter.fromJson(reader)
          clubInfoLinkSet = true
        }
        // Both app identifiers follow the strict pattern, so a null for either is reported rather
        // than stored.
        14 ->
            androidApplicationId = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("androidApplicationId", "android_application_id", reader, errors)
              androidApplicationId
            }
        15 ->
            iosAppId = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("iosAppId", "ios_app_id", reader, errors)
              iosAppId
            }
        16 -> {
          openingPeriods = openingPeriodsAdapter.fromJson(reader)
          openingPeriodsSet = true
        }
        17 -> {
          openingNotes = nullableStringAdapter.fromJson(reader)
          openingNotesSet = true
        }
        18 ->
            countryCode = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("countryCode", "country_code", reader, errors)
              countryCode
            }
        19 ->
            streetName = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("streetName", "street_name", reader, errors)
              streetName
            }
        20 -> {
          zipcode = nullableStringAdapter.fromJson(reader)
          zipcodeSet = true
        }
        21 -> {
          city = nullableStringAdapter.fromJson(reader)
          citySet = true
        }
        22 -> {
          website = nullableStringAdapter.fromJson(reader)
          websiteSet = true
        }
        23 -> {
          email = nullableStringAdapter.fromJson(reader)
          emailSet = true
        }
        24 -> {
          phone = nullableStringAdapter.fromJson(reader)
          phoneSet = true
        }
        25 -> {
          gpsLocation = gpsLocationAdapter.fromJson(reader)
          gpsLocationSet = true
        }
        26 -> {
          accentColor = nullableStringAdapter.fromJson(reader)
          accentColorSet = true
        }
        27 ->
            formattedAddress = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("formattedAddress", "formatted_address", reader, errors)
              formattedAddress
            }
        28 ->
            lang = stringAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("lang", "lang", reader, errors)
              lang
            }
        29 -> {
          clubInfoCoverImage = nullableStringAdapter.fromJson(reader)
          clubInfoCoverImageSet = true
        }
        30 ->
            portalGroupId = intAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("portalGroupId", "portal_group_id", reader, errors)
              portalGroupId
            }
        31 -> {
          services = servicesAdapter.fromJson(reader)
          servicesSet = true
        }
        32 ->
            timestampEdit = longAdapter.fromJson(reader) ?: run {
              errors = ClusterCallbackDispatcher.addJsonReadError("timestampEdit", "timestamp_edit", reader, errors)
              timestampEdit
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread. skipValue must follow so that the next
          // selectName sees the next key and not this key's value, whether that value is a scalar,
          // array or nested object.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the error check, so the reader has finished the whole
    // object even when an exception follows.
    reader.endObject()
    if (errors.isNotEmpty()) {
        // All entries in errors are joined one per line into a single JsonDataException, and no
        // model is returned.
        throw JsonDataException(errors.joinToString("\n"))
    }
    // Starts from the no-argument constructor, so every property not assigned below keeps its
    // default. For example, {"club_id": 5} yields clubId 5 with every other property at its
    // constructor value.
    val result = ClubV1JsonModel()
    // Strict fields are assigned only when a non-null value was read. A missing key leaves the
    // default, and a rejected null never gets this far because of the throw above.
    if (clubId != null) {
      result.clubId = clubId
    }
    if (urlId != null) {
      result.urlId = urlId
    }
    if (name != null) {
      result.name = name
    }
    // Flagged fields are assigned whenever their key appeared. So {"fb_page": null} sets fbPage to
    // null, while an absent fb_page leaves the constructor's value.
    if (fbPageSet) {
      result.fbPage = fbPage
    }
    if (proLinkSet) {
      result.proLink = proLink
    }
    if (descriptionSet) {
      result.description = description
    }
    if (logoSet) {
      result.logo = logo
    }
    if (printLogoSet) {
      result.printLogo = printLogo
    }
    // domain is one of the strict fields, unlike the styling strings around it, which use the flag
    // pattern.
    if (domain != null) {
      result.domain = domain
    }
    if (backgroundSet) {
      result.background = background
    }
    if (colorSet) {
      result.color = color
    }
    if (gradientDarkSet) {
      result.gradientDark = gradientDark
    }
    if (gradientLightSet) {
      result.gradientLight = gradientLight
    }
    if (clubInfoLinkSet) {
      result.clubInfoLink = clubInfoLink
    }
    if (androidApplicationId != null) {
      result.androidApplicationId = androidApplicationId
    }
    if (iosAppId != null) {
      result.iosAppId = iosAppId
    }
    // A present opening_periods key replaces the default list even when its value was null.
    if (openingPeriodsSet) {
      result.openingPeriods = openingPeriods
    }
    if (openingNotesSet) {
      result.openingNotes = openingNotes
    }
    if (countryCode != null) {
      result.countryCode = countryCode
    }
    if (streetName != null) {
      result.streetName = streetName
    }
    if (zipcodeSet) {
      result.zipcode = zipcode
    }
    if (citySet) {
      result.city = city
    }
    if (websiteSet) {
      result.website = website
    }
    if (emailSet) {
      result.email = email
    }
    if (phoneSet) {
      result.phone = phone
    }
    if (gpsLocationSet) {
      result.gpsLocation = gpsLocation
    }
    if (accentColorSet) {
      result.accentColor = accentColor
    }
    if (formattedAddress != null) {
      result.formattedAddress = formattedAddress
    }
    if (lang != null) {
      result.lang = lang
    }
    if (clubInfoCoverImageSet) {
      result.clubInfoCoverImage = clubInfoCoverImage
    }
    if (portalGroupId != null) {
      result.portalGroupId = portalGroupId
    }
    if (servicesSet) {
      result.services = services
    }
    if (timestampEdit != null) {
      result.timestampEdit = timestampEdit
    }
    return result
  }

  /**
   * Mirrors fromJson: each property goes out under its JSON name, in options order, through the
   * same delegate its key uses when reading. The model is only read, never changed.
   */
  override fun toJson(writer: JsonWriter, value: ClubV1JsonModel?) {
    // A null model is rejected before anything is written, so the writer is left untouched.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("club_id")
    intAdapter.toJson(writer, value.clubId)
    writer.name("url_id")
    stringAdapter.toJson(writer, value.urlId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("fb_page")
    nullableStringAdapter.toJson(writer, value.fbPage)
    writer.name("pro_link")
    nullableStringAdapter.toJson(writer, value.proLink)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("print_logo")
    nullableStringAdapter.toJson(writer, value.printLogo)
    writer.name("domain")
    stringAdapter.toJson(writer, value.domain)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value.background)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("gradient_dark")
    nullableStringAdapter.toJson(writer, value.gradientDark)
    writer.name("gradient_light")
    nullableStringAdapter.toJson(writer, value.gradientLight)
    writer.name("club_info_link")
    nullableStringAdapter.toJson(writer, value.clubInfoLink)
    writer.name("android_application_id")
    stringAdapter.toJson(writer, value.androidApplicationId)
    writer.name("ios_app_id")
    stringAdapter.toJson(writer, value.iosAppId)
    writer.name("opening_periods")
    openingPeriodsAdapter.toJson(writer, value.openingPeriods)
    writer.name("opening_notes")
    nullableStringAdapter.toJson(writer, value.openingNotes)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("street_name")
    stringAdapter.toJson(writer, value.streetName)
    writer.name("zipcode")
    nullableStringAdapter.toJson(writer, value.zipcode)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("gps_location")
    gpsLocationAdapter.toJson(writer, value.gpsLocation)
    writer.name("accent_color")
    nullableStringAdapter.toJson(writer, value.accentColor)
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value.formattedAddress)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.name("club_info_cover_image")
    nullableStringAdapter.toJson(writer, value.clubInfoCoverImage)
    writer.name("portal_group_id")
    intAdapter.toJson(writer, value.portalGroupId)
    writer.name("services")
    servicesAdapter.toJson(writer, value.services)
    writer.name("timestamp_edit")
    longAdapter.toJson(writer, value.timestampEdit)
    writer.endObject()
  }

  /**
   * The 44 is only the builder's starting capacity; the resulting text is
   * GeneratedJsonAdapter(ClubV1JsonModel).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClubV1JsonModel").append(')') }
}
