/*
 * Dagger MembersInjector for ActivityStatisticsView; injectMembers is empty, so a view passed to
 * it gets nothing injected and keeps its state.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityStatisticsView_MembersInjector implements MembersInjector<ActivityStatisticsView> {

  @Override
  public void injectMembers(ActivityStatisticsView instance) {
  }
}
