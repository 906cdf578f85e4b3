/*
 * Supplies FoodPlanMapper objects through Dagger's Factory interface: get() forwards to
 * newInstance(), which calls the no-argument constructor, and create() returns one shared factory
 * held in InstanceHolder.
 */
package velrato.android.common.domain.model.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPlanMapper_Factory implements Factory<FoodPlanMapper> {
  @Override
  public FoodPlanMapper get() {
    // Every call yields a new mapper; only the factory is shared.
    return newInstance();
  }

  public static FoodPlanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodPlanMapper newInstance() {
    return new FoodPlanMapper();
  }

  public static final class InstanceHolder {
    static final FoodPlanMapper_Factory INSTANCE = new FoodPlanMapper_Factory();
  }
}
