/*
 * Lets page JavaScript hand over a PDF as base64 text. The PDF is written to a timestamped file in
 * the public Downloads folder and then opened in a viewer through a FileProvider content URI.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class DownloadBlobPdfJavascriptInterface(@JvmField val activity: WebPageActivity) {

    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String) {
        val dirPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).toString()

        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
        val currentDateandTime = sdf.format(Date())
        // The timestamp has only second resolution, so two calls in the same second share a name,
        // and the later write replaces the earlier file.
        val file = File("$dirPath/PDF_$currentDateandTime" + "_" + ".pdf")

        // Only a leading PDF data-URL prefix is stripped. Flag 0 is Base64.DEFAULT, and malformed
        // input throws before the file is opened.
        val convertedFileBytes = Base64.decode(base64Data.replaceFirst("^data:application/pdf;base64,".toRegex(), ""), 0)
        FileOutputStream(file, false).use { os ->
            os.write(convertedFileBytes)
            os.flush()
        }
        if (file.exists()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The authority must match the declared provider. getUriForFile throws for files
            // outside its configured paths.
            val fileUri: Uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".fileprovider", file)
            intent.setDataAndType(fileUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
            // Without this flag, the viewer app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }

    companion object
}
