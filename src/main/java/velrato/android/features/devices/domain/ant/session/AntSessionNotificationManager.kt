/*
 * Holds an optional notification builder, which starts as null, alongside an injected Context and
 * ResourceRetriever; callers read or set these fields directly, and the lateinit ones need
 * injection first.
 */
package velrato.android.features.devices.domain.ant.session

import android.content.Context

import androidx.core.app.NotificationCompat

import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

class AntSessionNotificationManager @Inject constructor() {

    var builder: NotificationCompat.Builder? = null

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    companion object
}
