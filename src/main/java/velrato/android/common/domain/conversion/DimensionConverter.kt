package velrato.android.common.domain.conversion

import velrato.android.common.presentation.resource.ResourceRetrieverImpl

import javax.inject.Inject

class DimensionConverter @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetrieverImpl

    fun dpToPixels(pixels: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (pixels * resourceRetriever.getResources().displayMetrics.density + 0.5).toInt()
    }
}
