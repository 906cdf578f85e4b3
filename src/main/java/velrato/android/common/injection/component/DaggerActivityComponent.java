/*
 * Dagger component implementation that wires the objects needed by the web page, pro upgrade, pro
 * pricing, pro features, dev settings and admin settings screens. Builder collects an
 * ActivityModule and an ApplicationComponent, creates an AccessModule when none is given, and
 * build hands all three to ActivityComponentImpl. That class caches the module's lifecycle,
 * activity and billing client builder in DoubleCheck providers, so each is made at most once per
 * component. Every object the create methods construct is new on each call, filled from
 * application component bindings such as contexts, colors, URLs and resource retrievers. Each
 * inject method assigns fields directly on one activity type.
 */
package velrato.android.common.injection.component;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.iab.IabInteractor;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.access.email.EmailAccessRequester;
import velrato.android.common.domain.api.user.requester.UserRequesterRepository;
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_Factory;
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_MembersInjector;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.injection.module.AccessModule;
import velrato.android.common.injection.module.AccessModuleProvideAccessNavigatorClosure;
import velrato.android.common.injection.module.ActivityModule;
import velrato.android.common.injection.module.ActivityModule_ProvideBillingClientBuilderFactory;
import velrato.android.common.injection.module.ActivityModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ActivityModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.common.presentation.screen.pro.features.presenter.ProFeaturesPresenter;
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor;
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor;
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.common.presentation.widget.dialog.DialogFactory;

@DaggerGenerated
public final class DaggerActivityComponent {
  public static final class Builder {
    /**
     * Required; the caller sets it directly before build, and build fails if it is still null.
     */
    public ActivityModule activityModule;

    /**
     * Required; build fails through checkBuilderRequirement if it is still null.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Optional; build substitutes a new AccessModule when it is left null.
     */
    public AccessModule accessModule;

    /**
     * Checks activityModule before applicationComponent, so when both are missing the
     * IllegalStateException names ActivityModule; the AccessModule default is filled in between
     * the two checks. Each call returns a new ActivityComponentImpl over the same module
     * instances, so two builds do not share cached providers.
     */
    public final ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (accessModule == null) {
        this.accessModule = new AccessModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(activityModule, accessModule, applicationComponent);
    }
  }

  /**
   * Create methods are public and call each other; for example, createWebPagePresenter calls
   * createExternalActionHandler, and that call in turn runs createAnalyticsInteractor, so one
   * presenter pulls in several nested graphs.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    public final ApplicationComponent applicationComponent;

    public final AccessModule accessModule;

    /**
     * DoubleCheck calls the module factory once on the first get and returns that same instance
     * afterwards, so every IabInteractor built by this component shares one BillingClient.Builder.
     */
    public final Provider<BillingClient.Builder> provideBillingClientBuilderProvider;

    /**
     * Cached like the billing builder; every presenter built here shares one Lifecycle.
     */
    public final Provider<Lifecycle> providesLifecycleProvider;

    /**
     * Cached; the dialog factory and each permission requester receive the same Activity instance.
     */
    public final Provider<Activity> providesActivityProvider;

    public ActivityComponentImpl(ActivityModule activityModuleParam,
        AccessModule accessModuleParam, ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.accessModule = accessModuleParam;
      // Wrapping is lazy: no module method runs until an inject or create method first calls get.
      this.providesLifecycleProvider = DoubleCheck.provider(new ActivityModule_ProvidesLifecycleFactory(activityModuleParam));
      this.provideBillingClientBuilderProvider = DoubleCheck.provider(new ActivityModule_ProvideBillingClientBuilderFactory(activityModuleParam));
      this.providesActivityProvider = DoubleCheck.provider(new ActivityModule_ProvidesActivityFactory(activityModuleParam));
    }

