/*
 * Builds, on demand, one networking object chosen by an integer index: either a configured
 * Retrofit instance or an API client interface that Retrofit generates. LazyApiClientInitializer
 * holds a RetrofitApiClient and a caseIndex, and its invoke switches on that index to decide which
 * Retrofit source to use. Most branches reuse the shared retrofit of RetrofitApiClient. A few use
 * its microservices Retrofit, a per-service Retrofit, or a Retrofit they build themselves. Index 0
 * assembles a microservices Retrofit itself, and the stored VgOauth state decides between a
 * gateway v3 client and a v2 client with its own token refresh chain.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.auth.v2.AccessTokenV2Interactor
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.domain.api.banner.client.BannerApiClient
import velrato.android.common.domain.api.challenge.client.ChallengeApiClient
import velrato.android.common.domain.api.club.client.ClubApiRequestClient
import velrato.android.common.domain.api.clubgoal.client.ClubGoalApiClient
import velrato.android.common.domain.api.clubsearch.client.ClubSearchApiClient
import velrato.android.common.domain.api.clubsettings.client.ClubAppSettingsApiClient
import velrato.android.common.domain.api.comment.client.CommentApiClient
import velrato.android.common.domain.api.fitpoints.client.FitpointsApiClient
import velrato.android.common.domain.api.foodbarcode.client.FoodBarcodeApiClient
import velrato.android.common.domain.api.fooddefinition.client.FoodDefinitionApiClient
import velrato.android.common.domain.api.foodinstance.client.FoodInstanceApiClient
import velrato.android.common.domain.api.foodplan.client.FoodPlanApiClient
import velrato.android.common.domain.api.group.client.GroupApiClient
import velrato.android.common.domain.api.habit.client.HabitsApiClient
import velrato.android.common.domain.api.image.ImageUploadApiClient
import velrato.android.common.domain.api.mapping.client.MappingApiClient
import velrato.android.common.domain.api.media.client.PollApiClient
import velrato.android.common.domain.api.message.client.MessageApiClient
import velrato.android.common.domain.api.socialupdate.client.SocialUpdateApiClient
import velrato.android.common.domain.api.supportaccess.client.SupportAccessApiClient
import velrato.android.common.domain.api.systemsettings.client.SystemSettingsApiClient
import velrato.android.common.domain.api.trainingsession.client.TrainingSessionApiClient
import velrato.android.common.domain.api.user.client.UserCurrentApiClient
import velrato.android.common.domain.api.usercompact.client.UserCompactApiClient
import velrato.android.common.domain.api.userprivacy.client.UserPrivacyApiClient
import velrato.android.common.domain.api.userprofile.client.UserProfileApiClient
import velrato.android.common.domain.api.usersettings.client.UserSettingsApiClient
import velrato.android.common.domain.api.visits.client.ClubMemberVisitsApiClient
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.networking.factory.interceptor.AccessTokenAuthenticator
import velrato.android.networking.factory.interceptor.AccessTokenV2Interceptor
import velrato.android.networking.factory.interceptor.ActAsOtherAccountInterceptor
import velrato.android.networking.factory.interceptor.AppInformationInterceptor
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import velrato.android.networking.factory.model.AccessTokenV2RefreshInteractor
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import retrofit2.Retrofit

/**
 * Implements Function0, so an instance can go anywhere a no-argument factory is expected, such as
 * a lazy delegate. caseIndex fixes at construction which object invoke produces. Nothing is cached
 * here: every invoke builds or creates its object again, so keeping a single result is up to the
 * caller.
 */
class LazyApiClientInitializer(val retrofitApiClient: RetrofitApiClient, val caseIndex: Int) : Function0<Any> {

