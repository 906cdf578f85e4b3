/*
 * Dagger MembersInjector for ActivityHistoryInteractor; its empty injectMembers leaves the given
 * interactor as it was, with no members assigned.
 */
package velrato.android.ui.activity.presentation.widget.activity.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityHistoryInteractor_MembersInjector implements MembersInjector<ActivityHistoryInteractor> {

  @Override
  public void injectMembers(ActivityHistoryInteractor instance) {
  }
}