    /**
     * Builds a fresh graph on each call: the interactor, two separate ClubFeatures, a
     * GoalRetrieveInteractor with its own ClubGoalRepository and ClubGoalMapper, and five separate
     * UserDetails from createUserDetails. Nothing is shared with earlier calls, so two callers
     * never receive the same interactor.
     */
    public final AnalyticsInteractor createAnalyticsInteractor() {
      Context analyticsContext = applicationComponent.getApplicationContext();
      // checkNotNullFromComponent throws NullPointerException when the application component
      // returns null for this binding, so a missing context fails here rather than later inside
      // the interactor.
      Preconditions.checkNotNullFromComponent(analyticsContext);
      AnalyticsInteractor analyticsInteractor = new AnalyticsInteractor(analyticsContext);
      analyticsInteractor.userDetails = createUserDetails();
      // This ClubFeatures belongs to the analytics interactor; the goal interactor below gets
      // another one built the same way.
      ClubFeatures clubFeatures = new ClubFeatures();
      Context clubFeaturesContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(clubFeaturesContext);
      clubFeatures.context = clubFeaturesContext;
      clubFeatures.userDetails = createUserDetails();
      analyticsInteractor.clubFeatures = clubFeatures;
      GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
      goalRetrieveInteractor.resourceRetriever = applicationComponent.getResourceRetriever();
      ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
      ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
      // The mapper and the repository each get their own UserDetails, not one shared object.
      clubGoalMapper.userDetails = createUserDetails();
      clubGoalRepository.mapper = clubGoalMapper;
      clubGoalRepository.userDetails = createUserDetails();
      goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
      ClubFeatures goalClubFeatures = new ClubFeatures();
      Context goalClubFeaturesContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(goalClubFeaturesContext);
      goalClubFeatures.context = goalClubFeaturesContext;
      goalClubFeatures.userDetails = createUserDetails();
      goalRetrieveInteractor.clubFeatures = goalClubFeatures;
      analyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
      return analyticsInteractor;
    }

    /**
     * The lifecycle comes from the cached provider and is shared. The handler and the analytics
     * interactor are new, and createExternalActionHandler builds its own AnalyticsInteractor, so
     * the presenter and its handler hold two different interactors.
     */
    public final WebPagePresenter createWebPagePresenter() {
      WebPagePresenter presenter = new WebPagePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.externalActionHandler = createExternalActionHandler();
      presenter.analyticsInteractor = createAnalyticsInteractor();
      presenter.userDetails = createUserDetails();
      return presenter;
    }

    /**
     * Uses the component's cached Activity, so dialogs are built against the activity this
     * component was created for.
     */
    public final DialogFactory createDialogFactory() {
      DialogFactory dialogFactory = new DialogFactory();
      dialogFactory.activity = providesActivityProvider.get();
      dialogFactory.accentColor = applicationComponent.getAccentColor();
      dialogFactory.resourceRetriever = applicationComponent.getResourceRetriever();
      // Both results are not used here.
      applicationComponent.getSpeedUnit();
      applicationComponent.getDistanceUnit();
      return dialogFactory;
    }

    /**
     * Builds the repository with the generated factory and members injector, then wires a
     * RetrofitApiClient with two network factories. The microservices and monolith sides each get
     * their own UserCredentialsProvider, ActAsOtherAccountProvider, DevSettingsModel,
     * CertificateTransparencyProvider and AppInformationProvider, so no provider object is shared
     * between them.
     */
    public final UserRequesterRepository createUserRequesterRepository() {
      UserRequesterRepository repository = UserRequesterRepository_Factory.newInstance();
      UserMapper userMapper = new UserMapper();
      userMapper.userDetails = createUserDetails();
      UserRequesterRepository_MembersInjector.injectUserMapper(repository, userMapper);
      UserRequesterRepository_MembersInjector.injectAppPackage(repository, applicationComponent.getAppPackage());
      RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
      // Microservices side: its context and its credentials provider's context both come from
      // getContext, each checked for null separately.
      MicroservicesNetworkingFactory microservicesNetworkingFactory = new MicroservicesNetworkingFactory();
      microservicesNetworkingFactory.userDetails = createUserDetails();
      Context microservicesContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(microservicesContext);
      microservicesNetworkingFactory.context = microservicesContext;
      UserCredentialsProvider microservicesCredentialsProvider = new UserCredentialsProvider();
      microservicesCredentialsProvider.userDetails = createUserDetails();
      Context microservicesCredentialsContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(microservicesCredentialsContext);
      microservicesCredentialsProvider.context = microservicesCredentialsContext;
      microservicesNetworkingFactory.userCredentialsProvider = microservicesCredentialsProvider;
      microservicesNetworkingFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      microservicesNetworkingFactory.appInformationProvider = new AppInformationProvider();
      ActAsOtherAccountProvider microservicesActAsProvider = new ActAsOtherAccountProvider();
      microservicesActAsProvider.resourceRetriever = applicationComponent.getResourceRetriever();
      microservicesActAsProvider.devSettingsModel = new DevSettingsModel();
      microservicesNetworkingFactory.actAsOtherAccountProvider = microservicesActAsProvider;
      retrofitApiClient.microservicesNetworkingFactory = microservicesNetworkingFactory;
      // Monolith side mirrors the microservices wiring but also takes the platform URL from the
      // application component and sets a context on the factory itself.
      MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
      monolithRetrofitFactory.platformUrl = applicationComponent.getPlatformUrl();
      UserCredentialsProvider monolithCredentialsProvider = new UserCredentialsProvider();
      monolithCredentialsProvider.userDetails = createUserDetails();
      Context monolithCredentialsContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(monolithCredentialsContext);
      monolithCredentialsProvider.context = monolithCredentialsContext;
      monolithRetrofitFactory.userCredentialsProvider = monolithCredentialsProvider;
      ActAsOtherAccountProvider monolithActAsProvider = new ActAsOtherAccountProvider();
      monolithActAsProvider.resourceRetriever = applicationComponent.getResourceRetriever();
      monolithActAsProvider.devSettingsModel = new DevSettingsModel();
      monolithRetrofitFactory.actAsOtherAccountProvider = monolithActAsProvider;
      monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
      Context monolithContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(monolithContext);
      monolithRetrofitFactory.context = monolithContext;
      retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory;
      // The client is attached only once both network factories are fully populated.
      UserRequesterRepository_MembersInjector.injectRetrofitApiClient(repository, retrofitApiClient);
      return repository;
    }

