// The canceller that rememberCoroutineScope builds is internal to the Compose runtime (public in
// its bytecode); Kotlin lets this file name it only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.helpers

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.qn.device.listener.QNResultCallback
import com.squareup.picasso.Picasso
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/**
 * The class-level variant only affects onResult; the fill-line and image-failure callbacks behave
 * the same for every variant.
 */
class FormatHelper(val variant: Int) : IFillFormatter, QNResultCallback, Picasso.Listener {

    companion object {
        @JvmStatic
        fun inflateView(
            contextView: ViewGroup,
            debugParam: String?,
            layoutResId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // contextView only supplies the Context; when attachToRoot is true and root is
            // non-null, LayoutInflater returns root itself rather than the inflated view.
            return LayoutInflater.from(contextView.context)
                .inflate(layoutResId, root, attachToRoot)
        }

        @JvmStatic
        fun appendChar(charToAppend: Char, debugParam: String?, source: StringBuilder): String {
            // The caller's builder is changed in place, and the returned String is a snapshot:
            // source "ab" with 'c' returns "abc" and source now holds "abc".
            source.append(charToAppend)
            return source.toString()
        }

        @JvmStatic
        fun concatShapeTag(number: Int, shapeTag: String): String {
            // The tag comes first and the number after it, so (3, "shape") gives "shape3".
            return StringBuilder(shapeTag).append(number).toString()
        }

        @JvmStatic
        fun concatFileTag(id: Long, fileTag: String): String {
            return StringBuilder(fileTag).append(id).toString()
        }

        @JvmStatic
        fun concatValues(first: Long, second: String?, builder: StringBuilder): String {
            builder.append(first)
            // A null second is appended as the text "null", so (7, null) on an empty builder gives
            // "7null".
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun concatUrlPrefix(uri: Uri?, prefix: String): String {
            // A null uri is appended as "null"; otherwise the Uri's own string form follows the
            // prefix.
            return StringBuilder(prefix).append(uri).toString()
        }

        @JvmStatic
        fun getUpdatedAppName(appBase: VelratoAppBase.Companion, key: String, value: String): String {
            return appBase.prefs.getString(key, value)
        }

        /** Returns (value - start) * factor + offset. */
        @JvmStatic
        fun lerp(value: Float, start: Float, factor: Float, offset: Float): Float {
            // Shifts value by start, scales it, then adds offset: value 5, start 2, factor 3,
            // offset 1 gives (5 - 2) * 3 + 1 = 10.
            return (value - start) * factor + offset
        }

        @JvmStatic
        fun concatWebUrl(prefix: String?, suffix: String?): String {
            // Kotlin's nullable string concatenation writes a null side as "null", so (null,
            // "/path") gives "null/path".
            return prefix + suffix
        }

        @JvmStatic
        fun rememberCoroutineScope(
            scope: CoroutineScope,
            composer: Composer
        ): CompositionScopedCoroutineScopeCanceller {
            // Wraps the scope so that the composition can hold it as a remembered value.
            val coroutineScope =
                CompositionScopedCoroutineScopeCanceller(scope)

            // Stores the wrapper in the composer's current slot, so later recompositions can read
            // it back instead of building a new one; call this only where that slot is due to be
            // filled.
            composer.updateRememberedValue(coroutineScope)
            return coroutineScope
        }

        /** Returns the element [index] positions before the end of the list. */
        @JvmStatic
        fun reverseReplicaIndex(index: Int, replicaIds: List<*>): Any? {
            // Valid index values run from 1 to size: with four ids, index 1 gives the last element
            // and index 4 the first, while 0 or anything above size falls outside the list and
            // throws.
            return replicaIds[replicaIds.size - index]
        }

        @JvmStatic
        fun convertToTimestamp(calendar: Calendar, timestampFactory: Timestamp.Factory): Timestamp {
            // The calendar's epoch milliseconds go to the factory, so the timestamp carries the
            // calendar's instant whatever its time zone.
            return timestampFactory.fromMillis(calendar.getTimeInMillis())
        }

        @JvmStatic
        fun appendNumSeparator(builder: StringBuilder, number: Int, separator: Char): String {
            // The number comes before the separator: a builder holding "a" with 7 and ',' becomes
            // and returns "a7,".
            builder.append(number)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun concatTypeIdSeparator(idName: String?, separator: String?, typeName: String?): String {
            // Any null part becomes "null" text, so ("id", null, "Type") gives "idnullType".
            return idName + separator + typeName
        }

        @JvmStatic
        fun concatWithBuilder(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun wrapList(prefix: String, suffix: String?, list: List<*>?): String {
            // The list is written with its own toString: ("ids=", ";", [1, 2]) gives "ids=[1,
            // 2];", and a null list gives "ids=null;".
            return StringBuilder(prefix).append(list).append(suffix).toString()
        }

        @JvmStatic
        fun appendStrings(
            builder: StringBuilder,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
        ): String {
            // The four parts are appended in argument order to the caller's builder, which keeps
            // them after the call.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String?): String {
            // Booleans are written as "true" or "false", so (empty, true, "!") gives "true!".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderWithInt(number: Int, prefix: String, suffix: String?): StringBuilder {
            // The builder is returned rather than a String, so the caller can keep appending
            // before converting.
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun newBuilderWithTrailingInt(
            number: Int,
            prefix: String,
            first: String?,
            second: String?,
            suffix: String?
        ): StringBuilder {
            // The number goes after both middle parts: prefix "a", first "b", second "c", 5 and
            // suffix "d" give "abc5d".
            return StringBuilder(prefix).append(first).append(second).append(number).append(suffix)
        }

        @JvmStatic
        fun startBuilder(
            sequence: CharSequence,
            sequenceName: String?,
            other: CharSequence,
            otherName: String?,
            initial: CharSequence?
        ): StringBuilder {
            // The builder starts empty and holds only initial; a null initial becomes the text
            // "null".
            return StringBuilder().append(initial)
        }

        @JvmStatic
        fun startBuilderForFunction(
            sequence: CharSequence,
            sequenceName: String?,
            function: Function2<*, *, *>,
            functionName: String?,
            initial: CharSequence?
        ): StringBuilder {
            // Same result as startBuilder: a new builder holding only initial.
            return StringBuilder().append(initial)
        }

        @JvmStatic
        fun newBuilderOf(first: String?, second: String?): StringBuilder {
            // Both parts go into a new empty builder in order; each null becomes "null".
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun newBuilderFromPrefix(prefix: String, first: String?, second: String?): StringBuilder {
            // The prefix seeds the builder, then first and second follow it in order.
            return StringBuilder(prefix).append(first).append(second)
        }

        @JvmStatic
        fun invokeWithSum(first: Int, second: Int, function: (Int) -> Any?) {
            // The sum uses Int arithmetic and wraps on overflow: Int.MAX_VALUE and 1 pass
            // Int.MIN_VALUE to the function.
            function.invoke(first + second)
        }
    }

    override fun getFillLinePosition(dataSet: ILineDataSet, provider: LineDataProvider?): Float {
        // The fill reaches down to the data set's own lowest y value rather than a fixed baseline;
        // the provider is not consulted.
        return dataSet.yMin
    }

    override fun onImageLoadFailed(picasso: Picasso, uri: Uri, exception: Exception) {
        // Only the exception is recorded; the Picasso instance and the uri that failed are not
        // logged.
        Logger.recordException(exception)
    }

    override fun onResult(debugId: String) {
        // Variant 2 ignores the result; variant 3 and every other variant pass debugId to
        // ActivitySyncCallbacks.logException.
        when (variant) {
            2 -> {
            }

            3 -> {
                ActivitySyncCallbacks.logException(debugId)
            }

            else -> {
                ActivitySyncCallbacks.logException(debugId)
            }
        }
    }
}
