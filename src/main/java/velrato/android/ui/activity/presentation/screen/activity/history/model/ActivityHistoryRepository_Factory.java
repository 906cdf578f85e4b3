/*
 * Dagger factory binding for ActivityHistoryRepository; it holds no providers, and get calls the
 * repository's no-argument constructor with no dependencies passed in.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryRepository_Factory implements Factory<ActivityHistoryRepository> {
  @Override
  public ActivityHistoryRepository get() {
    new ActivityHistoryRepository();
    throw null;
  }
}
