/*
 * Named sync modes, each carrying its string form.
 */
package velrato.android.common.domain.sync.worker

enum class SyncType(val type: String) {
    DEFAULT("default"),
    RETRIEVE_NON_EDITABLE("retrieve_non_editable")
}
