package velrato.android.common.extensions

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import velrato.android.common.data.Language
import velrato.android.common.data.LifecycleWorkStateObserver
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.logging.Logger
import velrato.android.networking.api.response.GetResponseWithListResult
import velrato.android.virtuagym.pro.huxsport.R


/**
 * Runs [callback] for every entry concurrently and suspends until all of them are done.
 */
suspend fun <K, V> Map<K, V>.forEachParallel(
    callback: suspend (Map.Entry<K, V>) -> Unit
): Unit =
    coroutineScope {
        map { entry -> async { callback(entry) } }.awaitAll()
    }


/**
 * Emits the lifecycle events of this owner for as long as the flow is collected.
 */
fun LifecycleOwner.observeLifecycleChanges(): Flow<Lifecycle.Event> =
    callbackFlow {
        val observer = LifecycleEventObserver { _, event -> trySend(event) }
        lifecycle.addObserver(observer)
        // awaitClose keeps the flow open until the collector cancels, then removes the observer so
        // the lifecycle no longer holds it.
        awaitClose { lifecycle.removeObserver(observer) }
    }

/**
 * Turns a percentage into a fraction, so 50 becomes 0.5. A NaN or infinite result becomes 0.
 */
public fun Float.floatPercentToFloat(): Float = (this / 100f).takeUnless { it.isNaN() || it.isInfinite() } ?: 0f

public fun Int.percentIntToFloat(): Float = (this.toFloat() / 100f).takeUnless { it.isNaN() || it.isInfinite() } ?: 0f

/**
 * Locale.ENGLISH always prints a '.', so toFloat parses the result. With two places, 1.236 becomes
 * 1.24.
 */
public fun Float.parseRoundedFloat(decimalPlaces: Int): Float = String.format(Locale.ENGLISH, "%.${decimalPlaces}f", this).replace(",", ".").toFloat()

public fun Bitmap.toJpegBytes(): ByteArray = ByteArrayOutputStream().use {
    // JPEG keeps no alpha channel, so transparent pixels are lost; quality 100 means the least
    // compression.
    this.compress(Bitmap.CompressFormat.JPEG, 100, it)
    it.toByteArray()
}

/**
 * Only the first character is upper-cased, using the default locale; the rest of the string is
 * left as it is.
 */
public fun String.capitalize(): String = if (isNotEmpty()) {
    val first = get(0)
    val firstLetter = if (first.isLowerCase()) first.uppercase(Locale.getDefault()) else first.toString()
    firstLetter + substring(1)
} else {
    this
}

/**
 * ImageDecoder is used from API 28; older versions fall back to the MediaStore call.
 */
public fun Uri.decodeBitmapFromContext(context: Context): Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    val source = ImageDecoder.createSource(context.contentResolver, this)
    ImageDecoder.decodeBitmap(source)
} else {
    MediaStore.Images.Media.getBitmap(context.contentResolver, this)
}

public fun ContentResolver.decodeBitmapFromUri(uri: Uri): Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    val source = ImageDecoder.createSource(this, uri)
    ImageDecoder.decodeBitmap(source)
} else {
    MediaStore.Images.Media.getBitmap(this, uri)
}

public fun <T> Iterable<T>.forEachParallel(block: suspend (T) -> Unit) {
    // runBlocking blocks the calling thread until every block has finished, so this must not be
    // called on the main thread. If one block throws, the others are cancelled and the exception
    // is rethrown to the caller.
    runBlocking {
        map {
            async { block(it) }
        }.awaitAll()
    }
}

public fun <K, V> LinkedHashMap<K, V>.forEachParallel(
  block: suspend (Map.Entry<K, V>) -> Unit
) {
    runBlocking {
        map {
            async { block(it) }
        }.awaitAll()
    }
}

public fun <T> Array<T>.forEachParallel(
  block: suspend (T) -> Unit
) {
    runBlocking {
        map {
            async { block(it) }
        }.awaitAll()
    }
}

