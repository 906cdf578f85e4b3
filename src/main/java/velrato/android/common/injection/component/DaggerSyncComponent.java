/*
 * Assembles the full dependency graph for IABPaymentSyncWorker: a network detector, a sync bus, a
 * Retrofit-based API client, and sync tasks for the user, IAB payments and clubs. Helper methods
 * each build a fresh subgraph, mostly from new objects plus values fetched from an
 * ApplicationComponent, and inject composes these subgraphs from the top down. The implementation
 * stores only the application component, so each helper call yields independent instances, and the
 * worker ends up holding several separate RetrofitApiClient, UserDetails and repository objects.
 * The Builder must receive the application component before build.
 */
package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.banner.repository.BannerApiRepository;
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository;
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_Factory;
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_MembersInjector;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRepository;
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester;
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester_Factory;
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester_MembersInjector;
import velrato.android.common.domain.db.banner.BannerDataMapper;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper;
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository;
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubJsonModelMapper;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.payment.IABPaymentMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.multiclub.SwitchClub;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask;
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask;
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask;
import velrato.android.common.domain.sync.task.club.ClubSyncTask;
import velrato.android.common.domain.sync.task.club.DownloadClubEntities;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings;
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask;
import velrato.android.common.domain.sync.task.user.UserSyncTask;
import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;

@DaggerGenerated
public final class DaggerSyncComponent {

