/*
 * Dagger MembersInjector for ActivitiesExploreItemInteractor; injectMembers is empty, so calling
 * it on an interactor sets no members and has no effect.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivitiesExploreItemInteractor_MembersInjector implements MembersInjector<ActivitiesExploreItemInteractor> {

  @Override
  public void injectMembers(ActivitiesExploreItemInteractor instance) {
  }
}
