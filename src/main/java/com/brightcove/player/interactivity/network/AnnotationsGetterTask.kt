/*
 * Fetches a project's annotations over HTTP on a background thread and hands them to a callback on
 * the main thread. getAnnotationByVideoID puts the account and video ids into baseURL and starts
 * the task. doInBackground then issues the GET, parses the JSON into a Project and fills in each
 * annotation. onPostExecute sends the outcome to onError or onSuccess. As with any AsyncTask, each
 * instance can be executed only once.
 */
package com.brightcove.player.interactivity.network

import android.os.AsyncTask
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Project
import com.brightcove.player.logging.Log
import com.brightcove.player.network.HttpService
import com.brightcove.player.util.StringUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.StringReader
import java.net.URI
import java.net.URL
import java.util.UUID

internal class AnnotationsGetterTask(callback: AnnotationsCallback<List<Annotation?>?>) :
    AsyncTask<URI, Void, AsyncTaskResult<List<Annotation?>, Exception>>() {
    /**
     * createURI replaces the \$account and \$videoId placeholders as literal text, so any new
     * template must keep both tokens.
     */
    var baseURL: String = "https://interactivity.viewer.api.brightcove.com/api/accounts/\$account/projects/?video_id=\$videoId"
    private var mAnnotationCallback: AnnotationsCallback<List<Annotation?>?>
    override fun doInBackground(vararg params: URI): AsyncTaskResult<List<Annotation?>, Exception> {
        // Only a single URI is accepted; any other argument count leaves uri null and yields an
        // empty result with no error.
        val uri = if (params.size == 1) params[0] else null
        var project: Project? = null
        var caught: Exception? = null
        if (uri != null) {
            val service = HttpService()
            try {
                val response = service.doGetRequest(uri)
                // An empty response body leaves project null, which also ends as an empty list
                // passed to onSuccess.
                if (!StringUtil.isEmpty(response)) {
                    project = parseProject(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network and parse failures are kept rather than rethrown so that onPostExecute
                // can report them.
                caught = e
            }
        }
        if (project == null) {
            if (caught != null) {
                return AsyncTaskResult.create(emptyList(), caught)
            }
            return AsyncTaskResult.create(emptyList(), null)
        } else {
            fillAnnotation(project)
            // project.annotations may be null here; the callback then receives neither onSuccess
            // nor onError.
            return AsyncTaskResult.create(project.annotations, caught)
        }
    }

    override fun onPostExecute(annotationAsyncTaskResult: AsyncTaskResult<List<Annotation?>, Exception>?) {
        // An error takes priority over a result, and onSuccess is called only for a non-null list.
        if (annotationAsyncTaskResult?.error != null) {
            mAnnotationCallback.onError(annotationAsyncTaskResult.error)
        } else if (annotationAsyncTaskResult != null) {
            annotationAsyncTaskResult.result?.let { mAnnotationCallback.onSuccess(it) }
        }
    }

    private fun createURI(accountId: String, videoId: String): URI? {
        var uri: URI? = null
        try {
            // The ids are substituted as raw text without URL encoding; if the result cannot be
            // built, the message is logged and null is returned.
            uri = URL(baseURL.replace("\$account", accountId).replace("\$videoId", videoId)).toURI()
        } catch (e: Exception) {
            e.message?.let { Log.i("AnnotationsGetterTask", it) }
        }
        return uri
    }

    private fun fillAnnotation(project: Project) {
        val annotations = project.annotations
        if (annotations != null) {
            for (annotation in annotations) {
                // Each annotation gets its own Project holding only the id, title, video id and
                // account id, plus a new random UUID string per annotation.
                annotation.projectData = Project(project.id, null, null, null, null, project.title, project.videoId, project.bcAccountId, null, null, null, null, null, UUID.randomUUID().toString())
                // The popcorn precondition and add-on command fields are lifted to the top level,
                // and are null when properties or popcorn is absent.
                annotation.precondition = annotation.properties?.popcorn?.precondition
                annotation.command = annotation.properties?.popcorn?.addonCommand
                annotation.commandData = annotation.properties?.popcorn?.addonCommandData
            }
        }
    }

    private fun parseProject(joResponse: String): Project {
        // Expects a top-level object containing a result object; any other shape throws and is
        // reported as an error.
        val joResult = JsonParser.parseReader(StringReader(joResponse)).asJsonObject.getAsJsonObject("result")
        if (!joResult.has("data")) {
            // A result without data becomes an exception carrying the server's message JSON, which
            // doInBackground catches and sends to onError.
            throw NullPointerException(joResult["message"].toString())
        }
        val joData = joResult.getAsJsonObject("data")
        return Gson().fromJson(joData.toString(), Project::class.java)
    }

    fun getAnnotationByVideoID(accountId: String, videoId: String) {
        execute(createURI(accountId, videoId))
    }

    init {
        mAnnotationCallback = callback
    }
}