    /**
     * Each call starts an independent builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        /**
         * Rejects null immediately with NullPointerException and returns the builder so the call
         * can be chained with build.
         */
        public final Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public final SyncComponent build() {
            // Throws IllegalStateException when no application component was supplied.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new SyncComponentImpl(this.applicationComponent);
        }
    }

    /**
     * Holds no caches: every create helper constructs a new graph on each call. Objects are shared
     * between consumers only if the application component itself hands back the same object.
     */
    public static final class SyncComponentImpl implements SyncComponent {

        /**
         * Returns a new UserDetails on every call, holding the context and resource retriever. A
         * single inject below calls it many times, so each mapper, repository and task gets its
         * own instance.
         */
        public final UserDetails createUserDetails() {
            UserDetails userDetails = new UserDetails();
            ApplicationComponent applicationComponent = this.applicationComponent;
            Context context = applicationComponent.getContext();
            // A null context from the application component fails here with NullPointerException
            // before any UserDetails is returned.
            Preconditions.checkNotNullFromComponent(context);
            userDetails.context = context;
            userDetails.resourceRetriever = applicationComponent.getResourceRetriever();
            return userDetails;
        }

        /**
         * Builds a client with two network factories, one for microservices and one for the
         * monolith, each with its own credentials provider and UserDetails. One inject calls this
         * helper four times: for the worker, the banner repository, the app settings repository
         * and the club goal API repository. Each of those four therefore holds a distinct client.
         */
        public final RetrofitApiClient createRetrofitApiClient() {
            RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
            MicroservicesNetworkingFactory microservicesNetworkingFactory = new MicroservicesNetworkingFactory();
            microservicesNetworkingFactory.userDetails = createUserDetails();
            ApplicationComponent applicationComponent = this.applicationComponent;
            Context context = applicationComponent.getContext();
            // The context is fetched and null-checked separately for each object that needs it
            // instead of being reused. A null context fails at the first check, before any client
            // is returned.
            Preconditions.checkNotNullFromComponent(context);
            microservicesNetworkingFactory.context = context;
            UserCredentialsProvider userCredentialsProvider = new UserCredentialsProvider();
            userCredentialsProvider.userDetails = createUserDetails();
            Context credentialsContext = applicationComponent.getContext();
            Preconditions.checkNotNullFromComponent(credentialsContext);
            userCredentialsProvider.context = credentialsContext;
            microservicesNetworkingFactory.userCredentialsProvider = userCredentialsProvider;
            // Each factory gets its own certificate transparency, app information and
            // act-as-other-account providers; no provider instance is shared between the
            // microservices side and the monolith side.
            microservicesNetworkingFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
            microservicesNetworkingFactory.appInformationProvider = new AppInformationProvider();
            microservicesNetworkingFactory.actAsOtherAccountProvider = createActAsOtherAccountProvider();
            retrofitApiClient.microservicesNetworkingFactory = microservicesNetworkingFactory;
            MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
            // Only the monolith factory receives the platform URL.
            monolithRetrofitFactory.platformUrl = applicationComponent.getPlatformUrl();
            UserCredentialsProvider monolithCredentialsProvider = new UserCredentialsProvider();
            monolithCredentialsProvider.userDetails = createUserDetails();
            Context monolithCredentialsContext = applicationComponent.getContext();
            Preconditions.checkNotNullFromComponent(monolithCredentialsContext);
            monolithCredentialsProvider.context = monolithCredentialsContext;
            monolithRetrofitFactory.userCredentialsProvider = monolithCredentialsProvider;
            monolithRetrofitFactory.actAsOtherAccountProvider = createActAsOtherAccountProvider();
            monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
            monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
            Context monolithContext = applicationComponent.getContext();
            Preconditions.checkNotNullFromComponent(monolithContext);
            monolithRetrofitFactory.context = monolithContext;
            retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory;
            return retrofitApiClient;
        }

        /**
         * Uses getApplicationContext, while UserDetails uses getContext; both are null-checked.
         * Each call also attaches a fresh UserDetails.
         */
        public final ClubFeatures createClubFeatures() {
            ClubFeatures clubFeatures = new ClubFeatures();
            Context context = this.applicationComponent.getApplicationContext();
            Preconditions.checkNotNullFromComponent(context);
            clubFeatures.context = context;
            clubFeatures.userDetails = createUserDetails();
            return clubFeatures;
        }

        /**
         * The club data mapper takes its prefs mapper from the application component rather than
         * building a new one.
         */
        public final ClubDataMapper createClubDataMapper() {
            ClubDataMapper clubDataMapper = new ClubDataMapper();
            new ClubJsonModelMapper();
            ApplicationComponent applicationComponent = this.applicationComponent;
            clubDataMapper.prefsDataMapper = applicationComponent.getClubPrefsDataMapper();
            return clubDataMapper;
        }

        /**
         * Returns a new provider with a fresh DevSettingsModel on each call. One inject builds
         * nine of them: two for each of the four RetrofitApiClient builds, plus one for the
         * payment requester's ApiClient.
         */
        public final ActAsOtherAccountProvider createActAsOtherAccountProvider() {
            ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
            actAsOtherAccountProvider.resourceRetriever = this.applicationComponent.getResourceRetriever();
            actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
            return actAsOtherAccountProvider;
        }

        /**
         * The club mapper inside needs both its feature and subscribed-content mappers set. One
         * inject calls this helper four times: for the user sync task, SwitchClub, the app
         * settings task and the club sync task. Each of them gets its own repository.
         */
        public final ClubRepository createClubRepository() {
            ClubRepository clubRepository = new ClubRepository();
            ClubMapper clubMapper = new ClubMapper();
            clubMapper.clubFeatureMapper = new ClubFeatureMapper();
            ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
            createUserDetails();
            clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
            clubRepository.clubMapper = clubMapper;
            return clubRepository;
        }

        /**
         * Builds an interactor that carries its own goal chain: GoalRetrieveInteractor, then
         * ClubGoalRepository, then ClubGoalMapper. Each link gets separate UserDetails or
         * ClubFeatures. One inject calls this twice, once for SwitchClub and once for the user
         * sync task, so the two never share analytics state held in these objects.
         */
        public final AnalyticsInteractor createAnalyticsInteractor() {
            ApplicationComponent applicationComponent = this.applicationComponent;
            Context context = applicationComponent.getApplicationContext();
            Preconditions.checkNotNullFromComponent(context);
            AnalyticsInteractor analyticsInteractor = new AnalyticsInteractor(context);
            analyticsInteractor.userDetails = createUserDetails();
            analyticsInteractor.clubFeatures = createClubFeatures();
            GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
            goalRetrieveInteractor.resourceRetriever = applicationComponent.getResourceRetriever();
            // Both the goal repository and its mapper receive a UserDetails, and the two are
            // separate instances.
            ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
            ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
            clubGoalMapper.userDetails = createUserDetails();
            clubGoalRepository.mapper = clubGoalMapper;
            clubGoalRepository.userDetails = createUserDetails();
            goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
            goalRetrieveInteractor.clubFeatures = createClubFeatures();
            analyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
            return analyticsInteractor;
        }

        /**
         * Stores the component without checking it again; the Builder's setter and build are where
         * the null checks happen.
         */
        public SyncComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
        }

        public final ApplicationComponent applicationComponent;

        /**
         * Sets the worker's fields in sequence: network detector, bus, client, user task, payment
         * task and club task. No step reads a value back from the worker, so the order of these
         * assignments carries no dependency between them.
         */
        @Override
        public final void inject(IABPaymentSyncWorker iABPaymentSyncWorker) {
            NetworkDetector networkDetector = new NetworkDetector();
            ApplicationComponent applicationComponent = this.applicationComponent;
            Context context = applicationComponent.getContext();
            Preconditions.checkNotNullFromComponent(context);
            networkDetector.context = context;
            iABPaymentSyncWorker.networkDetector = networkDetector;
            // This bus is new, and the club sync task below receives a different new SyncBus, so
            // the worker and that task hold distinct bus instances.
            iABPaymentSyncWorker.syncBus = new SyncBus();
            iABPaymentSyncWorker.apiClient = createRetrofitApiClient();
            UserSyncTask userSyncTask = new UserSyncTask();
            // The user requester and the cleaner come from the application component. The user
            // repository, its mapper and the user data mapper are built fresh here.
            userSyncTask.userRequester = applicationComponent.getUserRequester();
            UserRepository userRepository = new UserRepository();
            UserMapper userMapper = new UserMapper();
            userMapper.userDetails = createUserDetails();
            userRepository.mapper = userMapper;
            userRepository.userDetails = createUserDetails();
            userSyncTask.userRepository = userRepository;
            userSyncTask.userDataMapper = new UserDataMapper();
            userSyncTask.cleaner = applicationComponent.getCleaner();
            userSyncTask.clubRepository = createClubRepository();
            userSyncTask.clubDataMapper = createClubDataMapper();
            // SwitchClub is assembled from repositories for club features, clubs, custom home
            // screen settings and club members. It also gets the shared prefs mapper, an analytics
            // interactor and its own UserDetails.
            SwitchClub switchClub = new SwitchClub();
            ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
            clubFeatureRepository.clubFeatureMapper = new ClubFeatureMapper();
            switchClub.clubFeatureRepository = clubFeatureRepository;
            switchClub.clubRepository = createClubRepository();
            CustomHomeScreenSettingsRepository customHomeScreenSettingsRepository = new CustomHomeScreenSettingsRepository();
            ResourceRetriever resourceRetriever = applicationComponent.getResourceRetriever();
            // Like the other CustomHomeScreenSettingsMapper instances, this one takes the resource
            // retriever through its constructor.
            customHomeScreenSettingsRepository.mapper = new CustomHomeScreenSettingsMapper(resourceRetriever);
            switchClub.customHomeScreenSettingsRepository = customHomeScreenSettingsRepository;
            switchClub.clubPrefsDataMapper = applicationComponent.getClubPrefsDataMapper();
            // SwitchClub holds two different ClubMemberRepository instances: this one directly,
            // and a second one inside its ClubMemberInteractor below.
            ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
            clubMemberRepository.userDetails = createUserDetails();
            clubMemberRepository.mapper = new ClubMemberMapper();
            switchClub.clubMemberRepository = clubMemberRepository;
            switchClub.analyticsInteractor = createAnalyticsInteractor();
            ClubMemberInteractor clubMemberInteractor = new ClubMemberInteractor();
            clubMemberInteractor.clubMemberDataMapper = new ClubMemberDataMapper();
            ClubMemberRepository interactorClubMemberRepository = new ClubMemberRepository();
            interactorClubMemberRepository.userDetails = createUserDetails();
            interactorClubMemberRepository.mapper = new ClubMemberMapper();
            clubMemberInteractor.clubMemberRepository = interactorClubMemberRepository;
            switchClub.clubMemberInteractor = clubMemberInteractor;
            switchClub.userDetails = createUserDetails();
            userSyncTask.switchClub = switchClub;
            userSyncTask.userDetails = createUserDetails();
            // The user sync task gets its own analytics interactor, separate from the one given to
            // SwitchClub.
            userSyncTask.analyticsInteractor = createAnalyticsInteractor();
            userSyncTask.firebaseRemoteConfigInteractor = new FirebaseRemoteConfigInteractor();
            iABPaymentSyncWorker.userSyncTask = userSyncTask;
            IABPaymentSyncTask iabPaymentSyncTask = new IABPaymentSyncTask();
            iabPaymentSyncTask.iabPaymentRepository = new IABPaymentRepository();
            // The requester comes from its factory with no arguments. Its ApiClient is then
            // assigned as a field and its mapper through the members injector, both before the
            // requester is handed to the task.
            IABPaymentRequester iabPaymentRequester = IABPaymentRequester_Factory.newInstance();
            // This ApiClient is a separate type from the RetrofitApiClient used elsewhere. It
            // carries the resource retriever, an error handler and its own act-as-other-account
            // provider.
            ApiClient apiClient = new ApiClient();
            apiClient.resourceRetriever = applicationComponent.getResourceRetriever();
            apiClient.apiErrorHandler = new ApiErrorHandler();
            apiClient.actAsOtherAccountProvider = createActAsOtherAccountProvider();
            iabPaymentRequester.apiClient = apiClient;
            IABPaymentRequester_MembersInjector.injectMapper(iabPaymentRequester, new IABPaymentMapper());
            iabPaymentSyncTask.iabPaymentRequester = iabPaymentRequester;
            iabPaymentSyncTask.iabPaymentDataMapper = new IABPaymentDataMapper();
            iABPaymentSyncWorker.iabPaymentSyncTask = iabPaymentSyncTask;
            ClubSyncTask clubSyncTask = new ClubSyncTask();
            DownloadClubs downloadClubs = new DownloadClubs();
            // The club requester comes from the application component; the data mappers and
            // UserDetails on DownloadClubs are new.
            downloadClubs.clubRequester = applicationComponent.getClubRequester();
            downloadClubs.clubDataMapper = createClubDataMapper();
            downloadClubs.clubFeatureDataMapper = new ClubFeatureDataMapper();
            downloadClubs.clubSubscribedContentDataMapper = new ClubSubscribedContentDataMapper();
            downloadClubs.userDetails = createUserDetails();
            clubSyncTask.downloadClubs = downloadClubs;
            DownloadClubEntities downloadClubEntities = new DownloadClubEntities();
            RetrofitApiClient bannerApiClient = createRetrofitApiClient();
            BannerMapper bannerMapper = new BannerMapper();
            // The banner repository and the banner sync task receive their dependencies through
            // constructors rather than fields, so they must be built in this order.
            BannerApiRepository bannerApiRepository = new BannerApiRepository(bannerApiClient, bannerMapper);
            BannerDataMapper bannerDataMapper = new BannerDataMapper();
            downloadClubEntities.clubBannerSyncTask = new ClubBannerSyncTask(bannerApiRepository, bannerDataMapper);
            ClubAppSettingsSyncTask clubAppSettingsSyncTask = new ClubAppSettingsSyncTask();
            clubAppSettingsSyncTask.clubRepository = createClubRepository();
            RetrofitApiClient appSettingsApiClient = createRetrofitApiClient();
            ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
            clubAppSettingsMapper.navigationItemMapper = new NavigationItemMapper();
            ResourceRetriever appSettingsResourceRetriever = applicationComponent.getResourceRetriever();
            clubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper(appSettingsResourceRetriever);
            // The app settings repository also uses constructor injection, with its own
            // RetrofitApiClient and a mapper carrying navigation item and home screen settings
            // sub-mappers.
            clubAppSettingsSyncTask.clubAppSettingsRepository = new ClubAppSettingsRepository(appSettingsApiClient, clubAppSettingsMapper);
            ReplaceClubAppSettings replaceClubAppSettings = new ReplaceClubAppSettings();
            replaceClubAppSettings.customHomeScreenSettingsDataMapper = new CustomHomeScreenSettingsDataMapper();
            replaceClubAppSettings.navigationItemDataMapper = new NavigationItemDataMapper();
            // This step builds its own ClubPrefsDataMapper with new, whereas SwitchClub and every
            // club data mapper use the one obtained from the application component.
            replaceClubAppSettings.clubPrefsDataMapper = new ClubPrefsDataMapper();
            clubAppSettingsSyncTask.replaceClubAppSettings = replaceClubAppSettings;
            downloadClubEntities.clubAppSettingsSyncTask = clubAppSettingsSyncTask;
            // The goal task ends up with two separate ClubGoalMapper instances: one assigned
            // directly, and one inside its API repository.
            ClubGoalSyncTask clubGoalSyncTask = new ClubGoalSyncTask();
            clubGoalSyncTask.dataMapper = new ClubGoalDataMapper();
            ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
            clubGoalMapper.userDetails = createUserDetails();
            clubGoalSyncTask.goalMapper = clubGoalMapper;
            ClubGoalApiRepository clubGoalApiRepository = ClubGoalApiRepository_Factory.newInstance();
            ClubGoalMapper apiClubGoalMapper = new ClubGoalMapper();
            apiClubGoalMapper.userDetails = createUserDetails();
            // The members injector sets the mapper, a UserDetails and a fresh RetrofitApiClient on
            // the repository that the factory created. All three are in place before the task
            // receives the repository.
            ClubGoalApiRepository_MembersInjector.injectClubGoalMapper(clubGoalApiRepository, apiClubGoalMapper);
            ClubGoalApiRepository_MembersInjector.injectUserDetails(clubGoalApiRepository, createUserDetails());
            ClubGoalApiRepository_MembersInjector.injectRetrofitApiClient(clubGoalApiRepository, createRetrofitApiClient());
            clubGoalSyncTask.clubGoalApiRepository = clubGoalApiRepository;
            clubGoalSyncTask.userDetails = createUserDetails();
            downloadClubEntities.clubGoalSyncTask = clubGoalSyncTask;
            // DownloadClubEntities receives its ClubFeatures and UserDetails after its banner, app
            // settings and goal sub-tasks are already set.
            downloadClubEntities.clubFeatures = createClubFeatures();
            downloadClubEntities.userDetails = createUserDetails();
            clubSyncTask.downloadClubEntities = downloadClubEntities;
            clubSyncTask.clubRepository = createClubRepository();
            clubSyncTask.syncBus = new SyncBus();
            clubSyncTask.userDetails = createUserDetails();
            // The club sync task is the last field set on the worker.
            iABPaymentSyncWorker.clubSyncTask = clubSyncTask;
        }
    }
}
