/*
 * Fills the fields of two device services with newly built collaborators. A Builder takes an
 * optional JStyleServiceModule, which it creates itself if none was given, and a required
 * ApplicationComponent. build() hands both to JStyleServiceComponentImpl, which keeps them in
 * final fields. Each inject method then builds the service's graph: the module supplies the
 * day-activity decoder, the service bus and the Bluetooth device model, while the
 * ApplicationComponent supplies contexts, units, the package manager and the resource retriever.
 * The getters at the bottom are the building blocks that both inject methods call.
 */
package velrato.android.features.devices.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.devices.BluetoothDevice;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder;
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.DetailedActivityForDayDecoder;
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDayMapper;
import velrato.android.features.devices.domain.model.jstyle.common.response.model.DetailedActivityForDayMapper;
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleActivityFactory;
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleActivityInteractor;
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleService;
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleServiceBus;
import velrato.android.features.devices.domain.model.jstyle.common.service.PacketReceiver;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoService;
import velrato.android.features.devices.injection.module.JStyleServiceModule;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;

/**
 * Dagger component that wires JStyleService and ZallaFenGoService. Nothing in it is scoped, so
 * every getter builds a new object graph on each call.
 */
@DaggerGenerated
public final class DaggerJStyleServiceComponent {
    /**
     * Entry point: chain serviceModule (optional) and applicationComponent (required) on the
     * returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null unless serviceModule(...) is called; build() then fills it with a new
         * JStyleServiceModule.
         */
        public JStyleServiceModule serviceModule;
        /**
         * Has no default, so build() fails if this is still null.
         */
        public ApplicationComponent applicationComponent;

        /**
         * checkNotNull throws a NullPointerException on a null argument, so passing null fails
         * here instead of falling back to the default module in build(). Returns this so calls can
         * be chained.
         */
        public Builder serviceModule(JStyleServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        /**
         * Must be called before build(). A null argument throws at once through checkNotNull.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * The default module is written back into the builder field. Calling build() twice on the
         * same Builder therefore yields two components that share one JStyleServiceModule and one
         * ApplicationComponent.
         */
        public final JStyleServiceComponent build() {
            if (this.serviceModule == null) {
                this.serviceModule = new JStyleServiceModule();
            }
            // checkBuilderRequirement throws an IllegalStateException naming ApplicationComponent
            // when applicationComponent(...) was never called.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new JStyleServiceComponentImpl(this.serviceModule, this.applicationComponent);
        }
    }

    /**
     * Both fields are final and set only in the constructor, so every injection and getter on one
     * instance reads the same module and application component.
     */
    public static final class JStyleServiceComponentImpl implements JStyleServiceComponent {
        public final JStyleServiceModule serviceModule;
        public final ApplicationComponent applicationComponent;

        public JStyleServiceComponentImpl(JStyleServiceModule serviceModuleParam, ApplicationComponent applicationComponentParam) {
            this.serviceModule = serviceModuleParam;
            this.applicationComponent = applicationComponentParam;
        }

