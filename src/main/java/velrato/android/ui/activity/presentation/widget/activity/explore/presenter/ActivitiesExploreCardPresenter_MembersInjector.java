/*
 * Dagger MembersInjector for ActivitiesExploreCardPresenter; the injectMembers override has no
 * statements, so any presenter passed in is left untouched with no members assigned.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivitiesExploreCardPresenter_MembersInjector implements MembersInjector<ActivitiesExploreCardPresenter> {

  @Override
  public void injectMembers(ActivitiesExploreCardPresenter instance) {
  }
}
