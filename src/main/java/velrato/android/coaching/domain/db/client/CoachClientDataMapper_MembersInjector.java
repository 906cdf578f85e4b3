/*
 * Dagger members injector for CoachClientDataMapper; injectMembers is empty, so any instance
 * passed in, including null, is left unchanged.
 */
package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientDataMapper_MembersInjector implements MembersInjector<CoachClientDataMapper> {
  @Override
  public final void injectMembers(final CoachClientDataMapper instance) {
  }
}