        /**
         * Sets nine fields on the service: packetReceiver, userDetails, activityForDayMapper,
         * bodyMetricDataMapper, detailedActivityForDayMapper, activityInteractor, serviceBus,
         * analyticsInteractor and applicationContext. Objects created with new in this method are
         * not shared with any other injected service.
         */
        @Override
        public final void injectJStyleService(JStyleService service) {
            // The receiver is wired from three parts: the decoder and the bus from the module, and
            // a detailed decoder constructed directly.
            PacketReceiver packetReceiver = new PacketReceiver();
            JStyleServiceModule module = this.serviceModule;
            ActivityForDayDecoder decoder = module.provideActivityForDayDecoder();
            // A null from the module provider stops injection here with a NullPointerException,
            // before any field of the service has been set.
            Preconditions.checkNotNull(decoder);
            packetReceiver.activityForDayDecoder = decoder;
            packetReceiver.detailedActivityForDayDecoder = new DetailedActivityForDayDecoder();
            // provideJStyleServiceBus is called again below for service.serviceBus. Whether the
            // receiver and the service end up with the same bus depends on that provider.
            JStyleServiceBus bus = module.provideJStyleServiceBus();
            Preconditions.checkNotNull(bus);
            packetReceiver.bus = bus;
            service.packetReceiver = packetReceiver;
            // Each getUserDetails() call returns a separate UserDetails, so the service, the
            // converters and the factories below do not share one.
            service.userDetails = getUserDetails();
            // The day mapper's BodyMetricFactory gets two BodyMetricDefinitionRepository objects,
            // one inside its unit-system converter and one as its own definitionRepository, each
            // with its own mapper.
            ActivityForDayMapper activityForDayMapper = new ActivityForDayMapper();
            new BodyMetricDefinitionDataMapper();
            BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
            BodyMetricUnitSystemConverter unitSystemConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository converterRepository = new BodyMetricDefinitionRepository();
            converterRepository.mapper = new BodyMetricDefinitionMapper();
            unitSystemConverter.repository = converterRepository;
            unitSystemConverter.userDetails = getUserDetails();
            bodyMetricFactory.unitSystemConverter = unitSystemConverter;
            bodyMetricFactory.userDetails = getUserDetails();
            BodyMetricDefinitionRepository factoryRepository = new BodyMetricDefinitionRepository();
            factoryRepository.mapper = new BodyMetricDefinitionMapper();
            bodyMetricFactory.definitionRepository = factoryRepository;
            activityForDayMapper.bodyMetricFactory = bodyMetricFactory;
            service.activityForDayMapper = activityForDayMapper;
            BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
            ApplicationComponent component = this.applicationComponent;
            component.getSqliteDatabase();
            BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
            BodyMetricUnitSystemConverter mapperConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository mapperConverterRepository = new BodyMetricDefinitionRepository();
            mapperConverterRepository.mapper = new BodyMetricDefinitionMapper();
            mapperConverter.repository = mapperConverterRepository;
            mapperConverter.userDetails = getUserDetails();
            bodyMetricMapper.unitSystemConverter = mapperConverter;
            getUserDetails();
            service.bodyMetricDataMapper = bodyMetricDataMapper;
            // Built the same way as the ActivityForDayMapper above but entirely from new objects,
            // so changing one chain does not change the other.
            DetailedActivityForDayMapper detailedActivityForDayMapper = new DetailedActivityForDayMapper();
            BodyMetricFactory detailedBodyMetricFactory = new BodyMetricFactory();
            BodyMetricUnitSystemConverter detailedConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository detailedConverterRepository = new BodyMetricDefinitionRepository();
            detailedConverterRepository.mapper = new BodyMetricDefinitionMapper();
            detailedConverter.repository = detailedConverterRepository;
            detailedConverter.userDetails = getUserDetails();
            detailedBodyMetricFactory.unitSystemConverter = detailedConverter;
            detailedBodyMetricFactory.userDetails = getUserDetails();
            BodyMetricDefinitionRepository detailedFactoryRepository = new BodyMetricDefinitionRepository();
            detailedFactoryRepository.mapper = new BodyMetricDefinitionMapper();
            detailedBodyMetricFactory.definitionRepository = detailedFactoryRepository;
            detailedActivityForDayMapper.bodyMetricFactory = detailedBodyMetricFactory;
            service.detailedActivityForDayMapper = detailedActivityForDayMapper;
            // getJStyleActivityInteractor builds its own activity repositories and asks the module
            // for the Bluetooth model twice.
            service.activityInteractor = getJStyleActivityInteractor();
            JStyleServiceBus serviceBus = module.provideJStyleServiceBus();
            Preconditions.checkNotNull(serviceBus);
            service.serviceBus = serviceBus;
            // getAnalyticsInteractor fetches and checks the application context on its own, so a
            // null context would fail inside that getter before the check just below.
            service.analyticsInteractor = getAnalyticsInteractor();
            Context context = component.getApplicationContext();
            Preconditions.checkNotNull(context);
            // The service keeps the application context. getContext() is read in this component
            // only by getUserDetails().
            service.applicationContext = context;
        }

