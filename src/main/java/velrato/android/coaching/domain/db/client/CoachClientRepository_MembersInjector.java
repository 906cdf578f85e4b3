/*
 * Dagger members injector for CoachClientRepository; with nothing to inject, injectMembers accepts
 * any instance, null included, and changes nothing.
 */
package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientRepository_MembersInjector implements MembersInjector<CoachClientRepository> {
  @Override
  public final void injectMembers(final CoachClientRepository instance) {
  }
}
