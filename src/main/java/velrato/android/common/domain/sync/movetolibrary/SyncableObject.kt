package velrato.android.common.domain.sync.movetolibrary

import java.io.Serializable

/** Represents any object that can be synchronised with
 *  applications and APIs by the use of a SyncTask.
 */
open class SyncableObject : Serializable
