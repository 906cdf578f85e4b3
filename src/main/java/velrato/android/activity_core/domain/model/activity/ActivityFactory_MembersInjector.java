/*
 * Completes an already constructed ActivityFactory by filling eight fields: two repositories,
 * three units, the user details and two calculators. The eight providers are stored at
 * construction. Each injectMembers call takes one value from each provider in a fixed order and
 * passes it to a static setter that assigns the field directly, so those fields must be reachable
 * from this package. The static setters also allow setting one field without a provider.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.SpeedUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;

/**
 * Dagger members injector for ActivityFactory: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityFactory_MembersInjector implements MembersInjector<ActivityFactory> {
  // Providers, not values, are kept, so a later injectMembers call may receive different objects
  // than an earlier one, depending on how each provider is bound.
  private final Provider<ActivityDefinitionRepository> definitionRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<SpeedUnit> speedUnitProvider;

  private final Provider<DistanceUnit> distanceUnitProvider;

  private final Provider<WeightUnit> weightUnitProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<ActivityCalorieCalculator> activityCalorieCalculatorProvider;

  private final Provider<ActivityDurationCalculator> activityDurationCalculatorProvider;

  // Each provider is stored as given. A null provider is not rejected here and surfaces as a
  // NullPointerException only when injectMembers calls get on it.
  public ActivityFactory_MembersInjector(Provider<ActivityDefinitionRepository> definitionRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SpeedUnit> speedUnitProvider,
      Provider<DistanceUnit> distanceUnitProvider,
      Provider<WeightUnit> weightUnitProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ActivityCalorieCalculator> activityCalorieCalculatorProvider,
      Provider<ActivityDurationCalculator> activityDurationCalculatorProvider) {
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.speedUnitProvider = speedUnitProvider;
    this.distanceUnitProvider = distanceUnitProvider;
    this.weightUnitProvider = weightUnitProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.activityCalorieCalculatorProvider = activityCalorieCalculatorProvider;
    this.activityDurationCalculatorProvider = activityDurationCalculatorProvider;
  }

  // Static alias for the constructor; its argument order matches the constructor's and the order
  // of assignments in injectMembers.
  public static MembersInjector<ActivityFactory> create(Provider<ActivityDefinitionRepository> definitionRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SpeedUnit> speedUnitProvider,
      Provider<DistanceUnit> distanceUnitProvider,
      Provider<WeightUnit> weightUnitProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ActivityCalorieCalculator> activityCalorieCalculatorProvider,
      Provider<ActivityDurationCalculator> activityDurationCalculatorProvider) {
    return new ActivityFactory_MembersInjector(definitionRepositoryProvider, activityRepositoryProvider, speedUnitProvider, distanceUnitProvider, weightUnitProvider, userDetailsProvider, activityCalorieCalculatorProvider, activityDurationCalculatorProvider);
  }

  @Override
  public void injectMembers(ActivityFactory instance) {
    // Setting order runs from definitionRepository to activityDurationCalculator. If, say, the
    // weight unit provider throws, both repositories and the speed and distance units are already
    // set, while the user details and both calculators keep their prior values.
    injectDefinitionRepository(instance, definitionRepositoryProvider.get());
    injectActivityRepository(instance, activityRepositoryProvider.get());
    injectSpeedUnit(instance, speedUnitProvider.get());
    injectDistanceUnit(instance, distanceUnitProvider.get());
    injectWeightUnit(instance, weightUnitProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectActivityCalorieCalculator(instance, activityCalorieCalculatorProvider.get());
    // ActivityDurationCalculator_Factory returns a new calculator on each get, so if that factory
    // backs this provider, every injected ActivityFactory gets its own calculator.
    injectActivityDurationCalculator(instance, activityDurationCalculatorProvider.get());
  }

  // Each static setter assigns without checks; a null is stored as given.
  public static void injectDefinitionRepository(ActivityFactory instance, ActivityDefinitionRepository definitionRepository) {
    instance.definitionRepository = definitionRepository;
  }

  public static void injectActivityRepository(ActivityFactory instance, ActivityRepository activityRepository) {
    instance.activityRepository = activityRepository;
  }

  public static void injectSpeedUnit(ActivityFactory instance, SpeedUnit speedUnit) {
    instance.speedUnit = speedUnit;
  }

  public static void injectDistanceUnit(ActivityFactory instance, DistanceUnit distanceUnit) {
    instance.distanceUnit = distanceUnit;
  }

  public static void injectWeightUnit(ActivityFactory instance, WeightUnit weightUnit) {
    instance.weightUnit = weightUnit;
  }

  public static void injectUserDetails(ActivityFactory instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  public static void injectActivityCalorieCalculator(ActivityFactory instance, ActivityCalorieCalculator activityCalorieCalculator) {
    instance.activityCalorieCalculator = activityCalorieCalculator;
  }

  public static void injectActivityDurationCalculator(ActivityFactory instance, ActivityDurationCalculator activityDurationCalculator) {
    instance.activityDurationCalculator = activityDurationCalculator;
  }
}
