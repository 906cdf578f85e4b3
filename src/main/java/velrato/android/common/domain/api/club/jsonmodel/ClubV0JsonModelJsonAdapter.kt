/*
 * Converts club JSON objects to and from ClubV0JsonModel using Moshi. fromJson reads the object
 * once and matches each key to its position in the options table. It reads the value with one of
 * the typed delegate adapters held as fields and keeps every value and error in local variables.
 * Only after the object is closed does it either throw all collected errors together or copy the
 * stored values onto a newly built model. toJson goes the other way and writes all forty-four keys
 * in the same order as the options table, using the same delegate adapters, which are looked up
 * once when the adapter is built.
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
 * JsonAdapter for [ClubV0JsonModel].
 */
class ClubV0JsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubV0JsonModel>() {

  /**
   * selectName returns a key's position in this list, or -1 when the key is not listed, and the
   * branches in fromJson are numbered by that position. Inserting, removing or reordering a name
   * here shifts every later index, so the when must change with it. For example, "features" is at
   * position 36 and is handled by branch 36, and "qr_code_provider" is last at 43.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "superclub_id", "url_id", "name",
      "fb_page", "pro_link", "description", "logo", "print_logo", "domain", "background",
      "color", "gradient_dark", "gradient_light", "club_info_link", "classes_link",
      "android_application_id", "ios_app_id", "opening_periods", "opening_notes",
      "country_code", "currency_sign", "street_name", "zipcode", "city", "website", "email",
      "phone", "gps_location", "accent_color", "formatted_address", "lang",
      "club_info_cover_image", "portal_group_id", "services", "timestamp_edit", "features",
      "enabled_devices", "affiliate_shop_link", "is_nonfitness", "is_freemium_coaching",
      "coach_app_membership", "subscribed_content", "qr_code_provider")

  /**
   * Used for both "id" and "portal_group_id", although it was requested under the name "id". In
   * fromJson a null result from it counts as an error for either key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  /**
   * Looked up with the boxed Long class, so its result type is Long? and a JSON null for
   * superclub_id can reach the model as null instead of being reported.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "superclubId")

  /**
   * Serves the nine required string keys (url_id, name, domain, android_application_id,
   * ios_app_id, country_code, street_name, formatted_address, lang). In fromJson a null result
   * from it is recorded as an error instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "urlId")

  /**
   * Built from the same String type as stringAdapter, but its results are stored as they are, null
   * included. Each key it reads has a set_ flag in fromJson that records that the key was present.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "fbPage")

  /**
   * Types.newParameterizedType builds the full List<ClubOpeningPeriodJsonModel> type so Moshi can
   * choose an element adapter; a plain List class would not carry the element type. The services,
   * enabled_devices and subscribed_content adapters below are built the same way.
   */
  private val openingPeriodsAdapter: JsonAdapter<List<ClubOpeningPeriodJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubOpeningPeriodJsonModel::class.java),
          emptySet(), "openingPeriods")

  private val clubLocationJsonModelAdapter: JsonAdapter<ClubLocationJsonModel> =
      moshi.adapter(ClubLocationJsonModel::class.java, emptySet(), "gpsLocation")

  private val servicesAdapter: JsonAdapter<List<ClubServiceJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubServiceJsonModel::class.java),
          emptySet(), "services")

  /**
   * Separate from nullableLongAdapter: it is requested with the primitive Long class, and a null
   * result for timestamp_edit is recorded as an error instead of being stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "timestampEdit")

  private val clubFeatureJsonModelAdapter: JsonAdapter<ClubFeatureJsonModel> =
      moshi.adapter(ClubFeatureJsonModel::class.java, emptySet(), "features")

  private val enabledDevicesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "enabledDevices")

  /**
   * Shared by is_nonfitness and is_freemium_coaching; both treat a null result as an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "nonfitness")

  private val coachMembershipJsonModelAdapter: JsonAdapter<CoachMembershipJsonModel> =
      moshi.adapter(CoachMembershipJsonModel::class.java, emptySet(), "coachAppMembership")

  private val subscribedContentAdapter: JsonAdapter<List<ClubSubscribedContentJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubSubscribedContentJsonModel::class.java),
          emptySet(), "subscribedContent")

  /**
   * Reads one JSON object into a ClubV0JsonModel, or throws JsonDataException naming every
   * required key whose value came back null. Keys fall into two groups. For required keys, a null
   * reading records an error and an absent key leaves the model's default. For nullable keys, a
   * set_ flag records that the key appeared, so an explicit null overwrites the default but an
   * absent key does not. Example: {"id": 5, "fb_page": null, "extra": 1} goes through branch 0,
   * storing 5; then branch 4, storing null and setting set_fbPage; then -1, which skips "extra".
   */
  override fun fromJson(reader: JsonReader): ClubV0JsonModel? {
    // The reader must be positioned at an object; the matching endObject comes only after every
    // key has been read or skipped.
    reader.beginObject()

    // Flags exist only for nullable keys. For these a null local cannot tell "sent as null" from
    // "not sent", so the flag decides whether the value is copied onto the result.
    var set_superclubId = false
    var set_fbPage = false
    var set_proLink = false
    var set_description = false
    var set_logo = false
    var set_printLogo = false
    var set_background = false
    var set_color = false
    var set_gradientDark = false
    var set_gradientLight = false
    var set_clubInfoLink = false
    var set_classesLink = false
    var set_openingNotes = false
    var set_currencySign = false
    var set_zipcode = false
    var set_city = false
    var set_website = false
    var set_email = false
    var set_phone = false
    var set_accentColor = false
    var set_clubInfoCoverImage = false
    var set_affiliateShopLink = false
    var set_qrCodeProvider = false

    // Errors are collected instead of thrown at once, so reading goes on to the end of the object
    // and one exception can report every failing key. The set is replaced each time by the value
    // addJsonReadError returns.
    var errors = emptySet<String>()
    // Required values stay null until read. Because any failed read throws before the model is
    // built, a null here at build time means the key never appeared.
    var id: Int? = null
    var superclubId: Long? = null
    var urlId: String? = null
    var name: String? = null
    var fbPage: String? = null
    var proLink: String? = null
    var description: String? = null
    var logo: String? = null
    var printLogo: String? = null
    var domain: String? = null
    var background: String? = null
    var color: String? = null
    var gradientDark: String? = null
    var gradientLight: String? = null
    var clubInfoLink: String? = null
    var classesLink: String? = null
    var androidApplicationId: String? = null
    var iosAppId: String? = null
    var openingPeriods: List<ClubOpeningPeriodJsonModel>? = null
    var openingNotes: String? = null
    var countryCode: String? = null
    var currencySign: String? = null
    var streetName: String? = null
    var zipcode: String? = null
    var city: String? = null
    var website: String? = null
    var email: String? = null
    var phone: String? = null
    var gpsLocation: ClubLocationJsonModel? = null
    var accentColor: String? = null
    var formattedAddress: String? = null
    var lang: String? = null
    var clubInfoCoverImage: String? = null
    var portalGroupId: Int? = null
    var services: List<ClubServiceJsonModel>? = null
    var timestampEdit: Long? = null
    var features: ClubFeatureJsonModel? = null
    var enabledDevices: List<String>? = null
    var affiliateShopLink: String? = null
    var nonfitness: Boolean? = null
    var freemiumCoaching: Boolean? = null
    var coachAppMembership: CoachMembershipJsonModel? = null
    var subscribedContent: List<ClubSubscribedContentJsonModel>? = null
    var qrCodeProvider: String? = null
    // Each branch overwrites its local, so when a key repeats, the last occurrence wins. For a
    // required key, a later null still adds an error even after a good value, and the whole read
    // fails.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = intAdapter.fromJson(reader)
          // A null reading leaves id unset. It passes the Kotlin property name and the JSON key to
          // addJsonReadError, whose returned set becomes the new errors.
          if (parsed != null) id = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errors)
        }
        1 -> {
          // Stored even when null; setting the flag is what later lets that null replace the
          // model's default.
          superclubId = nullableLongAdapter.fromJson(reader)
          set_superclubId = true
        }
        2 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) urlId = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("urlId", "url_id", reader, errors)
        }
        3 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) name = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
        }
        4 -> {
          fbPage = nullableStringAdapter.fromJson(reader)
          set_fbPage = true
        }
        5 -> {
          proLink = nullableStringAdapter.fromJson(reader)
          set_proLink = true
        }
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          set_description = true
        }
        7 -> {
          logo = nullableStringAdapter.fromJson(reader)
          set_logo = true
        }
        8 -> {
          printLogo = nullableStringAdapter.fromJson(reader)
          set_printLogo = true
        }
        9 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) domain = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("domain", "domain", reader, errors)
        }
        10 -> {
          background = nullableStringAdapter.fromJson(reader)
          set_background = true
        }
        11 -> {
          color = nullableStringAdapter.fromJson(reader)
          set_color = true
        }
        12 -> {
          gradientDark = nullableStringAdapter.fromJson(reader)
          set_gradientDark = true
        }
        13 -> {
          gradientLight = nullableStringAdapter.fromJson(reader)
          set_gradientLight = true
        }
        14 -> {
          clubInfoLink = nullableStringAdapter.fromJson(reader)
          set_clubInfoLink = true
        }
        15 -> {
          classesLink = nullableStringAdapter.fromJson(reader)
          set_classesLink = true
        }
        16 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) androidApplicationId = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("androidApplicationId", "android_application_id", reader, errors)
        }
        17 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) iosAppId = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("iosAppId", "ios_app_id", reader, errors)
        }
        18 -> {
          val parsed = openingPeriodsAdapter.fromJson(reader)
          // Lists follow the required-key rule: a null list is an error, while an empty array
          // gives a non-null empty list and is stored.
          if (parsed != null) openingPeriods = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("openingPeriods", "opening_periods", reader, errors)
        }
        19 -> {
          openingNotes = nullableStringAdapter.fromJson(reader)
          set_openingNotes = true
        }
        20 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) countryCode = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("countryCode", "country_code", reader, errors)
        }
        21 -> {
          currencySign = nullableStringAdapter.fromJson(reader)
          set_currencySign = true
        }
        22 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) streetName = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("streetName", "street_name", reader, errors)
        }
        23 -> {
          zipcode = nullableStringAdapter.fromJson(reader)
          set_zipcode = true
        }
        24 -> {
          city = nullableStringAdapter.fromJson(reader)
          set_city = true
        }
        25 -> {
          website = nullableStringAdapter.fromJson(reader)
          set_website = true
        }
        26 -> {
          email = nullableStringAdapter.fromJson(reader)
          set_email = true
        }
        27 -> {
          phone = nullableStringAdapter.fromJson(reader)
          set_phone = true
        }
        28 -> {
          val parsed = clubLocationJsonModelAdapter.fromJson(reader)
          // A nested object is read whole by its own adapter; only a null result for the whole
          // object is recorded here, and any error inside the nested object comes from that
          // adapter.
          if (parsed != null) gpsLocation = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("gpsLocation", "gps_location", reader, errors)
        }
        29 -> {
          accentColor = nullableStringAdapter.fromJson(reader)
          set_accentColor = true
        }
        30 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) formattedAddress = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("formattedAddress", "formatted_address", reader, errors)
        }
        31 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) lang = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("lang", "lang", reader, errors)
        }
        32 -> {
          clubInfoCoverImage = nullableStringAdapter.fromJson(reader)
          set_clubInfoCoverImage = true
        }
        33 -> {
          val parsed = intAdapter.fromJson(reader)
          if (parsed != null) portalGroupId = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("portalGroupId", "portal_group_id", reader, errors)
        }
        34 -> {
          val parsed = servicesAdapter.fromJson(reader)
          if (parsed != null) services = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("services", "services", reader, errors)
        }
        35 -> {
          val parsed = longAdapter.fromJson(reader)
          // Read with the primitive Long adapter, so a null timestamp_edit is recorded as an
          // error.
          if (parsed != null) timestampEdit = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("timestampEdit", "timestamp_edit", reader, errors)
        }
        36 -> {
          val parsed = clubFeatureJsonModelAdapter.fromJson(reader)
          if (parsed != null) features = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("features", "features", reader, errors)
        }
        37 -> {
          val parsed = enabledDevicesAdapter.fromJson(reader)
          if (parsed != null) enabledDevices = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("enabledDevices", "enabled_devices", reader, errors)
        }
        38 -> {
          affiliateShopLink = nullableStringAdapter.fromJson(reader)
          set_affiliateShopLink = true
        }
        39 -> {
          val parsed = booleanAdapter.fromJson(reader)
          // A null is recorded under the Kotlin name nonfitness, while the JSON key given for the
          // message is is_nonfitness.
          if (parsed != null) nonfitness = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("nonfitness", "is_nonfitness", reader, errors)
        }
        40 -> {
          val parsed = booleanAdapter.fromJson(reader)
          if (parsed != null) freemiumCoaching = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("freemiumCoaching", "is_freemium_coaching", reader, errors)
        }
        41 -> {
          val parsed = coachMembershipJsonModelAdapter.fromJson(reader)
          if (parsed != null) coachAppMembership = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("coachAppMembership", "coach_app_membership", reader, errors)
        }
        42 -> {
          val parsed = subscribedContentAdapter.fromJson(reader)
          if (parsed != null) subscribedContent = parsed else errors = ClusterCallbackDispatcher.addJsonReadError("subscribedContent", "subscribed_content", reader, errors)
        }
        43 -> {
          qrCodeProvider = nullableStringAdapter.fromJson(reader)
          // The last listed key, so its branch number must stay equal to the final index in
          // options.
          set_qrCodeProvider = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed to move the reader past the whole name and value pair, so the
          // next selectName starts at the following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before errors are checked, so the reader has passed the whole
    // object even when this call then throws.
    reader.endObject()
    // Example: if "id" and "name" both arrive as null, the set holds two entries and the exception
    // message joins them with a newline.
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

    // The model is created with its no-argument constructor and then filled in, so every property
    // set below must be mutable. Keys that never appeared keep whatever value that constructor
    // gives.
    val result = ClubV0JsonModel()
    // Required values are copied only when non-null; at this point that means the key was present
    // and read.
    if (id != null)
      result.id = id
    // Flag-guarded copies assign null as well, letting an explicit JSON null replace the
    // constructor's value for superclubId.
    if (set_superclubId)
      result.superclubId = superclubId
    if (urlId != null)
      result.urlId = urlId
    if (name != null)
      result.name = name
    if (set_fbPage)
      result.fbPage = fbPage
    if (set_proLink)
      result.proLink = proLink
    if (set_description)
      result.description = description
    if (set_logo)
      result.logo = logo
    if (set_printLogo)
      result.printLogo = printLogo
    if (domain != null)
      result.domain = domain
    if (set_background)
      result.background = background
    if (set_color)
      result.color = color
    if (set_gradientDark)
      result.gradientDark = gradientDark
    if (set_gradientLight)
      result.gradientLight = gradientLight
    if (set_clubInfoLink)
      result.clubInfoLink = clubInfoLink
    if (set_classesLink)
      result.classesLink = classesLink
    if (androidApplicationId != null)
      result.androidApplicationId = androidApplicationId
    if (iosAppId != null)
      result.iosAppId = iosAppId
    if (openingPeriods != null)
      result.openingPeriods = openingPeriods
    if (set_openingNotes)
      result.openingNotes = openingNotes
    if (countryCode != null)
      result.countryCode = countryCode
    if (set_currencySign)
      result.currencySign = currencySign
    if (streetName != null)
      result.streetName = streetName
    if (set_zipcode)
      result.zipcode = zipcode
    if (set_city)
      result.city = city
    if (set_website)
      result.website = website
    if (set_email)
      result.email = email
    if (set_phone)
      result.phone = phone
    if (gpsLocation != null)
      result.gpsLocation = gpsLocation
    if (set_accentColor)
      result.accentColor = accentColor
    if (formattedAddress != null)
      result.formattedAddress = formattedAddress
    if (lang != null)
      result.lang = lang
    if (set_clubInfoCoverImage)
      result.clubInfoCoverImage = clubInfoCoverImage
    if (portalGroupId != null)
      result.portalGroupId = portalGroupId
    if (services != null)
      result.services = services
    if (timestampEdit != null)
      result.timestampEdit = timestampEdit
    if (features != null)
      result.features = features
    if (enabledDevices != null)
      result.enabledDevices = enabledDevices
    if (set_affiliateShopLink)
      result.affiliateShopLink = affiliateShopLink
    if (nonfitness != null)
      result.nonfitness = nonfitness
    if (freemiumCoaching != null)
      result.freemiumCoaching = freemiumCoaching
    if (coachAppMembership != null)
      result.coachAppMembership = coachAppMembership
    if (subscribedContent != null)
      result.subscribedContent = subscribedContent
    if (set_qrCodeProvider)
      result.qrCodeProvider = qrCodeProvider
    // Always a newly built, non-null model; the nullable return type comes from the overridden
    // signature.
    return result
  }

  /**
   * Writes all forty-four keys on every call, in options order, whatever their values. Each
   * property is written explicitly, and nothing is left out for holding a default.
   */
  override fun toJson(writer: JsonWriter, value: ClubV0JsonModel?) {
    // A null model is refused instead of being written as a JSON null; nullable positions need
    // this adapter wrapped as the message says.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Opens the object that endObject closes after the last key, so every name/value pair below
    // lands inside one JSON object.
    writer.beginObject()
    writer.name("id")
    // Each name call must be followed by exactly one value, which the delegate adapter writes;
    // leaving one out would pair the next name with this key.
    intAdapter.toJson(writer, value.id)

    writer.name("superclub_id")
    // The boxed Long adapter takes a null superclubId, so that key can carry a null value on
    // output too.
    nullableLongAdapter.toJson(writer, value.superclubId)

    writer.name("url_id")
    // The required string keys go through stringAdapter, the same adapter whose null result
    // fromJson records as an error.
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

    writer.name("classes_link")
    nullableStringAdapter.toJson(writer, value.classesLink)

    writer.name("android_application_id")
    stringAdapter.toJson(writer, value.androidApplicationId)

    writer.name("ios_app_id")
    stringAdapter.toJson(writer, value.iosAppId)

    writer.name("opening_periods")
    // Lists and nested objects are handed whole to their adapters, which write the array or object
    // as this key's single value.
    openingPeriodsAdapter.toJson(writer, value.openingPeriods)

    writer.name("opening_notes")
    nullableStringAdapter.toJson(writer, value.openingNotes)

    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)

    writer.name("currency_sign")
    nullableStringAdapter.toJson(writer, value.currencySign)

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
    clubLocationJsonModelAdapter.toJson(writer, value.gpsLocation)

    writer.name("accent_color")
    nullableStringAdapter.toJson(writer, value.accentColor)

    writer.name("formatted_address")
    stringAdapter.toJson(writer, value.formattedAddress)

    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)

    writer.name("club_info_cover_image")
    nullableStringAdapter.toJson(writer, value.clubInfoCoverImage)

    writer.name("portal_group_id")
    // Reuses the Int adapter that also writes "id"; the same adapter reads both keys in fromJson.
    intAdapter.toJson(writer, value.portalGroupId)

    writer.name("services")
    servicesAdapter.toJson(writer, value.services)

    writer.name("timestamp_edit")
    longAdapter.toJson(writer, value.timestampEdit)

    writer.name("features")
    clubFeatureJsonModelAdapter.toJson(writer, value.features)

    writer.name("enabled_devices")
    enabledDevicesAdapter.toJson(writer, value.enabledDevices)

    writer.name("affiliate_shop_link")
    nullableStringAdapter.toJson(writer, value.affiliateShopLink)

    writer.name("is_nonfitness")
    // The Kotlin property nonfitness is written under is_nonfitness, the same key fromJson matches
    // at index 39.
    booleanAdapter.toJson(writer, value.nonfitness)

    writer.name("is_freemium_coaching")
    booleanAdapter.toJson(writer, value.freemiumCoaching)

    writer.name("coach_app_membership")
    coachMembershipJsonModelAdapter.toJson(writer, value.coachAppMembership)

    writer.name("subscribed_content")
    subscribedContentAdapter.toJson(writer, value.subscribedContent)

    writer.name("qr_code_provider")
    nullableStringAdapter.toJson(writer, value.qrCodeProvider)
    // Closes the object opened by beginObject, after qr_code_provider, the last of the forty-four
    // keys.
    writer.endObject()
  }

  /**
   * The label this adapter reports for itself, naming the model type it converts.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ClubV0JsonModel)"
}