/**
 * The locale can print a comma as the decimal separator, so both '.' and ',' are trimmed. With two
 * decimals, 2.50 becomes "2.5" and 3.00 becomes "3". With zero decimals, nothing is trimmed, so 10
 * stays "10".
 */
public fun Number.formatDecimalTrimmed(maxDecimals: Int): String = String.format(Language.getSupportedLocale(), "%." + maxDecimals + "f", this).let { if (maxDecimals > 0) it.trimEnd('0').trimEnd('.', ',') else it }

public fun String.parseIdList(): ArrayList<Long> {
    val list = ArrayList<Long>()
    if (isNotEmpty()) {
        // Splits on '|' and drops trailing empty parts: "1|2|" gives [1, 2]. A part that is not a
        // number is logged and skipped.
        val ids = this.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (number in ids) {
            try {
                list.add(java.lang.Long.parseLong(number))
            } catch (e: NumberFormatException) {
                Logger.log("String: $number is not mappable to long")
            }

        }
    }
    return list
}

public fun Date.getAgeInYears(): Int {
    val today = Calendar.getInstance()
    val birthDay = Calendar.getInstance()
    birthDay.setTime(this)
    // Worked example: born 15 June 1990, on 10 June 2024 the age is 2024 - 1990 - 1 = 33.
    var age = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR)

    // The birthday of this year has not been reached yet
    if (today.get(Calendar.MONTH) < birthDay.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == birthDay.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH))
    ) {
        age--
    }
    return age
}

public fun ContentValues.putPositiveLong(key: String, value: Long?): Unit {
    // Null, zero and negative values are skipped, so the key stays absent and is not written as
    // null.
    if (value != null && value > 0) {
        this.put(key, value)
    }
}

// Returns the theme's green color at 30% opacity.
public fun Context.getTranslucentGreen(): Int {
    val alphaFactor = 0.3f
    val defColor = ResourcesCompat.getColor(resources, R.color.green, theme)
    // 0.3 × 255 = 76.5, which truncates to an alpha of 76.
    val alpha = (alphaFactor * 255).toInt()
    val red = Color.red(defColor)
    val blue = Color.blue(defColor)
    val green = Color.green(defColor)

    return Color.argb(alpha, red, green, blue)
}

/**
 * Takes an API response and applies some function to the response body, returning the result from
 * that function as a [Long]. If the response body itself was null, or if an exception was thrown,
 * then null will be returned instead.
 */
public inline fun <T> Response<T>.mapResponseBodyToLong(onSuccess: (responseBody: T) -> Long): Long? {
    return try {
        // A null body gives null without calling onSuccess. Any exception, including one thrown by
        // onSuccess, is recorded and also gives null.
        body()
            ?.let { responseBody ->
                val message = "Response " + raw().code + " : " + responseBody
                Logger.log(message)
                onSuccess(responseBody)
            }
    } catch (throwable: Throwable) {
        Logger.recordException(throwable)
        null
    }
}

public inline fun <T: JsonModel, reified R : GetResponseWithListResult<T>, E : Any> Response<R>.mapResponseList(
    mapper: Mapper.JsonModelMapper<T, E>
): List<E> = try {
    // A failed status, a null body or a null result all give an empty list; a thrown exception is
    // recorded and also gives an empty list.
    if (this.raw().isSuccessful) {
        this.body()?.result?.mapWith(mapper)
    } else {
        null
    }.orEmpty()
} catch (exception: Throwable) {
    Logger.recordException(exception)
    emptyList()
}

