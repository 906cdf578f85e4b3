/*
 * Reacts to a WebView download request by showing a progress toast and then taking one of two
 * paths. For a blob: URL it runs a script in the page that fetches the blob and passes it on as
 * base64 text. For any other URL it opens the address in another app. Both paths sit in one try
 * block, so any failure shows an error toast and is recorded through Logger instead of propagating
 * out of the callback.
 */
package app.ui.keys

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.widget.Toast
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

class WebPageDownloadListener(val activity: WebPageActivity) : DownloadListener {
    /**
     * Only url picks the path; userAgent, contentDisposition, mimeType and contentLength are
     * ignored. A null url fails at url!! inside the try and ends in the error toast.
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        with(activity) {
            try {
                Toast.makeText(this, resources.getString(R.string.downloading_file_progress), Toast.LENGTH_SHORT).show()
                when {
                    // Blob URLs can't be opened by other apps: fetch the blob inside the page and hand it as base64 to the
                    // injected _BlobPdfDownload interface. Any other URL is opened with an ACTION_VIEW intent.
                    url!!.startsWith("blob:", ignoreCase = true) -> {
                        // Escaped so the URL can't break out of the quoted script string
                        val quotedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
                        // The script requests the blob with XHR. Only on status 200 does it read
                        // the response with FileReader as a data URL and hand that string to the
                        // page object. Any other status produces no callback and no error toast
                        // here, since it fails inside the page.
                        val userUrl = "javascript: var xhr = new XMLHttpRequest();" +
                                "xhr.open('GET', '$quotedUrl', true);" +
                                "xhr.setRequestHeader('Content-type','application/pdf');" +
                                "xhr.responseType = 'blob';" +
                                "xhr.onload = function(e) {" +
                                "    if (this.status == 200) {" +
                                "        var blobPdf = this.response;" +
                                "        var reader = new FileReader();" +
                                "        reader.readAsDataURL(blobPdf);" +
                                "        reader.onloadend = function() {" +
                                "            base64data = reader.result;" +
                                "            _BlobPdfDownload.getBase64FromBlobData(base64data);" +
                                "        }" +
                                "    }" +
                                "};" +
                                "xhr.send();"
                        val javascriptUrl = if (url.contains("blob")) userUrl else "javascript: console.log('It is not a Blob URL');"
                        // Loading a javascript: URL runs the script in the page currently shown by
                        // inAppWebView, where the blob URL was created.
                        binding.inAppWebView.loadUrl(javascriptUrl)
                    }
                    else -> startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
                }
            } catch (throwable: Throwable) {
                // The error toast follows the progress toast already shown, so the user sees both.
                Toast.makeText(this, resources.getString(R.string.downloading_file_error), Toast.LENGTH_SHORT).show()
                Logger.recordException(throwable)
            }
        }
    }
}
