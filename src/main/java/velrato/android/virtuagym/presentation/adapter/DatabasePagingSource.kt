/*
 * Feeds Paging with offset-based reads keyed by page index; each load asks the loader for
 * params.loadSize rows starting at page * pageSize.
 */
package velrato.android.virtuagym.presentation.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState

class DatabasePagingSource<T : Any>(
    private val pageSize: Int,
    private val loader: suspend (offset: Int, pageSize: Int) -> List<T>
) : PagingSource<Int, T>() {

    override fun getRefreshKey(
        state: PagingState<Int, T>
    ): Int? {
        // Resolves to the index of the page closest to the anchor; it is null for the first page,
        // whose prevKey is null, so refresh restarts at 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 0
        val position = page * pageSize
        val data = loader(position, params.loadSize)
        val prevKey = if (page == 0) null else page - 1
        val nextKey = if (data.isNotEmpty()) {
            // Skips ahead by the requested size, e.g. loadSize 60 with pageSize 20 moves from page
            // 2 to page 5; empty data ends paging.
            page + (params.loadSize / pageSize)
        } else {
            null
        }
        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    companion object
}
