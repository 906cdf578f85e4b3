package velrato.android.common.data.rxjava

import androidx.compose.runtime.internal.StabilityInferred
import rx.functions.Func1

/**
 * Extracts one element from a potentially empty or single-element list
 */
@StabilityInferred(parameters = 2)
@Deprecated("")
class GetOne<ListType> : Func1<List<ListType>, ListType?> {
    /**
     * Extra elements beyond the first are ignored rather than treated as an error.
     */
    override fun call(list: List<ListType>): ListType? {
        return if (list.isEmpty()) {
            null
        } else {
            list[0]
        }
    }
}
