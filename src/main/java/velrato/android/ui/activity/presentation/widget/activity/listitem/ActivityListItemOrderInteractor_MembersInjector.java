/*
 * Dagger MembersInjector for ActivityListItemOrderInteractor; injectMembers does nothing, so
 * calling it on an interactor assigns no members and changes no state.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityListItemOrderInteractor_MembersInjector implements MembersInjector<ActivityListItemOrderInteractor> {

  @Override
  public void injectMembers(ActivityListItemOrderInteractor instance) {
  }
}
