/*
 * Provides FoodPortionMapper instances for Dagger: create() hands out a single factory object kept
 * in InstanceHolder, and each get() on it delegates to newInstance() for a newly constructed
 * mapper.
 */
package velrato.android.common.domain.model.foodportion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPortionMapper_Factory implements Factory<FoodPortionMapper> {
  @Override
  public FoodPortionMapper get() {
    return newInstance();
  }

  public static FoodPortionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodPortionMapper newInstance() {
    return new FoodPortionMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance when InstanceHolder is first initialised, not when the outer
     * class loads.
     */
    static final FoodPortionMapper_Factory INSTANCE = new FoodPortionMapper_Factory();
  }
}
