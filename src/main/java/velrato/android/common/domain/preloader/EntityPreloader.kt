/*
 * Subclasses get openPreloadStream, which turns a PreloadOptions entry into an asset path and
 * opens that asset.
 */
package velrato.android.common.domain.preloader

import android.content.Context
import velrato.android.logging.Logger
import java.io.IOException
import java.io.InputStream

/**
 * Opens preloaded entity files from the app's assets.
 */
abstract class EntityPreloader(val context: Context) {

    /**
     * Returns null rather than throwing when the asset cannot be opened, so callers must handle
     * null; the IOException is still recorded.
     */
    fun openPreloadStream(preloadOption: PreloadOptions): InputStream? =
        preloadOption.run {
            getFilePath(context).let { filePath ->
                try {
                    context.assets.open(filePath)
                } catch (e: IOException) {
                    Logger.recordException(e)
                    null
                }
            }
        }
}