    /**
     * Each call returns a new UserDetails built from the application component's context and
     * resource retriever. It uses getContext, a different binding from the getApplicationContext
     * used by the analytics and club features wiring. Callers throughout the component call it
     * separately, so no two consumers share an instance.
     */
    public final UserDetails createUserDetails() {
      UserDetails userDetails = new UserDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      userDetails.context = context;
      userDetails.resourceRetriever = applicationComponent.getResourceRetriever();
      return userDetails;
    }

    /**
     * Each handler carries its own AnalyticsInteractor from a fresh createAnalyticsInteractor
     * call.
     */
    public final ExternalActionHandler createExternalActionHandler() {
      ExternalActionHandler externalActionHandler = new ExternalActionHandler();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      externalActionHandler.context = context;
      // Result is not used here.
      applicationComponent.getPrimaryColor();
      externalActionHandler.analyticsInteractor = createAnalyticsInteractor();
      return externalActionHandler;
    }

    /**
     * The presenter is built first and already contains one ExternalActionHandler; the activity
     * then gets a second, independent handler. The PermissionRequester receives the component's
     * cached Activity.
     */
    @Override
    public final void injectWebPageActivity(WebPageActivity webPageActivity) {
      webPageActivity.presenter = createWebPagePresenter();
      webPageActivity.externalActionHandler = createExternalActionHandler();
      PermissionRequester permissionRequester = new PermissionRequester();
      permissionRequester.activity = providesActivityProvider.get();
      webPageActivity.permissionRequester = permissionRequester;
      webPageActivity.keyboardHelper = new AdjustResizeKeyboardHelper();
    }

    /**
     * Sets the same four fields as injectWebPageActivity, built the same way, then adds user
     * details, the platform URL, an analytics interactor and an AutologinUrlGenerator with its own
     * context and UserDetails.
     */
    @Override
    public final void injectBecomeProPlatformActivity(BecomeProPlatformActivity becomeProPlatformActivity) {
      becomeProPlatformActivity.presenter = createWebPagePresenter();
      becomeProPlatformActivity.externalActionHandler = createExternalActionHandler();
      PermissionRequester permissionRequester = new PermissionRequester();
      permissionRequester.activity = providesActivityProvider.get();
      becomeProPlatformActivity.permissionRequester = permissionRequester;
      becomeProPlatformActivity.keyboardHelper = new AdjustResizeKeyboardHelper();
      becomeProPlatformActivity.userDetails = createUserDetails();
      becomeProPlatformActivity.platformUrl = applicationComponent.getPlatformUrl();
      becomeProPlatformActivity.analyticsInteractor = createAnalyticsInteractor();
      AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      autologinUrlGenerator.context = context;
      autologinUrlGenerator.userDetails = createUserDetails();
      becomeProPlatformActivity.autologinUrlGenerator = autologinUrlGenerator;
    }

