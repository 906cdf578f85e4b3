/*
 * Implements ApplicationComponent by wiring its members by hand from five modules. Builder
 * collects the modules, and build() hands them to ApplicationComponentImpl. Its init wraps six
 * ApplicationModule factories in DoubleCheck providers, so the two contexts and the asset,
 * package, notification and input method managers are created once per component and then reused.
 * Most other getters build a new object graph on every read, so two reads of userRequester give
 * two requesters, each with its own API client. Six getters end by passing their new object to
 * Injector.getApplicationComponent() for its remaining fields, so those getters work only once
 * that component is available.
 */
package velrato.android.common.injection.component

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import android.view.inputmethod.InputMethodManager
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.ActAsOtherAccountProvider
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.AppInformationProvider
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.access.AccessRequester_Factory
import velrato.android.common.domain.api.access.AccessRequester_MembersInjector
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.club.IClubRequester
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_MembersInjector
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_Factory
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_MembersInjector
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import velrato.android.common.domain.unitsystem.LengthUnitSystem
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.module.ApplicationModule
import velrato.android.common.injection.module.ApplicationModule_ProvideApplicationContextFactory
import velrato.android.common.injection.module.ApplicationModule_ProvideAssetManagerFactory
import velrato.android.common.injection.module.ApplicationModule_ProvideDefaultContextFactory
import velrato.android.common.injection.module.ApplicationModule_ProvidePackageManagerFactory
import velrato.android.common.injection.module.ApplicationModule_ProvidesInputMethodManagerFactory
import velrato.android.common.injection.module.ApplicationModule_ProvidesNotificationManagerFactory
import velrato.android.common.injection.module.ApplicationModule_ProvidesResourceRetrieverFactory
import velrato.android.common.injection.module.BrandingModule
import velrato.android.common.injection.module.DatabaseModule
import velrato.android.common.injection.module.HttpModule
import velrato.android.common.injection.module.HttpModule_ProvidesHttpClientFactory
import velrato.android.common.injection.module.UnitModule
import velrato.android.common.injection.module.UnitModule_ProvideLengthUnitSystemFactory
import velrato.android.common.injection.module.UnitModule_ProvideWeightUnitSystemFactory
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.access.FitnessSessionHandler
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester
import velrato.android.virtuagym.domain.api.club.FitnessClubRequester
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper
import okhttp3.OkHttpClient

/**
 * Holder for the component implementation and its Builder; get an instance through builder(), then
 * build().
 */
@DaggerGenerated
class DaggerApplicationComponent {

    /**
     * Keeps the five modules as public properties, and build() passes only non-null modules.
     * Getters read the modules on every call instead of copying values at construction.
     */
    class ApplicationComponentImpl constructor(
        val applicationModule: ApplicationModule,
        val brandingModule: BrandingModule,
        val unitModule: UnitModule,
        val databaseModule: DatabaseModule,
        val httpModule: HttpModule
    ) : ApplicationComponent {
        /**
         * No provider wraps this, so each read calls the HTTP module's factory; whether the client
         * is the same object each time depends on HttpModule.
         */
        override val okHttpClient: OkHttpClient
            get() = HttpModule_ProvidesHttpClientFactory.providesHttpClient(httpModule)
        /**
         * Nullable only because initialize() sets it from init. Every getter dereferences it with
         * !!, so setting it to null from outside makes applicationContext throw
         * NullPointerException.
         */
        var applicationContextProvider: Provider<Context>? = null
        override val applicationContext: Context
            get() = applicationContextProvider!!.get()

        /**
         * Filled by a different ApplicationModule factory than applicationContextProvider. This
         * one feeds context, createUserDetails and createRetrofitApiClient.
         */
        var defaultContextProvider: Provider<Context>? = null
        override val context: Context
            get() = defaultContextProvider!!.get()

        /**
         * Built through the module factory on every read. The same factory call supplies the
         * retrievers inside UserDetails, PlatformUrl, ApiClient and ActAsOtherAccountProvider.
         */
        override val resourceRetriever: ResourceRetriever
            get() = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule)

