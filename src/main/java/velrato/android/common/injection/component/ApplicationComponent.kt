package velrato.android.common.injection.component

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import android.view.inputmethod.InputMethodManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs
import dagger.Component
import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.club.IClubRequester
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import velrato.android.common.domain.unitsystem.LengthUnitSystem
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.qualifier.Application
import velrato.android.common.injection.scope.ApplicationScope
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.resource.ResourceRetriever
import okhttp3.OkHttpClient

/**
 * Application-scoped component that exposes shared dependencies as read-only properties. In the
 * generated implementation most of these getters build a fresh object on every read. Only the
 * context, manager and keyboard providers are cached.
 */
@ApplicationScope
@Component
interface ApplicationComponent {

    /**
     * Exposes the application single [Context].
     */
    @get:Application
    val applicationContext: Context

    /**
     * Exposes the application single [Context].
     */
    val context: Context

    /**
     * Exposes the application single [NotificationManager]
     */
    val notificationManager: NotificationManager

    /**
     * Exposes the single [AssetManager].
     */
    val assetManager: AssetManager

    /**
     * Exposes a [SoftKeyboardController].
     */
    val softKeyboardController: SoftKeyboardController

    /** The system input method manager, one instance for the application. */
    fun inputMethodManager(): InputMethodManager

    /** The application's preferences ([VelratoAppBase.prefs]). */
    fun prefs(): VelratoPrefs

    /**
     * Exposes the single [PackageManager].
     */
    val packageManager: PackageManager

    /**
     * Each read calls the http module factory, so callers should not assume one shared client
     * instance unless the module caches it.
     */
    val okHttpClient: OkHttpClient

    /**
     * Exposes the primary color.
     */
    val primaryColor: PrimaryColor

    /**
     * Exposes the accent color.
     */
    val accentColor: AccentColor

    /**
     * Exposes the [WeightUnitSystem].
     */
    val weightUnitSystem: WeightUnitSystem

    /**
     * Exposes the [LengthUnitSystem].
     */
    val lengthUnitSystem: LengthUnitSystem

    /**
     * Exposes the single [SQLiteDatabase].
     */
    val sqliteDatabase: SQLiteDatabase

    /**
     * Exposes the [AppPackage].
     */
    val appPackage: AppPackage

    /**
     * Exposes the [SessionHandler].
     */
    val sessionHandler: SessionHandler

    /**
     * Exposes the [IUserRequester]
     */
    val userRequester: IUserRequester

    /**
     * Exposes the [IClubRequester].
     */
    val clubRequester: IClubRequester

    /**
     * Exposes the [IAccessRequester].
     */
    val accessRequester: IAccessRequester

    /**
     * Exposes the platform url builder.
     */
    val platformUrl: PlatformUrl

    /**
     * Exposes the [ResourceRetriever].
     */
    val resourceRetriever: ResourceRetriever

    /**
     * Exposes the [DimensionConverter].
     */
    val dimensionConverter: DimensionConverter

    /**
     * Resolved to a fitness-specific cleaner that is injected through the app component at the
     * moment of access.
     */
    val cleaner: Cleaner

    /**
     * Nullable because construction can throw, in which case null is exposed instead of failing
     * the whole graph.
     */
    val cryptLib: CryptLib?

    val clubPrefsDataMapper: IClubPrefsDataMapper

    /**
     * Derived from the weight unit system: imperial gives pounds, otherwise kilograms.
     */
    val weightUnit: WeightUnit

    /**
     * Derived from the length unit system: imperial gives miles, otherwise kilometres.
     */
    val distanceUnit: DistanceUnit

    /**
     * Derived from the length unit system, not the weight one: imperial gives mph, otherwise kph.
     */
    val speedUnit: SpeedUnit
}