  /**
   * Returns Any, so callers must cast. Indices 0 and 2 yield a Retrofit, and every other index
   * yields an interface proxy from Retrofit.create. Any index outside 0 to 28, including negative
   * ones, falls to the else branch and yields ClubSearchApiClient instead of failing.
   */
  override operator fun invoke(): Any {
      return when (this.caseIndex) {
          0 -> {
            val factory = retrofitApiClient.microservicesNetworkingFactory
            val userDetails = factory.userDetails

            // The stored auth state picks between two differently wired clients. An authorized
            // VgOauth state gets the v3 gateway client, and any other state gets the v2 client
            // with authenticator and interceptors.
            val interactorState = VgOauthStatePrefsInteractor.getInstance(userDetails.context)
            val vgOauthState = interactorState.getAuthState()
            val retrofit: Retrofit
            if (vgOauthState.isAuthorized) {
              val context = factory.context
              val testEnvironment = factory.isTestEnvironment()

              // Both the interceptor and the gateway choice below read isTestEnvironment, so one
              // flag switches token handling and host together.
              val interceptor = VgOauthAccessTokenInterceptor.getInstance(context, testEnvironment)
              val certificateTransparencyProvider = factory.certificateTransparencyProvider
              val appInformationProvider = factory.appInformationProvider
              val useDevGateway = factory.isTestEnvironment()
              val okHttpClient = OkHttpClientFactory.createClient(interceptor, certificateTransparencyProvider, appInformationProvider)
              val retrofitBuilder = Retrofit.Builder()
              retrofitBuilder.callFactory(okHttpClient)
              // The base URL resolves in this order: in the test environment with a non-null test
              // server base URL, that base plus the gateway v3 path. Otherwise it uses the fixed
              // development gateway when testing, else the live gateway. For example, testing with
              // a null test server URL gives the development gateway, and not testing ignores any
              // test server URL.
              retrofitBuilder.baseUrl(
                PlatformUrl.testServerBaseUrl()?.takeIf { useDevGateway }?.let { "$it/gateway/v3/" }
                  ?: if (useDevGateway) "https://gateway.dev-services.gymplatform.example/v3/"
                  else "https://gateway.services.gymplatform.example/v3/"
              )
              retrofitBuilder.addConverterFactory(OkHttpClientFactory.createMoshiConverterFactory())
              retrofit = retrofitBuilder.build()

            } else {
              // This listener goes only to the refresh interactor built below.
              val authFailedListener = MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure()

              // This single AccessTokenV2Interactor instance is passed to the refresh interactor,
              // the authenticator and the interceptor, so all three work on the same interactor.
              val interactor = AccessTokenV2Interactor()
              val credentialsProvider = factory.userCredentialsProvider
              val actAsOtherAccountProvider = factory.actAsOtherAccountProvider
              val certificateTransparencyProvider = factory.certificateTransparencyProvider
              val appInformationProvider = factory.appInformationProvider
              val testEnvironment = factory.isTestEnvironment()
              // variants starts empty and is handed to the refresh interactor right away. Its two
              // Retrofit fields are assigned only at the end of this branch, after both clients
              // exist, so that assignment must stay before the Retrofit is returned.
              val variants = RetrofitFactory.RetrofitVariants()
              // Credentials are read once, when this Retrofit is built, and passed into the
              // refresh interactor.
              val credentials = credentialsProvider.getCredentials()
              val refreshInteractor = AccessTokenV2RefreshInteractor(authFailedListener, interactor, credentials, variants)

              // An OkHttp authenticator is consulted when a response demands authentication, such
              // as a 401. This same instance is attached to both clients built in this branch.
              val accessTokenAuthenticator = AccessTokenAuthenticator(interactor, refreshInteractor)
              val accessTokenInterceptor = AccessTokenV2Interceptor(interactor, refreshInteractor)
              val certificateTransparencyInterceptor = CertificateTransparencyInterceptor(certificateTransparencyProvider)
              val appInformationInterceptor = AppInformationInterceptor(appInformationProvider)
              val actAsOtherAccountInterceptor = ActAsOtherAccountInterceptor(actAsOtherAccountProvider, false)
              val okHttpClientBuilder = OkHttpClientFactory.createClientBuilder()
              okHttpClientBuilder.authenticator(accessTokenAuthenticator)
              // Network interceptors run once per network request, after a connection is chosen,
              // including follow-ups and retries. The application interceptors below run once per
              // call, in the order they are added: access token, then act-as-other-account, then
              // app information.
              okHttpClientBuilder.networkInterceptors().add(certificateTransparencyInterceptor)
              okHttpClientBuilder.interceptors().add(accessTokenInterceptor)
              okHttpClientBuilder.interceptors().add(actAsOtherAccountInterceptor)
              okHttpClientBuilder.interceptors().add(appInformationInterceptor)
              val okHttpClient = okHttpClientBuilder.build()
              val retrofitBuilder = Retrofit.Builder()
              retrofitBuilder.callFactory(okHttpClient)
              retrofitBuilder.baseUrl(
                PlatformUrl.testServerBaseUrl()?.takeIf { testEnvironment }?.let { "$it/services/v2/" }
                  ?: if (testEnvironment) "https://development.dev-services.gymplatform.example/v2/"
                  else "https://services.gymplatform.example/v2/"
              )
              val moshiConverterFactory = OkHttpClientFactory.createMoshiConverterFactory()
              retrofitBuilder.addConverterFactory(moshiConverterFactory)
              retrofit = retrofitBuilder.build()

              // Same base URL, but a client with only the authenticator and no interceptors
              val plainOkHttpClientBuilder = OkHttpClientFactory.createClientBuilder()
              // Keeping the authenticator lets this client still answer authentication challenges,
              // even though it carries none of the interceptors above.
              plainOkHttpClientBuilder.authenticator(accessTokenAuthenticator)
              val plainOkHttpClient = plainOkHttpClientBuilder.build()
              val plainRetrofitBuilder = Retrofit.Builder()
              plainRetrofitBuilder.callFactory(plainOkHttpClient)
              // This must resolve to the same base URL as the main client. The expression is
              // repeated, not shared, so any change to one copy needs the same change in the
              // other.
              plainRetrofitBuilder.baseUrl(
                PlatformUrl.testServerBaseUrl()?.takeIf { testEnvironment }?.let { "$it/services/v2/" }
                  ?: if (testEnvironment) "https://development.dev-services.gymplatform.example/v2/"
                  else "https://services.gymplatform.example/v2/"
              )
              val plainMoshiConverterFactory = OkHttpClientFactory.createMoshiConverterFactory()
              plainRetrofitBuilder.addConverterFactory(plainMoshiConverterFactory)
              val plainRetrofit = plainRetrofitBuilder.build()

              // These fields are filled only now, once both Retrofits exist. The refresh
              // interactor has held this same variants object since its construction.
              variants.retrofit = retrofit
              variants.retrofitWithoutInterceptors = plainRetrofit

            }
            // Each branch assigns retrofit exactly once, which lets the val be declared without a
            // value above. This case returns the Retrofit itself, not an API client.
            retrofit
          }
          // Branches like this one create an interface proxy on the shared retrofit, so they share
          // its client, base URL and converter.
          1 -> retrofitApiClient.retrofit.create(FoodPlanApiClient::class.java)
          2 -> {
            // Returns whatever Retrofit the monolith factory creates on this call, not an API
            // client.
            val factory = retrofitApiClient.monolithRetrofitFactory
            factory.createRetrofit()
          }
          3 -> retrofitApiClient.retrofit.create(FoodBarcodeApiClient::class.java)
          4 -> retrofitApiClient.retrofit.create(FoodDefinitionApiClient::class.java)
          5 -> retrofitApiClient.retrofit.create(ImageUploadApiClient::class.java)
          6 -> retrofitApiClient.retrofit.create(SupportAccessApiClient::class.java)
          7 -> {
            val factory = retrofitApiClient.monolithRetrofitFactory

            // This branch decides test versus live from the dev.usetest preference, not from the
            // factory's isTestEnvironment. It passes that same flag to the VgOauth interceptor
            // below.
            val useTest = VelratoAppBase.prefs.getBoolean("dev.usetest")
            val url = if (useTest) {
              val urlHolder = factory.platformUrl
              VelratoAppBase.prefs
              VelratoAppBase.prefs
              val resourceRetriever = urlHolder.resourceRetriever
              // In test mode a non-null test server base URL wins. If it is null, the
              // hostname_live string resource is used instead.
              PlatformUrl.testServerBaseUrl() ?: resourceRetriever.getString(R.string.hostname_live)
            } else {
              val urlHolder = factory.platformUrl
              // Outside test mode the URL is taken unchanged from the factory's platformUrl.
              urlHolder.url
            }
            val userCredentialsProvider = factory.userCredentialsProvider
            val actAsOtherAccountProvider = factory.actAsOtherAccountProvider
            val certificateTransparencyProvider = factory.certificateTransparencyProvider
            val appInformationProvider = factory.appInformationProvider
            val context = factory.context
            val interceptor = VgOauthAccessTokenInterceptor.getInstance(context, useTest)
            // A new Retrofit is built for this one client on every invoke, using the URL chosen
            // above instead of the shared retrofit's.
            RetrofitFactory.createRetrofit(url, userCredentialsProvider, actAsOtherAccountProvider, certificateTransparencyProvider, appInformationProvider, interceptor).create(SystemSettingsApiClient::class.java)
          }
          8 -> retrofitApiClient.retrofit.create(UserSettingsApiClient::class.java)
          9 -> retrofitApiClient.retrofit.create(ClubMemberVisitsApiClient::class.java)
          10 -> retrofitApiClient.retrofit.create(UserProfileApiClient::class.java)
          11 -> retrofitApiClient.retrofit.create(UserCompactApiClient::class.java)
          12 -> retrofitApiClient.retrofit.create(UserPrivacyApiClient::class.java)
          13 -> retrofitApiClient.retrofit.create(PollApiClient::class.java)
          14 -> {
            // Takes value from microservicesRetrofit instead of the shared retrofit.
            // TrainingSessionApiClient below reads the same source.
            val microservicesRetrofit = retrofitApiClient.microservicesRetrofit.value
            microservicesRetrofit.create(HabitsApiClient::class.java)
          }
          15 -> retrofitApiClient.retrofit.create(BannerApiClient::class.java)
          16 -> retrofitApiClient.retrofit.create(ClubAppSettingsApiClient::class.java)
          17 -> retrofitApiClient.retrofit.create(ClubApiRequestClient::class.java)
          18 -> retrofitApiClient.retrofit.create(FoodInstanceApiClient::class.java)
          19 -> retrofitApiClient.retrofit.create(UserCurrentApiClient::class.java)
          20 -> retrofitApiClient.retrofit.create(ClubGoalApiClient::class.java)
          21 -> {
            val factory = retrofitApiClient.microservicesNetworkingFactory
            val serviceType = ApiResourcesMicroservices.ServiceType.FITPOINTS
            // Fitpoints gets a Retrofit created for the FITPOINTS service type on each invoke, not
            // the microservicesRetrofit used by habits and training sessions.
            factory.createRetrofit(serviceType).create(FitpointsApiClient::class.java)
          }
          22 -> retrofitApiClient.retrofit.create(MappingApiClient::class.java)
          23 -> {
            val microservicesRetrofit = retrofitApiClient.microservicesRetrofit.value
            microservicesRetrofit.create(TrainingSessionApiClient::class.java)
          }
          24 -> retrofitApiClient.retrofit.create(ChallengeApiClient::class.java)
          25 -> retrofitApiClient.retrofit.create(GroupApiClient::class.java)
          26 -> retrofitApiClient.retrofit.create(MessageApiClient::class.java)
          27 -> retrofitApiClient.retrofit.create(SocialUpdateApiClient::class.java)
          28 -> retrofitApiClient.retrofit.create(CommentApiClient::class.java)
          else -> retrofitApiClient.retrofit.create(ClubSearchApiClient::class.java)
      }
  }
}