        /**
         * Like the package, notification and input method providers, this is cached by DoubleCheck
         * after the first get(), so every read returns the same instance.
         */
        var assetManagerProvider: Provider<AssetManager>? = null
        override val assetManager: AssetManager
            get() = assetManagerProvider!!.get()

        var packageManagerProvider: Provider<PackageManager>? = null
        override val packageManager: PackageManager
            get() = packageManagerProvider!!.get()

        /**
         * No provider is involved, so the value is whatever databaseModule.database yields at read
         * time.
         */
        override val sqliteDatabase: SQLiteDatabase
            get() = databaseModule.database

        /**
         * Both colors come straight from the branding module, with no caching here.
         */
        override val primaryColor: PrimaryColor
            get() = brandingModule.primaryColor

        override val accentColor: AccentColor
            get() = brandingModule.accentColor

        /**
         * Builds the fitness user requester: its repository fields here, its own fields through the
         * app-wide injector.
         */
        override val userRequester: IUserRequester
            get() {
                // New on every read and not kept here, so callers that need one shared requester
                // must hold on to the returned instance.
                val userRequesterRepository = FitnessUserRequester()
                val userMapper = UserMapper()
                // The mapper gets its own UserDetails, separate from the three built inside
                // createRetrofitApiClient.
                userMapper.userDetails = createUserDetails()
                UserRequesterRepository_MembersInjector.injectUserMapper(userRequesterRepository, userMapper)

                // Wraps the package name of the application module's context, building a new
                // AppPackage for this requester.
                UserRequesterRepository_MembersInjector.injectAppPackage(
                    userRequesterRepository,
                    AppPackage(applicationModule.context.packageName)
                )
                // Gives the requester a complete new networking stack, with nothing shared with
                // other requesters.
                UserRequesterRepository_MembersInjector.injectRetrofitApiClient(userRequesterRepository, createRetrofitApiClient())

                // Runs after the repository fields are set and fills the FitnessUserRequester's
                // own fields. If it throws, the caller gets no requester.
                Injector.getApplicationComponent().injectFitnessUserRequester(userRequesterRepository)

                return userRequesterRepository
            }

        var notificationManagerProvider: Provider<NotificationManager>? = null
        override val notificationManager: NotificationManager
            get() = notificationManagerProvider!!.get()

        /**
         * The repository is built as the fitness club requester, which the injector then fills
         * with its own fields; that requester is what gets returned.
         */
        override val clubRequester: IClubRequester
            get() {
                // Built as FitnessClubRequester so that one object receives both the repository
                // fields set here and the fitness fields filled by the injector.
                val clubRequesterRepository = FitnessClubRequester()
                val mapper = ClubMapper()
                // The mapper's sub-mappers are set on it directly, each a new instance.
                mapper.clubFeatureMapper = ClubFeatureMapper()
                // The created user details are not used here.
                createUserDetails()
                mapper.clubSubscribedContentMapper = ClubSubscribedContentMapper()

                ClubRequesterRepository_MembersInjector.injectClubMapper(clubRequesterRepository, mapper)
                ClubRequesterRepository_MembersInjector.injectRetrofitApiClient(
                    clubRequesterRepository,
                    createRetrofitApiClient()
                )
                // A UserDetails separate from the ones inside the API client built just above.
                ClubRequesterRepository_MembersInjector.injectUserDetails(clubRequesterRepository, createUserDetails())

                // The repository is exposed as the fitness requester.
                val fitnessClubRequester = clubRequesterRepository
                // Same order as userRequester: repository fields first, then the injector fills
                // the fitness-specific ones.
                Injector.getApplicationComponent().injectFitnessClubRequester(fitnessClubRequester)

                return fitnessClubRequester
            }

        /**
         * Shared by softKeyboardController and inputMethodManager(), so both hand out the same
         * cached InputMethodManager even though each controller read creates a new controller.
         */
        var inputMethodManagerProvider: Provider<InputMethodManager>? = null
        override val softKeyboardController: SoftKeyboardController
            get() {
                val softKeyboardController = SoftKeyboardController()
                softKeyboardController.inputMethodManager = inputMethodManagerProvider!!.get()

                return softKeyboardController
            }

