/*
 * Dagger members injector for NavigatorVideoWorkout whose injectMembers assigns no fields, leaving
 * the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NavigatorVideoWorkout_MembersInjector implements MembersInjector<NavigatorVideoWorkout> {
  @Override
  public void injectMembers(NavigatorVideoWorkout instance) {
  }
}
