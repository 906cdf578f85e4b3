package velrato.android.common.domain.sync.movetolibrary

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

/**
 * The driver of every record sync (SyncTask.sync): local deletions, creations and updates go out
 * first, in that order; then the remote pages are loaded while the server reports more results,
 * and the sync time is stored once, from the last page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTaskTest.App::class)
class SyncTaskTest {

    /** The app's base application alone: it starts what the sync's logging reports to. */
    class App : VelratoAppBase()

    private class Record(val name: String) : SyncableObject()

    private val calls = mutableListOf<String>()

    private val interactor = object : SyncableObjectInteractor<Record>() {
        override suspend fun findDeleted() = listOf(Record("gone"))
        override suspend fun findUnsynced() = listOf(Record("new"))
        override suspend fun findUpdated() = listOf(Record("changed"))
        override fun setSyncTimestamp(syncedId: Long, syncServerTimestamp: Long?) {
            calls += "stored $syncedId"
        }
    }

    /** A server with 120 results, 50 a page. */
    private val task = object : SyncTask<Record>() {
        override fun isBatchSync() = false
        override fun getInteractor() = interactor
        override suspend fun sendRequestForDeletedObject(syncableObject: Record) { calls += "delete ${syncableObject.name}" }
        override suspend fun sendRequestForUnsyncedObject(syncableObject: Record) { calls += "post ${syncableObject.name}" }
        override suspend fun sendRequestForUpdatedObject(syncableObject: Record) { calls += "put ${syncableObject.name}" }
        override suspend fun getRemoteChanges(page: Int) {
            calls += "page $page"
            handlePagination(PaginationMetaJsonModel(120, page, 50), 1000L * page)
        }
    }

    @Test
    fun localChangesGoOutBeforeAllRemotePagesAreLoaded() {
        runBlocking { task.sync() }

        assertEquals(
            listOf("delete gone", "post new", "put changed", "page 1", "page 2", "page 3", "stored 3000"),
            calls,
        )
    }
}