        override fun inputMethodManager(): InputMethodManager = inputMethodManagerProvider!!.get()

        /**
         * Reads VelratoAppBase.prefs at call time instead of holding a reference, so the result
         * reflects whatever that property holds at that moment.
         */
        override fun prefs(): VelratoPrefs = VelratoAppBase.prefs

        /**
         * Both unit systems come from the unit module on every read. weightUnit, distanceUnit and
         * speedUnit call the same factories again instead of using these getters.
         */
        override val weightUnitSystem: WeightUnitSystem
            get() = UnitModule_ProvideWeightUnitSystemFactory.provideWeightUnitSystem(unitModule)

        override val lengthUnitSystem: LengthUnitSystem
            get() = UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule)

        /**
         * Same value that userRequester and accessRequester wrap: the package name of the
         * application module's context.
         */
        override val appPackage: AppPackage
            get() = AppPackage(applicationModule.context.packageName)

        /**
         * Any Exception thrown while constructing CryptLib becomes null, so callers must handle a
         * missing CryptLib. An Error is not caught and still propagates.
         */
        override val cryptLib: CryptLib?
            get() {
                try {
                    return CryptLib()
                } catch (e: Exception) {
                    return null
                }

            }

        /**
         * Example: a weight unit system with isImperial true yields LBS, otherwise KG.
         */
        override val weightUnit: WeightUnit
            get() {
                val result: WeightUnit
                // Asks the unit module again instead of reading weightUnitSystem, so the result
                // follows whatever the module returns now.
                val weightUnitSystem = UnitModule_ProvideWeightUnitSystemFactory.provideWeightUnitSystem(unitModule)
                result = if (weightUnitSystem.isImperial()) WeightUnit.LBS else WeightUnit.KG
                // The result is always one of two enum constants, so this check cannot fail here.
                Preconditions.checkNotNullFromProvides(result)
                return result
            }

        /**
         * Example: a length unit system whose isImperial() is true yields MILES; otherwise the
         * result is KM.
         */
        override val distanceUnit: DistanceUnit
            get() {
                val result: DistanceUnit
                val lengthUnitSystem = UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule)
                result = if (lengthUnitSystem.isImperial()) DistanceUnit.MILES else DistanceUnit.KM
                Preconditions.checkNotNullFromProvides(result)
                return result
            }

        /**
         * Uses the same length unit check as distanceUnit: imperial gives MPH alongside MILES, and
         * metric gives KPH alongside KM, as long as the module answers the same on both reads.
         */
        override val speedUnit: SpeedUnit
            get() {
                val result: SpeedUnit
                val lengthUnitSystem = UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule)
                result = if (lengthUnitSystem.isImperial()) SpeedUnit.MPH else SpeedUnit.KPH
                Preconditions.checkNotNullFromProvides(result)
                return result
            }

        /**
         * Must stay below the provider declarations. Kotlin runs property initializers and init
         * blocks in source order, so moving this above them would let their = null initializers
         * wipe out the providers set here.
         */
        init {
            initialize()
        }

        /**
         * DoubleCheck.provider memoizes each factory: the first get() calls the module, and later
         * calls return that same instance. It locks, so concurrent first calls still create only
         * one instance.
         */
        private fun initialize() {
            this.applicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory(applicationModule))
            this.defaultContextProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultContextFactory(applicationModule))
            this.assetManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAssetManagerFactory(applicationModule))
            this.packageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePackageManagerFactory(applicationModule))
            this.notificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesNotificationManagerFactory(applicationModule))
            this.inputMethodManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesInputMethodManagerFactory(applicationModule))
        }

        /**
         * A new provider on every call. createRetrofitApiClient asks for two and accessRequester
         * asks for one, so none of them share an instance.
         */
        fun createActAsOtherAccountProvider(): ActAsOtherAccountProvider {
            val actAsOtherAccountProvider = ActAsOtherAccountProvider()


            actAsOtherAccountProvider.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule)
            actAsOtherAccountProvider.devSettingsModel = DevSettingsModel()

            return actAsOtherAccountProvider
        }

        /**
         * Builds the microservices and monolith halves independently. Each half gets its own
         * UserCredentialsProvider, ActAsOtherAccountProvider, CertificateTransparencyProvider and
         * AppInformationProvider, and the client as a whole holds three separate UserDetails.
         */
        fun createRetrofitApiClient(): RetrofitApiClient {
            val retrofitApiClient = RetrofitApiClient()


            val microservicesNetworkingFactory = MicroservicesNetworkingFactory()


            microservicesNetworkingFactory.userDetails = createUserDetails()
            // Every context set in this method comes from the cached default context provider, so
            // all parts share one Context instance.
            microservicesNetworkingFactory.context = defaultContextProvider!!.get()
            val userCredentialsProvider = UserCredentialsProvider()


            userCredentialsProvider.userDetails = createUserDetails()
            userCredentialsProvider.context = defaultContextProvider!!.get()
            microservicesNetworkingFactory.userCredentialsProvider = userCredentialsProvider
            val certificateTransparencyProvider = CertificateTransparencyProvider()


            microservicesNetworkingFactory.certificateTransparencyProvider = certificateTransparencyProvider
            val appInformationProvider = AppInformationProvider()


            microservicesNetworkingFactory.appInformationProvider = appInformationProvider
            microservicesNetworkingFactory.actAsOtherAccountProvider = createActAsOtherAccountProvider()
            retrofitApiClient.microservicesNetworkingFactory = microservicesNetworkingFactory


            val monolithRetrofitFactory = MonolithRetrofitFactory()


            // Reads the platformUrl getter, which builds a new PlatformUrl for this factory.
            monolithRetrofitFactory.platformUrl = platformUrl
            val userCredentialsProvider2 = UserCredentialsProvider()


            userCredentialsProvider2.userDetails = createUserDetails()
            userCredentialsProvider2.context = defaultContextProvider!!.get()
            monolithRetrofitFactory.userCredentialsProvider = userCredentialsProvider2
            monolithRetrofitFactory.actAsOtherAccountProvider = createActAsOtherAccountProvider()
            monolithRetrofitFactory.certificateTransparencyProvider = CertificateTransparencyProvider()
            monolithRetrofitFactory.appInformationProvider = AppInformationProvider()
            monolithRetrofitFactory.context = defaultContextProvider!!.get()
            retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory

            return retrofitApiClient
        }

        /**
         * A new UserDetails on every call; only the context is shared, taken from the cached
         * default context provider.
         */
        fun createUserDetails(): UserDetails {
            val userDetails = UserDetails()


            userDetails.context = defaultContextProvider!!.get()
            userDetails.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule)

            return userDetails
        }

        override val cleaner: Cleaner
            get() {
                // Filled entirely by the injector; nothing is set on it here.
                val fitnessCleaner = FitnessCleaner()

                Injector.getApplicationComponent().injectFitnessCleaner(fitnessCleaner)

                return fitnessCleaner
            }

        override val platformUrl: PlatformUrl
            get() {
                // New on every read, given a resource retriever from the application module.
                val platformUrl = PlatformUrl()


                platformUrl.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule)

                return platformUrl
            }

        /**
         * Assembles the fitness access requester: its access requester fields (API client, parser,
         * mapper and http requester) here, its own fields through the fitness component.
         */
        override val accessRequester: IAccessRequester
            get() {
                // Declared as the fitness type so that the injector call at the end can fill its
                // own fields after the access requester fields are set.
                val accessRequester = FitnessAccessRequester()


                // The API client is set directly as a property, while the other access requester
                // fields go through AccessRequester_MembersInjector.
                val apiClient = ApiClient()


                apiClient.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule)
                val apiErrorHandler = ApiErrorHandler()


                apiClient.apiErrorHandler = apiErrorHandler
                // A new ActAsOtherAccountProvider, not shared with any built by
                // createRetrofitApiClient.
                apiClient.actAsOtherAccountProvider = createActAsOtherAccountProvider()
                accessRequester.apiClient = apiClient

                AccessRequester_MembersInjector.injectApiResponseParser(accessRequester, UserCurrentApiResponseParser())

                val userMapper = UserMapper()


                userMapper.userDetails = createUserDetails()
                AccessRequester_MembersInjector.injectUserMapper(accessRequester, userMapper)

                AccessRequester_MembersInjector.injectAppPackage(accessRequester, AppPackage(applicationModule.context.packageName))


                val httpRequester = HttpRequester()
                AccessRequester_MembersInjector.injectHttpRequester(accessRequester, httpRequester)

                // Built directly from the application module's context, unlike the apiClient's
                // retriever, which comes from the module factory.
                AccessRequester_MembersInjector.injectResourceRetriever(accessRequester, ResourceRetrieverImpl(applicationModule.context))

                // The last step, after every field above is set. The component from
                // Injector.getApplicationComponent() must be available at this point.
                Injector.getApplicationComponent().injectFitnessAccessRequester(accessRequester)

                return accessRequester
            }

        override val clubPrefsDataMapper: IClubPrefsDataMapper
            get() {
                val clubPrefsDataMapper = ClubPrefsDataMapper()


                // This is the mapper that gets returned, and only the injector call below fills
                // it.
                val fitnessClubPrefsDataMapper = FitnessClubPrefsDataMapper()


                Injector.getApplicationComponent().injectFitnessClubPrefsDataMapper(fitnessClubPrefsDataMapper)

                return fitnessClubPrefsDataMapper
            }

        override val sessionHandler: SessionHandler
            get() {
                // Like cleaner: a new FitnessSessionHandler whose fields all come from the
                // injector.
                val fitnessSessionHandler = FitnessSessionHandler()


                Injector.getApplicationComponent().injectFitnessSessionHandler(fitnessSessionHandler)

                return fitnessSessionHandler
            }

        /**
         * A new converter on every read; nothing is injected into it.
         */
        override val dimensionConverter: DimensionConverter
            get() {
                return DimensionConverter()
            }
    }

    /**
     * Collects modules before build(). The fields are public and nullable, and they stay empty
     * until set.
     */
    class Builder {
        var applicationModule: ApplicationModule? = null
        var brandingModule: BrandingModule? = null
        var unitModule: UnitModule? = null
        var databaseModule: DatabaseModule? = null
        var httpModule: HttpModule? = null

        fun applicationModule(applicationModule: ApplicationModule): Builder {
            // Rejects null with a NullPointerException. This matters for Java callers, because
            // Kotlin callers cannot pass null to this parameter type.
            this.applicationModule = Preconditions.checkNotNull(applicationModule)
            return this
        }

        fun brandingModule(brandingModule: BrandingModule): Builder {
            this.brandingModule = Preconditions.checkNotNull(brandingModule)
            return this
        }

        fun unitModule(unitModule: UnitModule): Builder {
            this.unitModule = Preconditions.checkNotNull(unitModule)
            return this
        }

        fun databaseModule(databaseModule: DatabaseModule): Builder {
            this.databaseModule = Preconditions.checkNotNull(databaseModule)
            return this
        }

        fun httpModule(httpModule: HttpModule): Builder {
            this.httpModule = Preconditions.checkNotNull(httpModule)
            return this
        }

        /**
         * The application, branding and database modules are required, and a missing one makes
         * checkBuilderRequirement throw. The unit and HTTP modules fall back to no-argument
         * instances. Example:
         * builder().applicationModule(a).brandingModule(b).databaseModule(d).build() gets a new
         * UnitModule and a new HttpModule.
         */
        fun build(): ApplicationComponent {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule::class.java)
            Preconditions.checkBuilderRequirement(brandingModule, BrandingModule::class.java)
            if (unitModule == null) {
                unitModule = UnitModule()
            }
            Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule::class.java)
            if (httpModule == null) {
                httpModule = HttpModule()
            }
            // Every !! holds here, because the required modules were checked and the optional ones
            // were defaulted above.
            return ApplicationComponentImpl(applicationModule!!, brandingModule!!, unitModule!!, databaseModule!!, httpModule!!)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
