/*
 * Fetches, searches, uploads and deletes food definitions through the injected Retrofit client,
 * converting server JSON models into FoodDefinition objects and FoodDefinition objects back into
 * request bodies. Each network method switches to Dispatchers.IO before calling
 * foodDefinitionApiClient, so callers may start them from any dispatcher. Read methods convert
 * responses through jsonModelMapper, a cast view of the injected foodDefinitionMapper. Write
 * methods build their payload with toRequestBody. The three lateinit fields must be injected
 * before any method runs, or the first access throws UninitializedPropertyAccessException.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import com.squareup.moshi.Moshi
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel
import velrato.android.common.domain.api.fooddefinition.jsonmodel.NutrientValueJsonModel
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionPutResponse
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import velrato.android.common.domain.model.nutrient.Nutrient
import velrato.android.common.domain.model.nutrient.NutrientValue
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapWith
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * The constructor is empty, so the instance is built first and its dependencies arrive afterwards
 * by field injection.
 */
class FoodDefinitionRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var foodDefinitionMapper: FoodDefinitionMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    // FoodDefinitionMapper maps any JsonModel to Any; its fromJsonModel gives a FoodDefinition
    @Suppress("UNCHECKED_CAST")
    private val jsonModelMapper: Mapper.JsonModelMapper<FoodDefinitionJsonModel, FoodDefinition>
        get() = foodDefinitionMapper as Mapper.JsonModelMapper<FoodDefinitionJsonModel, FoodDefinition>

    /**
     * The language comes from the mapper's own userDetails, not from this class's userDetails
     * field, and the type is passed through unchanged.
     */
    internal fun toRequestBody(foodDefinition: FoodDefinition): FoodDefinitionJsonRequestBody {
        val language = foodDefinitionMapper.userDetails.contentLanguage
        val type = foodDefinition.type
        // Fields for nutrients that are absent from the list stay as the freshly built model holds
        // them.
        val nutrients = NutrientValueJsonModel()
        // Copies each nutrient value into the JSON field that matches its nutrient number
        for (nutrientValue in foodDefinition.nutritionValues.filterIsInstance<NutrientValue>()) {
            val value = nutrientValue.value
            // The cast throws if nutrient is null or of another type. If two values share a
            // number, the later one overwrites the earlier. Numbers not listed fall into else and
            // are not sent. For example, a value whose nutrient number is 203 lands in protein.
            when ((nutrientValue.nutrient as Nutrient).nutrientNumber) {
                268 -> nutrients.kilojoule = value
                269 -> nutrients.sugars = value
                404 -> nutrients.vitaminB1 = value
                405 -> nutrients.vitaminB2 = value
                203 -> nutrients.protein = value
                204 -> nutrients.fat = value
                205 -> nutrients.carbohydrate = value
                208 -> nutrients.calories = value
                221 -> nutrients.alcohol = value
                291 -> nutrients.fiber = value
                301 -> nutrients.calcium = value
                309 -> nutrients.zinc = value
                312 -> nutrients.copper = value
                317 -> nutrients.selenium = value
                319 -> nutrients.vitaminA = value
                323 -> nutrients.vitaminE = value
                328 -> nutrients.vitaminD = value
                401 -> nutrients.vitaminC = value
                415 -> nutrients.vitaminB6 = value
                418 -> nutrients.vitaminB12 = value
                431 -> nutrients.folic = value
                601 -> nutrients.cholesterol = value
                606 -> nutrients.fattyAcidsSaturated = value
                645 -> nutrients.fattyAcidsUnsaturated = value
                303 -> nutrients.iron = value
                304 -> nutrients.magnesium = value
                305 -> nutrients.phosphorus = value
                306 -> nutrients.potassium = value
                307 -> nutrients.sodium = value
                else -> {}
            }
        }
        // A null mealProducts yields a null meals map, not an empty one.
        val mealsJson = foodDefinition.mealProducts
        val meals: MutableMap<String, FoodMealJsonModel>?
        if (mealsJson != null) {
            // Malformed JSON text makes this constructor throw JSONException, which aborts the
            // whole request body.
            val jsonObject = JSONObject(mealsJson)
            // LinkedHashMap keeps the meals in the order the key iterator yields them.
            meals = LinkedHashMap()
            // A new Moshi instance and adapter are built on every call.
            val adapter = Moshi.Builder().build().adapter(FoodMealJsonModel::class.java)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // The getJSONObject call throws if a value is not a JSON object. The object is
                // re-serialised so Moshi can parse it, and the !! turns a null parse result into a
                // NullPointerException.
                val meal = adapter.fromJson(jsonObject.getJSONObject(key).toString())!!
                meals[key] = meal
            }
        } else {
            meals = null
        }
        // The arguments are positional, so their order must match the constructor of
        // FoodDefinitionJsonRequestBody.
        return FoodDefinitionJsonRequestBody(
            foodDefinition.name,
            foodDefinition.brand,
            foodDefinition.searchField,
            foodDefinition.image,
            type,
            language,
            foodDefinition.description,
            foodDefinition.groupCode,
            nutrients,
            meals
        )
    }

    /**
     * Unlike the search methods, this one takes the language from its caller and requests up to
     * BASE_RESULTS (100) entries.
     */
    suspend fun getBase(
        contentLanguage: String
    ): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient
                .search(
                    maxResults = BASE_RESULTS,
                    contentLanguage = contentLanguage
                ).mapResponseList(jsonModelMapper)
        }
    }

    suspend fun getClub(): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            // The club fetch reads the FOOD_DEFINITION_CLUB timestamp, while getUsed reads
            // FOOD_DEFINITION. Both are converted to seconds before paging.
            val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION_CLUB).toSeconds()
            // The base class's getAllByPaginationV0 is given pages of 200 and this requester with
            // the timestamp, and the combined result is mapped afterwards with mapWith.
            getAllByPaginationV0(
                MAX_PER_PAGE,
                FoodDefinitionRequesterGetClubClosure2x1(this@FoodDefinitionRequester, timestamp)
            ).mapWith(jsonModelMapper)
        }
    }

    suspend fun getUsed(): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION).toSeconds()
            getAllByPaginationV0(
                MAX_PER_PAGE,
                FoodDefinitionRequesterGetUsedClosure2x1(this@FoodDefinitionRequester, timestamp)
            ).mapWith(jsonModelMapper)
        }
    }

    /**
     * The barcode search returns at most MAX_SEARCH_RESULTS (20) matches in the user's content
     * language.
     */
    suspend fun findByBarcode(barcode: String): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient
                .search(
                    maxResults = MAX_SEARCH_RESULTS,
                    barcode = barcode,
                    contentLanguage = userDetails.contentLanguage
                ).mapResponseList(jsonModelMapper)
        }
    }

    /**
     * The lookup by urlId still yields a list, which is mapped like the search results.
     */
    suspend fun findByUrlId(urlId: String): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient
                .getByUrlId(urlId)
                .mapResponseList(jsonModelMapper)
        }
    }

    /**
     * The page is forwarded as given, and each page holds at most 20 results.
     */
    suspend fun findBySearchQuery(
        query: String,
        page: Int
    ): List<FoodDefinition> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient
                .search(
                    maxResults = MAX_SEARCH_RESULTS,
                    contentLanguage = userDetails.contentLanguage,
                    name = query,
                    page = page
                ).mapResponseList(jsonModelMapper)
        }
    }

    /**
     * The request is built by FoodDefinitionRequesterPutClosure2, which receives the definition
     * and this requester, and it runs on the IO dispatcher.
     */
    suspend fun put(foodDefinition: FoodDefinition): Response<FoodDefinitionPutResponse> {
        return withContext(Dispatchers.IO, FoodDefinitionRequesterPutClosure2(foodDefinition, this))
    }

    /**
     * The full request body is sent together with urlId, which is passed here even when null,
     * unlike in delete.
     */
    suspend fun putImage(foodDefinition: FoodDefinition): Response<FoodDefinitionPutResponse> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient.putImage(
                toRequestBody(foodDefinition),
                foodDefinition.urlId
            )
        }
    }

    /**
     * The body is identical to the one in put, and the server's reply has no payload.
     */
    suspend fun putReported(foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.foodDefinitionApiClient.putReported(
                toRequestBody(foodDefinition),
                foodDefinition.urlId
            )
        }
    }

    suspend fun delete(foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            // The !! throws NullPointerException before any request is sent if urlId is null.
            retrofitApiClient.foodDefinitionApiClient.delete(foodDefinition.urlId!!)
        }
    }

    companion object {
        private const val BASE_RESULTS = 100
        private const val MAX_PER_PAGE = 200
        /**
         * This constant is public, unlike the other two, so code outside the class can read the
         * search page size.
         */
        const val MAX_SEARCH_RESULTS = 20
    }
}
