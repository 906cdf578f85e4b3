/*
 * Dagger members injector for ActivityHistoryActivity; its injectMembers body is empty, so
 * injecting an activity sets no fields.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryActivity_MembersInjector implements MembersInjector<ActivityHistoryActivity> {
  @Override
  public void injectMembers(ActivityHistoryActivity instance) {

  }
}
