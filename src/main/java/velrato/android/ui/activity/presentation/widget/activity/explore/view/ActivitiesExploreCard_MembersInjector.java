/*
 * Dagger MembersInjector for ActivitiesExploreCard; injectMembers contains no statements, so the
 * card it receives gets nothing injected and keeps its state.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivitiesExploreCard_MembersInjector implements MembersInjector<ActivitiesExploreCard> {

  @Override
  public void injectMembers(ActivitiesExploreCard instance) {
  }
}
