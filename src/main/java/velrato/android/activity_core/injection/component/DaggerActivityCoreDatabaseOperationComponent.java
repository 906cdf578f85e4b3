/*
 * Assembles the object graph for the activity-core database and sync operations: a Builder takes
 * the required ApplicationComponent, and build() returns an implementation whose inject methods
 * fill the fields of each target object. The provision methods activityMapper, elraLorMapper,
 * userDetails and elraLorDataMapper construct a new instance on every call and cache nothing, so
 * no two targets, and often no two fields of one target, share a mapper or repository. The only
 * state the implementation holds is the ApplicationComponent, which supplies context, resource
 * retriever and measurement units. Callers set the ApplicationComponent, call build(), then pass
 * each target to its matching inject method.
 */
package velrato.android.activity_core.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.api.elralor.requester.ElraLorRequester;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay;
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.db.activity.operation.InsertActivitiesAction;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction;
import velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper;
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository;
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository;
import velrato.android.activity_core.domain.db.elralor.actions.InsertPlanAction;
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.activity_core.domain.sync.elralor.send.SendAsNewPlanDefinitions;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;

@DaggerGenerated
public final class DaggerActivityCoreDatabaseOperationComponent {

  /**
   * Entry point; the returned Builder starts with no ApplicationComponent, and one must be set
   * before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs; build() checks it before constructing anything.
     */
    public ApplicationComponent applicationComponent;

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Dagger's checkNotNull throws NullPointerException on a null argument, so a null component
      // fails here rather than later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public final ActivityCoreDatabaseOperationComponent build() {
      // Throws IllegalStateException if applicationComponent was never set; the Builder is not
      // reset, so each further build() returns a new implementation over the same
      // ApplicationComponent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityCoreDatabaseOperationComponentImpl(applicationComponent);
    }
  }

  public static final class ActivityCoreDatabaseOperationComponentImpl implements ActivityCoreDatabaseOperationComponent {
    /**
     * The single upstream dependency; every context, resource retriever and unit value used below
     * is read from it at the moment a provision method runs.
     */
    public final ApplicationComponent applicationComponent;

    public ActivityCoreDatabaseOperationComponentImpl(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Each injection gets its own ElraLorDataMapper, built fresh rather than shared.
     */
    @Override
    public final void injectPlanAction(InsertPlanAction instance) {
      instance.elraLorDataMapper = elraLorDataMapper();
    }

    @Override
    public final void injectReplaceAllActivityDefinitions(ReplaceAllActivityDefinitions instance) {
      // Same construction as in injectInsertActivityDefinitionsListTransaction: a fresh mapper
      // holding its own newly built UserDetails.
      ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
      activityDefinitionMapper.userDetails = userDetails();
      instance.activityDefinitionMapper = activityDefinitionMapper;
    }

    @Override
    public final void injectInsertActivitiesAction(InsertActivitiesAction instance) {
      ActivityDataMapper activityDataMapper = new ActivityDataMapper();
      // Built from activityMapper(), so it carries the unit values the application component
      // returns during this call.
      activityDataMapper.activityMapper = activityMapper();
      instance.activityDataMapper = activityDataMapper;
    }

    @Override
    public final void injectSendAsNewPlanDefinitions(SendAsNewPlanDefinitions instance) {
      // Builds the whole request chain inline: the ApiClient gets a resource retriever, a new
      // ApiErrorHandler and an ActAsOtherAccountProvider, then goes into the requester alongside a
      // fresh ElraLorMapper.
      ElraLorRequester elraLorRequester = new ElraLorRequester();
      ApiClient apiClient = new ApiClient();
      apiClient.resourceRetriever = applicationComponent.getResourceRetriever();
      apiClient.apiErrorHandler = new ApiErrorHandler();
      ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
      actAsOtherAccountProvider.resourceRetriever = applicationComponent.getResourceRetriever();
      // A new DevSettingsModel for each injection, not linked to any other DevSettingsModel
      // instance.
      actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
      apiClient.actAsOtherAccountProvider = actAsOtherAccountProvider;
      elraLorRequester.apiClient = apiClient;
      elraLorRequester.elraLorMapper = elraLorMapper();
      instance.elraLorRequester = elraLorRequester;
      // Separate from the ElraLorMapper inside the requester; elraLorDataMapper() builds its own
      // mappers and repositories.
      instance.elraLorDataMapper = elraLorDataMapper();
      instance.planInstanceDataMapper = new PlanInstanceDataMapper();
    }

    @Override
    public final void injectInsertPlanInstances(InsertPlanInstances instance) {
      // PlanInstanceMapper takes no dependencies here, so a bare construction is all the target
      // gets.
      instance.planInstanceMapper = new PlanInstanceMapper();
    }

    @Override
    public final void injectInsertActivityDefinitionsListTransaction(
        InsertActivityDefinitionsListTransaction instance) {
      ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
      activityDefinitionMapper.userDetails = userDetails();
      instance.activityDefinitionMapper = activityDefinitionMapper;
    }

    @Override
    public final void injectInsertPlanDefinitions(InsertPlanDefinitions instance) {
      // Two independent ActivityMapper instances result: one inside the new ElraLorMapper and one
      // set directly on the target.
      instance.elraLorMapper = elraLorMapper();
      instance.activityMapper = activityMapper();
    }

    @Override
    public final void injectCreatePlannedActivitiesForDay(CreatePlannedActivitiesForDay instance) {
      // The repository set on the target is distinct from the one placed inside
      // activityInfoRepository below; each gets its own ActivityMapper.
      ActivityRepository activityRepository = new ActivityRepository();
      activityRepository.activityMapper = activityMapper();
      instance.activityRepository = activityRepository;
      ActivityInfoRepository activityInfoRepository = new ActivityInfoRepository();
      ActivityRepository infoActivityRepository = new ActivityRepository();
      infoActivityRepository.activityMapper = activityMapper();
      activityInfoRepository.activityRepository = infoActivityRepository;
      // The definition repository's mapper needs UserDetails, so a fresh UserDetails is built just
      // for it.
      ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
      ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
      activityDefinitionMapper.userDetails = userDetails();
      activityDefinitionRepository.mapper = activityDefinitionMapper;
      activityInfoRepository.activityDefinitionRepository = activityDefinitionRepository;
      activityInfoRepository.activityInstructionRepository = new ActivityInstructionRepository();
      ActivityCalorieCalculator unusedCalorieCalculator = new ActivityCalorieCalculator();
      unusedCalorieCalculator.userDetails = userDetails();
      unusedCalorieCalculator.durationCalculator = new ActivityDurationCalculator();
      instance.activityInfoRepository = activityInfoRepository;
      // Gets its own UserDetails and ActivityDurationCalculator, shared with none of the
      // repositories above.
      ActivityCalorieCalculator activityCalorieCalculator = new ActivityCalorieCalculator();
      activityCalorieCalculator.userDetails = userDetails();
      activityCalorieCalculator.durationCalculator = new ActivityDurationCalculator();
      instance.activityCalorieCalculator = activityCalorieCalculator;
      // Yet another UserDetails, separate from those inside the definition mapper and the calorie
      // calculator.
      instance.userDetails = userDetails();
    }

    @Override
    public final void injectInsertActivities(InsertActivities instance) {
      instance.activityMapper = activityMapper();
    }

    /**
     * Reads the speed, distance and weight units from the application component on every call, so
     * each mapper holds what those getters return at that moment.
     */
    public final ActivityMapper activityMapper() {
      ActivityMapper instance = new ActivityMapper();
      instance.speedUnit = applicationComponent.getSpeedUnit();
      instance.distanceUnit = applicationComponent.getDistanceUnit();
      instance.weightUnit = applicationComponent.getWeightUnit();
      return instance;
    }

    /**
     * Builds the data mapper together with three separate ActivityRepository instances and two
     * ElraLorMapper instances; none of them are shared.
     */
    public final ElraLorDataMapper elraLorDataMapper() {
      ElraLorDataMapper instance = new ElraLorDataMapper();
      instance.elraLorMapper = elraLorMapper();
      activityMapper();
      ActivityDataMapper activityDataMapper = new ActivityDataMapper();
      activityDataMapper.activityMapper = activityMapper();
      instance.activityDataMapper = activityDataMapper;
      // The equipment repository gets no fields from this component.
      instance.elraLorEquipmentRepository = new ElraLorEquipmentRepository();
      ActivityRepository activityRepository = new ActivityRepository();
      activityRepository.activityMapper = activityMapper();
      instance.activityRepository = activityRepository;
      instance.activityDurationCalculator = new ActivityDurationCalculator();
      ElraLorRepository elraLorRepository = new ElraLorRepository();
      elraLorRepository.elraLorMapper = elraLorMapper();
      // A second ActivityRepository, distinct from the one at instance.activityRepository, with
      // its own ActivityMapper, for use inside the ElraLorRepository.
      ActivityRepository repositoryActivityRepository = new ActivityRepository();
      repositoryActivityRepository.activityMapper = activityMapper();
      elraLorRepository.activityRepository = repositoryActivityRepository;
      ClubFeatures clubFeatures = new ClubFeatures();
      // Uses getApplicationContext(), while userDetails() uses getContext();
      // checkNotNullFromComponent throws NullPointerException if the component returns null.
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      clubFeatures.context = context;
      clubFeatures.userDetails = userDetails();
      elraLorRepository.clubFeatures = clubFeatures;
      // The subscribed-content mapper is stored without fields set, and the repository receives
      // its own UserDetails.
      ClubSubscribedContentRepository clubSubscribedContentRepository = new ClubSubscribedContentRepository();
      ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
      userDetails();
      clubSubscribedContentRepository.mapper = clubSubscribedContentMapper;
      clubSubscribedContentRepository.userDetails = userDetails();
      elraLorRepository.clubSubscribedContentRepository = clubSubscribedContentRepository;
      instance.elraLorRepository = elraLorRepository;
      return instance;
    }

    public final ElraLorMapper elraLorMapper() {
      // Each ElraLorMapper holds its own ActivityMapper and UserDetails, so two calls build two
      // complete, unshared subtrees.
      ElraLorMapper instance = new ElraLorMapper();
      instance.activityMapper = activityMapper();
      instance.resourceRetriever = applicationComponent.getResourceRetriever();
      instance.userDetails = userDetails();
      return instance;
    }

    public final UserDetails userDetails() {
      // Fresh on every call; a null from getContext() makes checkNotNullFromComponent throw
      // NullPointerException before any field of the new UserDetails is set.
      UserDetails instance = new UserDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      instance.context = context;
      instance.resourceRetriever = applicationComponent.getResourceRetriever();
      return instance;
    }
  }
}