public fun Context.isFoodTrackerNightMode(): Boolean {
    val packageName = this.packageName
    // Only packages whose name contains this string follow the system night mode; every other
    // package always gets false.
    return if (packageName.contains("velrato.virtuagym.foodtracker")) {
        val uiMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (uiMode) {
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    } else {
        false
    }
}

public val <T> Response<T>.isRateLimited: Boolean
    get() = this.raw().code == 420

public val <T> Response<T>.isNotFound: Boolean
    get() = this.raw().code == 404

public inline fun <T : Any> Cursor.mapCursorWithFunction(mapper: (cursor: Cursor) -> T?): MutableList<T> {
    val result = ArrayList<T>()

    // The cursor is closed once every row is read, so callers must not reuse it. A row whose
    // mapper throws is logged and skipped, but an exception from moveToNext itself leaves the
    // cursor open.
    while (moveToNext()) {
        try {
            mapper(this)?.let { result.add(it) }
        } catch (exception: Exception) {
            Logger.recordException(exception)
        }
    }

    close()
    return result
}

/**
 * Maps a [CursorMapper] over the passed cursor's data set, and returns the mapped results.
 * Note that exceptions thrown here will be logged, but won't halt execution. Instead, they will
 * simply result in null values that will be filtered out of the returned list by default.
 *
 * @param mapper - A CursorMapper instance used to perform the desired mapping.
 * @return A new list containing only non-null mapped elements from the passed cursor.
 */
public fun <T : Any> Cursor.mapCursorWithMapper(mapper: Mapper.CursorMapper<T>): MutableList<T> {
    val result = ArrayList<T>()

    // The cursor is always consumed to the end and closed here; a failing row is logged and
    // skipped rather than ending the loop.
    while (moveToNext()) {
        try {
            mapper.fromCursor(this)?.let { result.add(it) }
        } catch (exception: Exception) {
            Logger.recordException(exception)
        }
    }

    close()
    return result
}

public fun <T, R : Any> Iterable<T>.mapNotNullParallel(
    block: suspend (T) -> R?
): List<R> = runBlocking {
    map {
        async { block(it) }
    }.awaitAll().filterNotNull()
}

public fun <T : JsonModel, E : Any> List<T>.mapWith(
    mapper: Mapper.JsonModelMapper<T, E>
): List<E> {
    // Lists over 500 models go through fromJsonModels per chunk, so exceptions are not caught per
    // model there; lists of 500 or fewer drop only models that throw InvalidJsonModelException.
    return if (size > 500) {
        // Large lists are mapped in parallel chunks of 100 models
        chunked(100).mapNotNullParallel {
            mapper.fromJsonModels(it)
        }.flatten()
    } else {
        mapNotNullParallel { jsonModel ->
            @Suppress("USELESS_CAST")
            try {
                mapper.fromJsonModel(jsonModel) as E?
            } catch (exception: InvalidJsonModelException) {
                null
            }
        }
    }
}

/**
 * Provides a convenience method for setting observers for LiveData instances that split different
 * event types up into onContent(), onError(), and onLoading() callbacks.
 *
 * @param owner      - A LifecycleOwner to tie the observation to.
 * @param onLoading  - A callback to invoke while a data request is still in progress.
 * @param onError    - A callback to invoke when LiveData emits an error.
 * @param onContent  - A callback to invoke when content is successfully returned.
 */
public fun <T> LiveData<out T?>.observeLiveData(
    owner: FragmentActivity,
    onLoading: () -> Unit,
    onError: () -> Unit,
    onContent: (content: T) -> Unit
) {
    observe(owner) { value ->
        // No value yet means the request is still running; a Throwable is the error; anything
        // else is the content.
        when (value) {
            null -> onLoading()
            is Throwable -> onError()
            else -> onContent(value)
        }
    }
}

/**
 * Provides a convenience method for setting observers for LiveData instances that split different
 * event types up into onSucceeded(), onFailure(), and onOtherState() callbacks. These event types
 * are:
 *
 * onSucceeded() - Called if the work completed successfully.
 * onFailure()   - Called if the work failed, passing the appropriate failure type as an argument.
 * onOtherState() - Called for any other work states (i.e. cancelled or blocked by dependency).
 * @param onSucceeded Will be called if the work completed successfully.
 * @param onFailure   Will be called if the work failed.
 */
public fun LiveData<out List<WorkInfo>>.observeWorkStates(
    onSucceeded: () -> Unit,
    onFailure: ((SyncWorker.SyncFailure) -> Unit)? = null,
    onOtherState: ((workInfo: WorkInfo) -> Unit)? = null
) {
    val workStateObserver = LifecycleWorkStateObserver(
        this,
        onSucceeded,
        onFailure,
        onOtherState
    )

    // observeForever is not tied to a lifecycle, so the observer stays registered until it removes
    // itself.
    observeForever(workStateObserver)
}

/**
 * [observeWorkStates] for callers that leave the other states out: [syncAction] runs when the work
 * succeeded, [onFailure] (if given) when it failed, whatever the failure.
 */
public fun LiveData<out List<WorkInfo>>.observeWorkStatesOptional(
    syncAction: () -> Any?,
    onFailure: (() -> Unit)? = null
) {
    observeWorkStates(
        onSucceeded = { syncAction() },
        onFailure = onFailure?.let { failure -> { _: SyncWorker.SyncFailure -> failure() } }
    )
}

/**
 * No replay, so late collectors miss earlier values. Up to 64 values buffer, and when the buffer
 * is full the oldest is dropped, so tryEmit never fails.
 */
public fun <T> createSharedFlow(): MutableSharedFlow<T> = MutableSharedFlow(
    replay = 0,
    extraBufferCapacity = 64,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)

/**
 * [value] rounded to [decimalPlaces] decimals, in the argument order the unit classes use.
 */
fun parseRoundedFloat(decimalPlaces: Int, value: Float): Float = value.parseRoundedFloat(decimalPlaces)

/**
 * The helpers of this file in the form `ExtensionsUtils.parseRoundedFloat(1, value)`, as the
 * callers (and the Java code) write them.
 */
object ExtensionsUtils {
    /** The remote id in the response's body, read by [idOf]; null when there is none or it isn't a number. */
    @JvmStatic fun <T> parseRemoteId(response: Response<T>, idOf: (Any?) -> Any?): Long? =
        response.body()?.let { idOf(it) }?.toString()?.toLongOrNull()
    @JvmStatic fun <T> createSharedFlow(): MutableSharedFlow<T> = velrato.android.common.extensions.createSharedFlow()
    @JvmStatic fun parseRoundedFloat(decimalPlaces: Int, value: Float): Float = value.parseRoundedFloat(decimalPlaces)
    @JvmStatic fun <T : Any> mapCursorWithMapper(cursor: Cursor, mapper: Mapper.CursorMapper<T>): MutableList<T> = cursor.mapCursorWithMapper(mapper)
    @JvmStatic fun getAgeInYears(date: Date): Int = date.getAgeInYears()
    @JvmStatic fun formatDecimalTrimmed(number: Number, maxDecimals: Int): String = number.formatDecimalTrimmed(maxDecimals)
    @JvmStatic fun floatPercentToFloat(percent: Float): Float = percent.floatPercentToFloat()
    @JvmStatic fun capitalize(text: String): String = text.capitalize()
    @JvmStatic fun capitalizeFirstLetter(text: String): String = text.capitalize()
    @JvmStatic fun parseIdList(text: String): ArrayList<Long> = text.parseIdList()
    @JvmStatic fun isFoodTrackerNightMode(context: Context): Boolean = context.isFoodTrackerNightMode()
    @JvmStatic fun <T> forEachParallel(items: Iterable<T>, block: suspend (T) -> Unit) = items.forEachParallel(block)
    @JvmStatic fun decodeBitmapFromResolver(contentResolver: ContentResolver, uri: Uri): Bitmap = contentResolver.decodeBitmapFromUri(uri)
    @JvmStatic fun observeWorkStates(
        liveData: LiveData<out List<WorkInfo>>,
        onSucceeded: () -> Unit,
        onFailure: ((SyncWorker.SyncFailure) -> Unit)? = null,
        onOtherState: ((workInfo: WorkInfo) -> Unit)? = null
    ) = liveData.observeWorkStates(onSucceeded, onFailure, onOtherState)
}

/**
 * The leading elements that match the predicate, followed by the first one that doesn't (if any).
 */
inline fun <T> Iterable<T>.takeWhileInclusive(predicate: (T) -> Boolean): List<T> {
    val result = ArrayList<T>()
    for (item in this) {
        result.add(item)
        if (!predicate(item)) break
    }
    return result
}
