/*
 * Dagger members injector for ActivityHistoryRepository; injectMembers has an empty body, so
 * calling it on any repository changes nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryRepository_MembersInjector implements MembersInjector<ActivityHistoryRepository> {
  @Override
  public void injectMembers(ActivityHistoryRepository instance) {

  }
}
