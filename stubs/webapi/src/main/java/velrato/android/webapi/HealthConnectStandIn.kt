/*
 * Stand-in for the device's Health Connect service (the platform's "healthconnect" system service,
 * android.health.connect.aidl.IHealthConnectService, which Robolectric doesn't publish), for the
 * tests: the platform's HealthConnectManager (and the androidx HealthConnectClient over it) talks to
 * it as to the real one. Records that are inserted (by any app) are kept in memory for the run;
 * reads return them by type and time range, in pages; change tokens and change logs follow the
 * inserts. Calls the app doesn't make answer with an "unsupported" error, so that no caller waits
 * for ever. AppSetting.prepareDevice installs it.
 */
package velrato.android.webapi

import android.health.connect.HealthConnectException
import android.health.connect.aidl.HealthConnectExceptionParcel
import android.health.connect.aidl.IChangeLogsResponseCallback
import android.health.connect.aidl.IGetChangeLogTokenCallback
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.aidl.IInsertRecordsResponseCallback
import android.health.connect.aidl.IReadRecordsResponseCallback
import android.health.connect.aidl.InsertRecordsResponseParcel
import android.health.connect.aidl.ReadRecordsRequestParcel
import android.health.connect.aidl.ReadRecordsResponseParcel
import android.health.connect.aidl.RecordsParcel
import android.health.connect.changelog.ChangeLogTokenRequest
import android.health.connect.changelog.ChangeLogTokenResponse
import android.health.connect.changelog.ChangeLogsRequest
import android.health.connect.changelog.ChangeLogsResponse
import android.health.connect.internal.datatypes.InstantRecordInternal
import android.health.connect.internal.datatypes.IntervalRecordInternal
import android.health.connect.internal.datatypes.RecordInternal
import android.content.Context
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.util.UUID

class HealthConnectStandIn {
    /** Every insert, in order; a change token is a position in it (with the record types it follows). */
    private val records = mutableListOf<RecordInternal<*>>()
    private val tokens = mutableMapOf<String, Pair<Int, Set<Int>>>()

    companion object {
        /** The stand-in that [install] published last (the device's Health Connect). */
        @JvmStatic
        var device: HealthConnectStandIn? = null
            private set

        /** Publishes a fresh stand-in as the device's "healthconnect" service. */
        @JvmStatic
        fun install(): HealthConnectStandIn = HealthConnectStandIn().also { standIn ->
            device = standIn
            val service = Proxy.newProxyInstance(IHealthConnectService::class.java.classLoader,
                arrayOf(IHealthConnectService::class.java)) { _, method, args ->
                standIn.call(method.name, args?.toList().orEmpty(), method.returnType)
            } as IHealthConnectService
            ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, service)
        }

        /** The record's time, as the platform filters and orders on it (its start for an interval). */
        private fun timeOf(record: RecordInternal<*>, local: Boolean): Long = when (record) {
            is IntervalRecordInternal<*> -> record.startTimeInMillis + if (local) record.startZoneOffsetInSeconds * 1000L else 0
            is InstantRecordInternal<*> -> record.timeInMillis + if (local) record.zoneOffsetInSeconds * 1000L else 0
            else -> 0
        }
    }

    @Synchronized
    private fun call(name: String, args: List<Any?>, returns: Class<*>): Any? = when (name) {
        "insertRecords" -> {
            val inserted = (args[1] as RecordsParcel).records.map { record ->
                record.setUuid(UUID.randomUUID()).setLastModifiedTime(System.currentTimeMillis())
                records.add(record)
                record.uuid.toString()
            }
            (args[2] as IInsertRecordsResponseCallback).onResult(InsertRecordsResponseParcel(inserted))
        }
        "readRecords" -> {
            val request = args[1] as ReadRecordsRequestParcel
            val ids = request.recordIdFiltersParcel?.recordIdFilters?.mapNotNull { it.id }
            val matching = records.filter { record ->
                record.recordType == request.recordType && if (ids != null) record.uuid.toString() in ids else
                    timeOf(record, request.usesLocalTimeFilter()).let { it >= request.startTime && it < request.endTime }
            }.sortedBy { timeOf(it, false) }.let { if (request.isAscending) it else it.reversed() }
            // The page token is the offset of the next page; -1 when there is none.
            val from = request.pageToken.coerceAtLeast(0).toInt()
            val size = if (ids != null || request.pageSize <= 0) matching.size else request.pageSize
            val page = matching.drop(from).take(size)
            val next = if (from + page.size < matching.size) (from + page.size).toLong() else -1L
            (args[2] as IReadRecordsResponseCallback).onResult(ReadRecordsResponseParcel(RecordsParcel(page), next))
        }
        "getChangeLogToken" -> {
            val token = UUID.randomUUID().toString()
            tokens[token] = records.size to (args[1] as ChangeLogTokenRequest).recordTypesList.toSet()
            (args[2] as IGetChangeLogTokenCallback).onResult(ChangeLogTokenResponse(token))
        }
        "getChangeLogs" -> {
            val request = args[1] as ChangeLogsRequest
            val (from, types) = tokens[request.token]
                ?: throw IllegalArgumentException("unknown changes token ${request.token}")
            val next = UUID.randomUUID().toString()
            tokens[next] = records.size to types
            val upserted = records.drop(from).filter { types.isEmpty() || it.recordType in types }
            (args[2] as IChangeLogsResponseCallback).onResult(
                ChangeLogsResponse(RecordsParcel(upserted), emptyList(), next, false))
        }
        else -> {
            // Any other call: its callback (if it has one) hears that the stand-in doesn't do it.
            val callback = args.lastOrNull()?.takeIf { cb -> cb.javaClass.methods.any { it.name == "onError" } }
            callback?.javaClass?.methods?.first { it.name == "onError" }?.invoke(callback,
                HealthConnectExceptionParcel(HealthConnectException(HealthConnectException.ERROR_UNSUPPORTED_OPERATION,
                    "the Health Connect stand-in doesn't do $name")))
            when {
                returns == List::class.java -> emptyList<Any>()
                returns == Map::class.java -> emptyMap<Any, Any>()
                returns == java.lang.Long.TYPE -> 0L
                returns == Integer.TYPE -> 0
                returns == java.lang.Boolean.TYPE -> false
                else -> null
            }
        }
    }

    /**
     * Grants [permissions] to the app as the user does on Health Connect's permission screen: the
     * platform reports them as granted in the app's package info (the androidx client reads them
     * from there), which Robolectric's runtime grants don't fill in.
     */
    fun grant(context: Context, vararg permissions: String) {
        shadowOf(context.applicationContext as android.app.Application).grantPermissions(*permissions)
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        val requested = info.requestedPermissions.orEmpty()
        val flags = info.requestedPermissionsFlags ?: IntArray(requested.size)
        requested.forEachIndexed { i, name -> if (name in permissions) flags[i] = flags[i] or PackageInfo.REQUESTED_PERMISSION_GRANTED }
        info.requestedPermissionsFlags = flags
    }

    /** The records kept (for a test's checks). */
    @Synchronized
    fun records(): List<RecordInternal<*>> = records.toList()
}
