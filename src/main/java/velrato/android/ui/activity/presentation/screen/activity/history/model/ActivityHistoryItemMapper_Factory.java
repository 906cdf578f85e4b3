/*
 * Dagger factory binding for ActivityHistoryItemMapper; it holds no providers, and get calls the
 * mapper's no-argument constructor with no dependencies passed in.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryItemMapper_Factory implements Factory<ActivityHistoryItemMapper> {
  @Override
  public ActivityHistoryItemMapper get() {
    new ActivityHistoryItemMapper();
    throw null;
  }
}
