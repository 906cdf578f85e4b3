/*
 * Produces the check-in QR code for the generator screen and keeps it fresh. loadData picks a
 * provider from preferences. loadQrCodeFromProvider then builds the payload locally (an encrypted
 * member JSON, or a Resamania JSON signed with HMAC-SHA256) or fetches it through the interactor.
 * It sizes the image as a percentage of the screen width, displays it and starts a periodic
 * refresh timer, and refreshQrCode rebuilds the code for the same provider on each tick without
 * resizing. Resamania member data, the QR width and the device/server clock offset live in app
 * preferences, shared by the fetch and build steps.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.api.qrcode.QrCodeProvider
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.encryption.HexUtils
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.qr_code_check_in.model.QrCodeResponse
import velrato.android.qr_code_check_in.presentation.screen.model.QrCodeGeneratorRetrieveInteractor
import velrato.android.qr_code_check_in.presentation.screen.model.ResamaniaException
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.coroutines.cancellation.CancellationException

class QrCodeGeneratorPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Must be assigned before loadData, onErrorRetryClicked or refreshQrCode. The loading paths
     * read intent extras, bindings and window metrics from it and report errors through it.
     */
    lateinit var view: QrCodeGeneratorActivity

    @Inject
    lateinit var qrCodeGeneratorRetrieveInteractor: QrCodeGeneratorRetrieveInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Nullable and exposed as a plain Java field. When it is null, the Virtuagym path reports an
     * error and yields no code instead of encrypting.
     */
    @Inject
    @JvmField
    var cryptLib: CryptLib? = null

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var userDetails: UserDetails

    companion object {
        const val DEFAULT_OFFSET = 0
        private const val PREF_RESAMANIA_IDENTIFICATOR = "primary_club.resamania_identificator"
        private const val PREF_RESAMANIA_BADGE_NUMBER = "primary_club.resamania_badge_number"
        private const val PREF_RESAMANIA_QR_SIZE = "primary_club.resamania_qr_size"
    }

    /**
     * Only passed to Logger.recordException in this class, never thrown, to tag QR failures in
     * logged reports.
     */
    class QrCodeGenerationException : Exception {
        constructor(detailMessage: String) : super(detailMessage)
    }

    /**
     * Holds the refresh timer subscriptions created by loadQrCodeFromProvider.
     */
    val subscriptions = CompositeSubscription()

    interface View {
        fun showLoader()
        fun hideLoader()
        fun showError(errorMessage: String)
        fun showQrCode(content: String)
    }

    /**
     * Set by loadData from preferences and read again by retry and refresh, so those paths keep
     * using the last chosen provider.
     */
    var provider: QrCodeProvider = QrCodeProvider.VIRTUAGYM
    /**
     * Seconds between automatic refreshes; 0 or below means no timer starts. The local providers
     * set 15, while the external path derives it from the response expiry and otherwise leaves the
     * earlier value.
     */
    private var refreshIntervalSeconds: Long = 0

    // The Resamania member data and the device/server clock offset, as stored in the preferences.
    private var resamaniaIdentificator: String?
        get() = VelratoAppBase.prefs.getString(PREF_RESAMANIA_IDENTIFICATOR)
        set(value) = VelratoAppBase.prefs.putString(PREF_RESAMANIA_IDENTIFICATOR, value)

    private var resamaniaBadgeNumber: String?
        get() = VelratoAppBase.prefs.getString(PREF_RESAMANIA_BADGE_NUMBER)
        set(value) = VelratoAppBase.prefs.putString(PREF_RESAMANIA_BADGE_NUMBER, value)

    /**
     * Percent of screen width for the Resamania QR image; 40 when never stored.
     */
    private var resamaniaQrWidthPercentage: Int
        get() = VelratoAppBase.prefs.getInt(PREF_RESAMANIA_QR_SIZE, 40)
        set(value) = VelratoAppBase.prefs.putInt(value, PREF_RESAMANIA_QR_SIZE)

    /**
     * Subtracted from device time so payload timestamps follow the server clock, e.g. device time
     * 1000 with offset 30 stamps 970. It is 0 when no offset was saved.
     */
    private val deviceServerTimeOffsetSeconds: Long
        get() = VelratoAppBase.prefs.getLong("device_server_time_offset_seconds", 0L)

    fun loadData() {
        view.showLoader()

        // The provider name is read inside the coroutine, and an unknown or missing name falls
        // back to the default provider before loading.
        coroutineScope.launch {
            provider = QrCodeProvider.fromName(
                VelratoAppBase.prefs.getStringWithDefault(
                    "feature.qr_code_provider",
                    QrCodeProvider.default.technicalName
                )
            ) ?: QrCodeProvider.default
            loadQrCodeFromProvider()
        }

        // Runs as soon as the coroutine is launched, without waiting for the QR code.
        analyticsInteractor.trackScreenView(AnalyticsScreen.QR_GENERATOR)
    }

    /**
     * Reuses the provider chosen by the last loadData and shows the loader again before retrying.
     */
    fun onErrorRetryClicked() {
        coroutineScope.launch {
            view.showLoader()
            loadQrCodeFromProvider()
        }
    }

    /**
     * Builds or fetches the code for the current provider. Only when a code is produced does it
     * set the explainer text, refresh timer, image size and display; on null nothing below runs
     * and hideLoader is not called here.
     */
    suspend fun loadQrCodeFromProvider() {
        // Stays null except on the Resamania path, where it carries the stored width so the sizing
        // step can tell the two cases apart.
        var resamaniaWidthPercentage: Int? = null
        val qrCode = when (provider) {
            QrCodeProvider.VIRTUAGYM -> {
                refreshIntervalSeconds = 15L
                buildVirtuagymQrCode()
            }
            QrCodeProvider.RESAMANIA -> {
                refreshIntervalSeconds = 15L

                val identificator = resamaniaIdentificator
                val hmacSecret = resamaniaBadgeNumber
                // Missing member data is fetched and awaited first, with errors shown to the user,
                // so the build below reads the freshly stored values.
                if (identificator.isNullOrBlank() || hmacSecret.isNullOrBlank()) {
                    requestResamaniaInformation(false)
                } else {
                    val providerName = VelratoAppBase.prefs.getStringWithDefault(
                        "feature.qr_code_provider",
                        QrCodeProvider.default.technicalName
                    )
                    // Re-reads the raw preference, so the background refresh runs only when it
                    // names Resamania, not when provider came from the default fallback.
                    if (QrCodeProvider.fromName(providerName) == QrCodeProvider.RESAMANIA) {
                        val lastSyncTime =
                            CommonSyncTimestampTracker.getLastSyncTimestamp(
                                CommonSyncTimestampTracker.Options.RESAMANIA_INFORMATION
                            )
                        // Refresh the stored Resamania data in the background when it is a month old
                        if (lastSyncTime.distanceInDays(Timestamp.Factory.now()) >= 30) {
                            // Launched separately so the code is built now from the current stored
                            // data; new values only reach later builds and refreshes.
                            coroutineScope.launch {
                                requestResamaniaInformation(true)
                            }
                        }
                    }
                }
                resamaniaWidthPercentage = resamaniaQrWidthPercentage
                buildResamaniaQrCode()
            }
            else -> requestExternalQrCode()
        }

        if (qrCode != null) {
            val activity = view
            if (provider == QrCodeProvider.RESAMANIA) {
                activity.binding.qrCodeText.text = activity.resources.getString(R.string.resamania_qr_explainer)
            }

            // Each tick fires on the computation scheduler and is handed to the main thread before
            // StartQrCodeRefreshTimerAction runs. Stream errors are only logged.
            if (refreshIntervalSeconds > 0) {
                val refreshAction = StartQrCodeRefreshTimerAction(this)
                subscriptions.add(
                    Observable.interval(
                        refreshIntervalSeconds,
                        refreshIntervalSeconds,
                        TimeUnit.SECONDS,
                        Schedulers.computation()
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ refreshAction.invoke() }, { error -> Logger.recordException(error) })
                )
            }

            // This local shadows the stored property. Resamania uses its stored width, while other
            // providers use the qr_code_size intent extra, 80 when absent.
            var resamaniaQrWidthPercentage = if (resamaniaWidthPercentage != null) {
                resamaniaWidthPercentage
            } else {
                activity.intent.getIntExtra("qr_code_size", 80)
            }

            // Clamped to 20..80, e.g. 15 becomes 20 and 95 becomes 80.
            resamaniaQrWidthPercentage = if (resamaniaQrWidthPercentage < 20) {
                20
            } else if (resamaniaQrWidthPercentage <= 80) {
                resamaniaQrWidthPercentage
            } else {
                80
            }

            var  screenWidth: Int
            // API 30 and above read the current window bounds; older versions fall back to the
            // default display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = activity.windowManager.currentWindowMetrics
                val bounds = metrics.bounds
                screenWidth = bounds.width()
            } else {
                @Suppress("DEPRECATION")
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .getDefaultDisplay().getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
            }

            // The width is divided by 100 in integers before scaling, e.g. 40 percent of 1080
            // pixels gives 40 * 10 = 400. Width and height are equal, so the image is square.
            val dimens = resamaniaQrWidthPercentage * (screenWidth / 100)
            val params = (activity.binding.qrCodeImage.layoutParams) as FrameLayout.LayoutParams
            params.width = dimens
            params.height = dimens
            activity.binding.qrCodeImage.setLayoutParams(params)

            activity.showQrCode(qrCode)
            activity.hideLoader()
        }
    }

    /**
     * Called on each timer tick. It rebuilds with the same provider, leaves size, text and timer
     * as they are, and keeps the previous code on screen when the build yields null.
     */
    suspend fun refreshQrCode() {
        val qrCode = when (provider) {
            QrCodeProvider.VIRTUAGYM -> buildVirtuagymQrCode()
            QrCodeProvider.RESAMANIA -> buildResamaniaQrCode()
            else -> requestExternalQrCode()
        }

        if (qrCode != null) {
            view.showQrCode(qrCode)
        }
    }
    /**
     * Encrypts a JSON holding the server-adjusted timestamp, the member id and the club or
     * external member id (chosen by the use_club_member_id extra), then prefixes the result with
     * vg_checkin_qr=.
     */
    private fun buildVirtuagymQrCode(): String? {
        val vgMemberId = VelratoAppBase.prefs.getLong("member.member_id", 0L)
        val externalMemberId = if (view.intent.getBooleanExtra("use_club_member_id", false)) {
            VelratoAppBase.prefs.getString("member.club_member_id")
        } else {
            VelratoAppBase.prefs.getString("member.external_member_id")
        }

        val json = JsonObject()
        json.put(
            "timestamp",
            Timestamp.Factory.now().toSeconds() - deviceServerTimeOffsetSeconds
        )
        json.put("vg_member_id", vgMemberId)
        json.putOpt("club_member_id", externalMemberId)

        var qrCodeString: String? = null
        // The key is derived from the superclub id when it is positive, else from the club id, so
        // it depends on the user's club.
        cryptLib?.let { encryptor ->
            val salt = userDetails.superclubId.takeIf { it > 0 } ?: userDetails.clubId
            val key = 9476221 + (salt + 65) * salt * 754

            qrCodeString = encryptor.encrypt(json.toString(), key.toString())

            qrCodeString = "vg_checkin_qr=$qrCodeString"
        } ?: run {
            val activity = view
            activity.showError(resourceRetriever.getString(R.string.unable_to_create_qr_code))
            Logger.recordException(QrCodeGenerationException("Virtuagym QR code enryptor is null"))
        }
        return qrCodeString
    }
    /**
     * Returns null and only logs when the identificator or badge number is missing; no error is
     * shown from here.
     */
    fun buildResamaniaQrCode(): String? {
        var qrCodeString: String? = null
        val identificator = resamaniaIdentificator
        val hmacSecret = resamaniaBadgeNumber

        if (identificator.isNullOrBlank() || hmacSecret.isNullOrBlank()) {
            val exception = ResamaniaException("resamaniaIdentificator or resamaniaBadgeNumber is empty. " +
                "prefs.resamaniaIdentificator: ${resamaniaIdentificator}, " +
                "prefs.resamaniaBadgeNumber: ${resamaniaBadgeNumber}")
            Logger.recordException(exception)
        } else {
            val qrJson = JsonObject()

            val timestampNow = Timestamp.Factory.now().toSeconds() - deviceServerTimeOffsetSeconds
            // The payload, e.g. QR1+1000+X for time 1000 and identificator X, is signed with
            // HMAC-SHA256 keyed by the badge number. Only the first six hex characters,
            // lowercased, go into the code as sg, next to the same timestamp, identificator and
            // version tag.
            val payload = "QR1+$timestampNow+$identificator"
            val hmacKey = SecretKeySpec(hmacSecret.toByteArray(), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(hmacKey)
            val hmac = mac.doFinal(payload.toByteArray())

            val hex = HexUtils.bytesToHex(hmac).substring(0, 6).lowercase(Locale.ROOT)

            qrJson.put("id", identificator)
            qrJson.put("sg", hex)
            qrJson.put("t", timestampNow)
            qrJson.put("v", "QR1")

            qrCodeString = qrJson.toString()
        }
        return qrCodeString
    }

    /**
     * The response body is cast to QrCodeResponse. A null body fails that cast and lands in the
     * generic catch below, which logs and shows the generic error.
     */
    private suspend fun requestExternalQrCode(): String? {
        var qrCodeString: String? = null
        try {
            val response = qrCodeGeneratorRetrieveInteractor.getQrCode()
            if (response == null) {
                view.showError(resourceRetriever.getString(R.string.unable_to_create_qr_code))
            } else {
                if (response.isSuccessful) {
                    val qrCodeResponse = response.body() as QrCodeResponse
                    val validUntilTimestamp = qrCodeResponse.valid_until_timestamp
                    if (validUntilTimestamp != null) {
                        val now =
                            Timestamp.Factory.now().toSeconds()
                        // Refresh is due 10 seconds before expiry, e.g. valid until now + 60 gives
                        // 50. An expiry within 10 seconds gives 0 or less, so no timer starts.
                        refreshIntervalSeconds = validUntilTimestamp.toLong() - now - 10
                    }
                    qrCodeString = qrCodeResponse.qr_code
                } else {
                    showExternalQrError(response.errorBody())
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger.recordException(
                QrCodeGenerationException("External QR code request crashed: $exception")
            )
            view.showError(resourceRetriever.getString(R.string.unable_to_create_qr_code))
        }
        return qrCodeString
    }

    /**
     * When isAsynchronous is true, errors are only logged, so a background refresh does not
     * disturb the screen; otherwise the message is also shown. On success the three values are
     * written to preferences, with the width defaulting to 40.
     */
    suspend fun requestResamaniaInformation(isAsynchronous: Boolean) {
        val response = qrCodeGeneratorRetrieveInteractor.getResamaniaQrData()
        response.error?.let {
            if (isAsynchronous) {
                Logger.recordException(
                    ResamaniaException("Error while refreshing Qr data: $it")
                )
            } else {
                Logger.recordException(
                    ResamaniaException("Showing error to user: $it")
                )
                view.showError(it)
            }
        } ?: run {
            resamaniaIdentificator = response.identificatorId!!
            resamaniaBadgeNumber = response.badgeNumber!!
            resamaniaQrWidthPercentage = response.widthPercentage ?: 40
        }
    }

    /**
     * Shows the message field of a JSON error body. A null body, non-JSON text or a missing field
     * falls back to the generic error string, and the shown message is logged in every case.
     */
    private fun showExternalQrError(errorBody: ResponseBody?) {
        var errorMessage : String
        try {
            val errorString = errorBody!!.string()
            val jsonObject = JSONObject(errorString)
            errorMessage = jsonObject.getString("message")
        } catch (e: Exception) {
            Logger.recordException(
                QrCodeGenerationException("External QR provider error could not be parsed: $e")
            )
            errorMessage = resourceRetriever.getString(R.string.unable_to_create_qr_code)
        }
        view.showError(errorMessage)
        Logger.recordException(
            QrCodeGenerationException("External QR provider error showm: $errorMessage")
        )
    }
}