        /**
         * Identical to injectJStyleService for the shared fields, then also injects a ZallaFenGo
         * instance. Keep the two in step when dependencies change.
         */
        @Override
        public final void injectZallaFenGoService(ZallaFenGoService service) {
            PacketReceiver packetReceiver = new PacketReceiver();
            JStyleServiceModule module = this.serviceModule;
            ActivityForDayDecoder decoder = module.provideActivityForDayDecoder();
            Preconditions.checkNotNull(decoder);
            packetReceiver.activityForDayDecoder = decoder;
            packetReceiver.detailedActivityForDayDecoder = new DetailedActivityForDayDecoder();
            JStyleServiceBus bus = module.provideJStyleServiceBus();
            Preconditions.checkNotNull(bus);
            packetReceiver.bus = bus;
            service.packetReceiver = packetReceiver;
            service.userDetails = getUserDetails();
            ActivityForDayMapper activityForDayMapper = new ActivityForDayMapper();
            new BodyMetricDefinitionDataMapper();
            BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
            BodyMetricUnitSystemConverter unitSystemConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository converterRepository = new BodyMetricDefinitionRepository();
            converterRepository.mapper = new BodyMetricDefinitionMapper();
            unitSystemConverter.repository = converterRepository;
            unitSystemConverter.userDetails = getUserDetails();
            bodyMetricFactory.unitSystemConverter = unitSystemConverter;
            bodyMetricFactory.userDetails = getUserDetails();
            BodyMetricDefinitionRepository factoryRepository = new BodyMetricDefinitionRepository();
            factoryRepository.mapper = new BodyMetricDefinitionMapper();
            bodyMetricFactory.definitionRepository = factoryRepository;
            activityForDayMapper.bodyMetricFactory = bodyMetricFactory;
            service.activityForDayMapper = activityForDayMapper;
            BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
            ApplicationComponent component = this.applicationComponent;
            component.getSqliteDatabase();
            BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
            BodyMetricUnitSystemConverter mapperConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository mapperConverterRepository = new BodyMetricDefinitionRepository();
            mapperConverterRepository.mapper = new BodyMetricDefinitionMapper();
            mapperConverter.repository = mapperConverterRepository;
            mapperConverter.userDetails = getUserDetails();
            bodyMetricMapper.unitSystemConverter = mapperConverter;
            getUserDetails();
            service.bodyMetricDataMapper = bodyMetricDataMapper;
            DetailedActivityForDayMapper detailedActivityForDayMapper = new DetailedActivityForDayMapper();
            BodyMetricFactory detailedBodyMetricFactory = new BodyMetricFactory();
            BodyMetricUnitSystemConverter detailedConverter = new BodyMetricUnitSystemConverter();
            BodyMetricDefinitionRepository detailedConverterRepository = new BodyMetricDefinitionRepository();
            detailedConverterRepository.mapper = new BodyMetricDefinitionMapper();
            detailedConverter.repository = detailedConverterRepository;
            detailedConverter.userDetails = getUserDetails();
            detailedBodyMetricFactory.unitSystemConverter = detailedConverter;
            detailedBodyMetricFactory.userDetails = getUserDetails();
            BodyMetricDefinitionRepository detailedFactoryRepository = new BodyMetricDefinitionRepository();
            detailedFactoryRepository.mapper = new BodyMetricDefinitionMapper();
            detailedBodyMetricFactory.definitionRepository = detailedFactoryRepository;
            detailedActivityForDayMapper.bodyMetricFactory = detailedBodyMetricFactory;
            service.detailedActivityForDayMapper = detailedActivityForDayMapper;
            service.activityInteractor = getJStyleActivityInteractor();
            JStyleServiceBus serviceBus = module.provideJStyleServiceBus();
            Preconditions.checkNotNull(serviceBus);
            service.serviceBus = serviceBus;
            service.analyticsInteractor = getAnalyticsInteractor();
            Context context = component.getApplicationContext();
            Preconditions.checkNotNull(context);
            service.applicationContext = context;
            // This ZallaFenGo is new and is not shared with the receiver component.
            ZallaFenGo zallaFenGo = new ZallaFenGo();
            // getClubFeatures() builds a new ClubFeatures with its own UserDetails, separate from
            // the one set on the service above.
            zallaFenGo.clubFeatures = getClubFeatures();
            PackageManager packageManager = component.getPackageManager();
            // The package manager is null-checked like the contexts. A missing one stops injection
            // after every JStyleService field has already been set on the service.
            Preconditions.checkNotNull(packageManager);
            zallaFenGo.packageManager = packageManager;
            zallaFenGo.userDetails = getUserDetails();
            // getResourceRetriever() is used as returned, with no null check, here and in every
            // getter of this class.
            zallaFenGo.resourceRetriever = component.getResourceRetriever();
            // zallaFenGo is the last field set, so it stays unset if any earlier step throws.
            service.zallaFenGo = zallaFenGo;
        }

