/*
 * Implements Dagger's MembersInjector for HabitsSync; injectMembers has an empty body and assigns
 * no fields itself.
 */
package velrato.android.features.habits.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitsSync_MembersInjector implements MembersInjector<HabitsSync> {
  @Override
  public void injectMembers(HabitsSync instance) {
  }
}
