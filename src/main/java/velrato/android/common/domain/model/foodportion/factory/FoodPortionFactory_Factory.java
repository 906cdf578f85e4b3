/*
 * Wraps construction of FoodPortionFactory in Dagger's Factory interface: get() and newInstance()
 * both return a fresh FoodPortionFactory, while create() returns the one factory object stored in
 * InstanceHolder.
 */
package velrato.android.common.domain.model.foodportion.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPortionFactory_Factory implements Factory<FoodPortionFactory> {
  @Override
  public FoodPortionFactory get() {
    return newInstance();
  }

  public static FoodPortionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodPortionFactory newInstance() {
    // newInstance() is static, so callers can build a FoodPortionFactory without obtaining this
    // factory first.
    return new FoodPortionFactory();
  }

  public static final class InstanceHolder {
    static final FoodPortionFactory_Factory INSTANCE = new FoodPortionFactory_Factory();
  }
}
