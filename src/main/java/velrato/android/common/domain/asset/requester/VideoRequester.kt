/*
 * Downloads a video asset and streams its response body into a file with the same name in the
 * app's internal files directory. downloadVideo builds the request, sends it through VideoClient
 * and maps the response with StoreResponseAsVideo. The mapped Boolean tells whether the copy
 * completed.
 */
package velrato.android.common.domain.asset.requester

import android.content.Context

import velrato.android.common.domain.asset.VideoClient
import velrato.android.common.domain.asset.request.VideoAssetRequest
import velrato.android.common.domain.asset.response.VideoResponse
import velrato.android.logging.Logger

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

class VideoRequester @Inject constructor() {

    @Inject
    lateinit var videoClient: VideoClient

    @Inject
    lateinit var context: Context

    fun downloadVideo(assetName: String): Single<Boolean> {
        val request = VideoAssetRequest(assetName)
        // Failed HTTP responses reach the Single as errors and never reach the mapper.
        return videoClient.sendRequest(request, true).map(StoreResponseAsVideo(assetName))
    }

    inner class StoreResponseAsVideo(val fileName: String?) : Func1<VideoResponse, Boolean> {

        override fun call(videoResponse: VideoResponse): Boolean {
            val responseBody = videoResponse.videoResponseBody

            try {
                // fileName is resolved relative to filesDir, and FileOutputStream overwrites any
                // existing file with that name.
                val fileDestination = File(context.filesDir, fileName)

                BufferedInputStream(responseBody.byteStream(), 16 * 1024).use { responseBodyInputStream ->
                    FileOutputStream(fileDestination).use { videoFileOutputStream ->

                        val buffer = ByteArray(16 * 1024)
                        // Reads up to 16 KiB at a time and writes exactly the count read, until
                        // read returns -1 at end of stream.
                        var readBytes: Int = responseBodyInputStream.read(buffer)

                        while (readBytes != -1) {
                            videoFileOutputStream.write(buffer, 0, readBytes)
                            readBytes = responseBodyInputStream.read(buffer)
                        }
                        videoFileOutputStream.flush()
                    }
                }
            } catch (exception: IOException) {
                // I/O failures are logged and turned into false instead of an error on the Single.
                Logger.logException(exception)
                return false
            } finally {
                // The body is closed on every path, including success, because VideoClient leaves
                // closing it to the receiver.
                responseBody.close()
            }
            return true
        }
    }

    companion object
}