    /**
     * Builds two separate BecomeProInteractor graphs: one inside ProIabInteractor and one held
     * directly by the presenter. Each has its own IABPaymentDataMapper, SyncWorkerManager,
     * UserDetails and AnalyticsInteractor. With the presenter's own interactor, one injection
     * creates at least three AnalyticsInteractor instances.
     */
    @Override
    public final void injectProPricingActivity(ProPricingActivity proPricingActivity) {
      ProPricingPresenter presenter = new ProPricingPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.userDetails = createUserDetails();
      ProIabInteractor proIabInteractor = new ProIabInteractor();
      IabInteractor iabInteractor = new IabInteractor();
      // Comes from the cached provider, so the builder is shared with any other IabInteractor made
      // by this component.
      iabInteractor.billingClientBuilder = provideBillingClientBuilderProvider.get();
      proIabInteractor.iabInteractor = iabInteractor;
      proIabInteractor.userDetails = createUserDetails();
      BecomeProInteractor iabBecomeProInteractor = new BecomeProInteractor();
      iabBecomeProInteractor.paymentDataMapper = new IABPaymentDataMapper();
      SyncWorkerManager iabSyncWorkerManager = new SyncWorkerManager();
      Context iabContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(iabContext);
      iabSyncWorkerManager.context = iabContext;
      iabBecomeProInteractor.syncWorkerManager = iabSyncWorkerManager;
      iabBecomeProInteractor.userDetails = createUserDetails();
      iabBecomeProInteractor.analyticsInteractor = createAnalyticsInteractor();
      proIabInteractor.becomeProInteractor = iabBecomeProInteractor;
      new IABPaymentDataMapper();
      presenter.proIabInteractor = proIabInteractor;
      BecomeProInteractor becomeProInteractor = new BecomeProInteractor();
      becomeProInteractor.paymentDataMapper = new IABPaymentDataMapper();
      SyncWorkerManager syncWorkerManager = new SyncWorkerManager();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      syncWorkerManager.context = context;
      becomeProInteractor.syncWorkerManager = syncWorkerManager;
      becomeProInteractor.userDetails = createUserDetails();
      becomeProInteractor.analyticsInteractor = createAnalyticsInteractor();
      presenter.becomeProInteractor = becomeProInteractor;
      presenter.analyticsInteractor = createAnalyticsInteractor();
      // The user requester brings a whole new network stack from createUserRequesterRepository.
      presenter.userRequester = createUserRequesterRepository();
      proPricingActivity.presenter = presenter;
      // The dialog factory uses the same cached Activity as the rest of this component.
      proPricingActivity.dialogFactory = createDialogFactory();
    }

    /**
     * The presenter shares the cached lifecycle; its user details and analytics interactor are
     * new.
     */
    @Override
    public final void injectProFeaturesActivity(ProFeaturesActivity proFeaturesActivity) {
      ProFeaturesPresenter presenter = new ProFeaturesPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.userDetails = createUserDetails();
      presenter.analyticsInteractor = createAnalyticsInteractor();
      proFeaturesActivity.presenter = presenter;
    }

    /**
     * The presenter gets its own new DevSettingsModel, separate from those created for the network
     * providers.
     */
    @Override
    public final void injectDevSettingsActivity(DevSettingsActivity devSettingsActivity) {
      DevSettingsPresenter presenter = new DevSettingsPresenter();
      presenter.model = new DevSettingsModel();
      presenter.userDetails = createUserDetails();
      devSettingsActivity.presenter = presenter;
    }

    /**
     * The session handler and the access requester come straight from the application component.
     * Everything else is constructed here, including a SyncWorkerManager on getContext, a SyncBus,
     * a DevSettingsModel and the navigator closure.
     */
    @Override
    public final void injectAdminSettingsActivity(AdminSettingsActivity adminSettingsActivity) {
      adminSettingsActivity.sessionHandler = applicationComponent.getSessionHandler();
      adminSettingsActivity.dialogFactory = createDialogFactory();
      adminSettingsActivity.userDetails = createUserDetails();
      EmailAccessRequester emailAccessRequester = new EmailAccessRequester();
      emailAccessRequester.accessRequester = applicationComponent.getAccessRequester();
      // The email requester gets its own user requester repository, and so its own Retrofit client
      // and credential providers.
      emailAccessRequester.userRequesterRepository = createUserRequesterRepository();
      emailAccessRequester.userDetails = createUserDetails();
      adminSettingsActivity.emailAccessRequester = emailAccessRequester;
      SyncWorkerManager syncWorkerManager = new SyncWorkerManager();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      syncWorkerManager.context = context;
      adminSettingsActivity.syncWorkerManager = syncWorkerManager;
      adminSettingsActivity.syncBus = new SyncBus();
      adminSettingsActivity.devSettingsModel = new DevSettingsModel();
      adminSettingsActivity.navigator = new AccessModuleProvideAccessNavigatorClosure();
    }
  }
}
