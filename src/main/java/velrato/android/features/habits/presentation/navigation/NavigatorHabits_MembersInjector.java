/*
 * A Dagger members injector for the habits navigator. Its injectMembers body is empty, so a call
 * has no effect on the navigator.
 */
package velrato.android.features.habits.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NavigatorHabits_MembersInjector implements MembersInjector<NavigatorHabits> {
  @Override
  public void injectMembers(NavigatorHabits instance) {
  }

}
