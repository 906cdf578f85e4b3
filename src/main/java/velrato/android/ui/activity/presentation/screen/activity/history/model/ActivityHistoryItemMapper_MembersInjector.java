/*
 * Dagger members injector for ActivityHistoryItemMapper; injectMembers has an empty body, so
 * calling it on any mapper changes nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryItemMapper_MembersInjector implements MembersInjector<ActivityHistoryItemMapper> {
  @Override
  public void injectMembers(ActivityHistoryItemMapper instance) {

  }
}