        /**
         * Returns a new ActivityMapper on each call. getJStyleActivityInteractor calls it three
         * times, giving each repository and the data mapper its own copy. The three units are read
         * from the ApplicationComponent without null checks.
         */
        public final ActivityMapper getActivityMapper() {
            ActivityMapper mapper = new ActivityMapper();
            ApplicationComponent component = this.applicationComponent;
            mapper.speedUnit = component.getSpeedUnit();
            mapper.distanceUnit = component.getDistanceUnit();
            mapper.weightUnit = component.getWeightUnit();
            return mapper;
        }

        /**
         * Passes the application context to the AnalyticsInteractor constructor, then fills its
         * fields. getUserDetails() runs three times and getClubFeatures() twice here, and each
         * getClubFeatures() call makes one more UserDetails, so one call produces five UserDetails
         * and two ClubFeatures.
         */
        public final AnalyticsInteractor getAnalyticsInteractor() {
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getApplicationContext();
            Preconditions.checkNotNull(context);
            AnalyticsInteractor interactor = new AnalyticsInteractor(context);
            interactor.userDetails = getUserDetails();
            interactor.clubFeatures = getClubFeatures();
            // The goal interactor's ClubGoalRepository and that repository's ClubGoalMapper each
            // hold a different UserDetails.
            GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
            goalRetrieveInteractor.resourceRetriever = component.getResourceRetriever();
            ClubGoalRepository repository = new ClubGoalRepository();
            ClubGoalMapper mapper = new ClubGoalMapper();
            mapper.userDetails = getUserDetails();
            repository.mapper = mapper;
            repository.userDetails = getUserDetails();
            goalRetrieveInteractor.clubGoalRepository = repository;
            goalRetrieveInteractor.clubFeatures = getClubFeatures();
            interactor.goalRetrieveInteractor = goalRetrieveInteractor;
            return interactor;
        }

        /**
         * Uses the application context for the ClubFeatures itself, and getContext(), through
         * getUserDetails(), for its nested UserDetails.
         */
        public final ClubFeatures getClubFeatures() {
            ClubFeatures features = new ClubFeatures();
            Context context = this.applicationComponent.getApplicationContext();
            Preconditions.checkNotNull(context);
            features.context = context;
            features.userDetails = getUserDetails();
            return features;
        }

        /**
         * Builds an interactor and the JStyleActivityFactory it holds. Each has its own
         * ActivityRepository, two in all, and the data mapper has a third ActivityMapper.
         */
        public final JStyleActivityInteractor getJStyleActivityInteractor() {
            JStyleActivityInteractor interactor = new JStyleActivityInteractor();
            ActivityRepository repository = new ActivityRepository();
            repository.activityMapper = getActivityMapper();
            interactor.activityRepository = repository;
            ActivityDataMapper mapper = new ActivityDataMapper();
            mapper.activityMapper = getActivityMapper();
            interactor.activityDataMapper = mapper;
            ApplicationComponent component = this.applicationComponent;
            // The distance unit is read twice, once for the interactor and once for the factory,
            // with no null check on either.
            interactor.distanceUnit = component.getDistanceUnit();
            JStyleActivityFactory factory = new JStyleActivityFactory();
            ActivityRepository factoryRepository = new ActivityRepository();
            factoryRepository.activityMapper = getActivityMapper();
            factory.activityRepository = factoryRepository;
            factory.userDetails = getUserDetails();
            factory.distanceUnit = component.getDistanceUnit();
            factory.speedUnit = component.getSpeedUnit();
            JStyleServiceModule module = this.serviceModule;
            // provideBluetoothDeviceModel is called once for the factory and again for the
            // interactor. Both results must be non-null, and whether they are the same value
            // depends on the module.
            BluetoothDevice.Model factoryModel = module.provideBluetoothDeviceModel();
            Preconditions.checkNotNull(factoryModel);
            factory.bluetoothModel = factoryModel;
            interactor.activityFactory = factory;
            BluetoothDevice.Model interactorModel = module.provideBluetoothDeviceModel();
            Preconditions.checkNotNull(interactorModel);
            interactor.bluetoothModel = interactorModel;
            return interactor;
        }

        /**
         * Builds a UserDetails from getContext(), which throws through checkNotNull if the
         * ApplicationComponent returns null, and from the resource retriever as returned.
         */
        public final UserDetails getUserDetails() {
            UserDetails details = new UserDetails();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getContext();
            Preconditions.checkNotNull(context);
            details.context = context;
            details.resourceRetriever = component.getResourceRetriever();
            return details;
        }
    }
}
