package velrato.android.virtuagym.presentation.screen.scanner.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

/**
 * What a scanned JSON QR code brought in: the body metric type of its first metric (the progress
 * tracker to open), the number of diary activities and of body metrics inserted, and for a body
 * scan the parsed metrics (not inserted).
 */
data class QrJsonScanResult(
    val progressTrackerId: String?,
    val diaryCount: Int,
    val bodyMetrics: List<BodyMetric>?,
    val progressCount: Int
)
