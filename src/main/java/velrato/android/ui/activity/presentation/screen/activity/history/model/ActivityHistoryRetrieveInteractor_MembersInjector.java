/*
 * Dagger members injector for ActivityHistoryRetrieveInteractor; injectMembers has an empty body,
 * so calling it on any interactor changes nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryRetrieveInteractor_MembersInjector implements MembersInjector<ActivityHistoryRetrieveInteractor> {
  @Override
  public void injectMembers(ActivityHistoryRetrieveInteractor instance) {

  }
}
