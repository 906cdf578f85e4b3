/*
 * Dagger factory that returns a new LinkedActivitiesListItemGrouper from its no-argument
 * constructor on every get call, so callers never share one grouper; a nested holder keeps a
 * single factory instance.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkedActivitiesListItemGrouper_Factory implements Factory<LinkedActivitiesListItemGrouper> {
  @Override
  public LinkedActivitiesListItemGrouper get() {
    return new LinkedActivitiesListItemGrouper();
  }

  public static final class InstanceHolder {
    private static final LinkedActivitiesListItemGrouper_Factory INSTANCE = new LinkedActivitiesListItemGrouper_Factory();
  }
}
