/*
 * A Dagger component that wires a MoveActivitiesInteractor with database access, repositories,
 * mappers and calculators, all resting on an ApplicationComponent. The Builder must receive that
 * component before build(); the Impl stores it and reads the database, unit settings, context and
 * resource retriever from it each time a helper runs. createActivityMapper and createUserDetails
 * return a new object on every call, so the interactor, its repositories and its calculator each
 * hold their own mapper or UserDetails instance.
 */
package velrato.android.ui.activity.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor;

@DaggerGenerated
public final class DaggerDatabaseOperationComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component is rejected here with a NullPointerException, so the failure happens at
      // the setter rather than later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public final DatabaseOperationComponent build() {
      // If applicationComponent was never set, this throws an IllegalStateException naming
      // ApplicationComponent before any Impl exists.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DatabaseOperationComponentImpl(applicationComponent);
    }
  }

  public static final class DatabaseOperationComponentImpl implements DatabaseOperationComponent {
    public final ApplicationComponent applicationComponent;

    public DatabaseOperationComponentImpl(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public final void injectMoveActivitiesInteractor(MoveActivitiesInteractor interactor) {
      // The database handle is fetched from the application component at injection time, not
      // cached by this component.
      interactor.db = applicationComponent.getSqliteDatabase();
      ActivityInfoRepository repository = new ActivityInfoRepository();
      ActivityRepository repository1 = new ActivityRepository();
      repository1.activityMapper = createActivityMapper();
      // The repository tree is assembled bottom-up: ActivityRepository gets its mapper before it
      // is attached to ActivityInfoRepository, and the definition mapper likewise gets its
      // UserDetails before joining its repository.
      repository.activityRepository = repository1;
      ActivityDefinitionRepository repository2 = new ActivityDefinitionRepository();
      ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
      mapper.userDetails = createUserDetails();
      repository2.mapper = mapper;
      repository.activityDefinitionRepository = repository2;
      repository.activityInstructionRepository = new ActivityInstructionRepository();
      ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
      calculator.userDetails = createUserDetails();
      calculator.durationCalculator = new ActivityDurationCalculator();
      interactor.activityInfoRepository = repository;
      // The calorie calculator set on the interactor gets its own UserDetails and duration
      // calculator.
      ActivityCalorieCalculator calculator1 = new ActivityCalorieCalculator();
      calculator1.userDetails = createUserDetails();
      calculator1.durationCalculator = new ActivityDurationCalculator();
      interactor.calorieCalculator = calculator1;
      ActivityDataMapper mapper1 = new ActivityDataMapper();
      mapper1.activityMapper = createActivityMapper();
      interactor.activityDataMapper = mapper1;
      interactor.userDetails = createUserDetails();
      new ActivityRepository().activityMapper = createActivityMapper();
    }

    public final ActivityMapper createActivityMapper() {
      ActivityMapper mapper = new ActivityMapper();
      ApplicationComponent component = this.applicationComponent;
      // Speed, distance and weight units are stored in fields when the mapper is built, so the
      // mapper holds whatever the component returned at that moment.
      mapper.speedUnit = component.getSpeedUnit();
      mapper.distanceUnit = component.getDistanceUnit();
      mapper.weightUnit = component.getWeightUnit();
      return mapper;
    }

    public final UserDetails createUserDetails() {
      UserDetails details = new UserDetails();
      ApplicationComponent component = this.applicationComponent;
      Context context = component.getContext();
      // If the application component returns a null Context, this throws a NullPointerException
      // instead of leaving UserDetails without a context.
      Preconditions.checkNotNullFromComponent(context);
      details.context = context;
      details.resourceRetriever = component.getResourceRetriever();
      return details;
    }
  }
}
