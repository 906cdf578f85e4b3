/*
 * Raw Dagger Factory whose get returns a new FoodPlanCleanTask on each call with nothing injected;
 * the nested InstanceHolder runs its static block once, when that class is first initialized.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPlanCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new FoodPlanCleanTask();
  }

  public static final class InstanceHolder {
    static {
      new FoodPlanCleanTask_Factory();
    }
  }
}
