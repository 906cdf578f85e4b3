/*
 * Dagger members injector for CoachClientAccountFragment; injectMembers has an empty body, so any
 * fragment passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientAccountFragment_MembersInjector
    implements MembersInjector<CoachClientAccountFragment> {
  @Override
  public void injectMembers(CoachClientAccountFragment instance) {
  }
}
