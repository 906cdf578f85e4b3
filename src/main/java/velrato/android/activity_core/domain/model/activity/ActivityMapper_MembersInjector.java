/*
 * Supplies an existing ActivityMapper with its speed, distance and weight units. The three
 * providers are held from construction, and injectMembers asks each in turn. It passes each result
 * to a static setter that assigns the mapper's field directly, and those setters can also be
 * called alone.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.SpeedUnit;
import velrato.android.common.data.unit.WeightUnit;

/**
 * Dagger members injector for ActivityMapper: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityMapper_MembersInjector implements MembersInjector<ActivityMapper> {
  // Stored as providers, so each injection pass gets its values at that moment, not when this
  // injector was built.
  private final Provider<SpeedUnit> speedUnitProvider;

  private final Provider<DistanceUnit> distanceUnitProvider;

  private final Provider<WeightUnit> weightUnitProvider;

  public ActivityMapper_MembersInjector(Provider<SpeedUnit> speedUnitProvider,
      Provider<DistanceUnit> distanceUnitProvider,
      Provider<WeightUnit> weightUnitProvider) {
    this.speedUnitProvider = speedUnitProvider;
    this.distanceUnitProvider = distanceUnitProvider;
    this.weightUnitProvider = weightUnitProvider;
  }

  public static MembersInjector<ActivityMapper> create(Provider<SpeedUnit> speedUnitProvider,
      Provider<DistanceUnit> distanceUnitProvider,
      Provider<WeightUnit> weightUnitProvider) {
    return new ActivityMapper_MembersInjector(speedUnitProvider, distanceUnitProvider, weightUnitProvider);
  }

  @Override
  public void injectMembers(ActivityMapper instance) {
    // Speed is set before distance and weight, so a throw from one provider leaves the later unit
    // fields at their previous values.
    injectSpeedUnit(instance, speedUnitProvider.get());
    injectDistanceUnit(instance, distanceUnitProvider.get());
    injectWeightUnit(instance, weightUnitProvider.get());
  }

  // None of the three setters checks for null.
  public static void injectSpeedUnit(ActivityMapper instance, SpeedUnit speedUnit) {
    instance.speedUnit = speedUnit;
  }

  public static void injectDistanceUnit(ActivityMapper instance, DistanceUnit distanceUnit) {
    instance.distanceUnit = distanceUnit;
  }

  public static void injectWeightUnit(ActivityMapper instance, WeightUnit weightUnit) {
    instance.weightUnit = weightUnit;
  }
}
