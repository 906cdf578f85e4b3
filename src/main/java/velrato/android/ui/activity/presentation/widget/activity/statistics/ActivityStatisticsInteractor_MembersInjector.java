/*
 * Dagger MembersInjector for ActivityStatisticsInteractor; injectMembers has an empty body, so the
 * given interactor receives no injected members.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityStatisticsInteractor_MembersInjector implements MembersInjector<ActivityStatisticsInteractor> {

  @Override
  public void injectMembers(ActivityStatisticsInteractor instance) {
  }
}
