/*
 * Dagger factory that returns a new ActivityHistoryBus from its no-argument constructor on every
 * get call, so each call yields a distinct bus; a nested holder keeps a single factory instance.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryBus_Factory implements Factory<ActivityHistoryBus> {
  @Override
  public ActivityHistoryBus get() {
    return new ActivityHistoryBus();
  }

  public static final class InstanceHolder {
    private static final ActivityHistoryBus_Factory INSTANCE = new ActivityHistoryBus_Factory();
  }
}
