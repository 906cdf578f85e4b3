/*
 * Dagger members injector for CoachClientSyncInteractor; injectMembers has an empty body, so any
 * instance passed, even null, is left as it was.
 */
package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientSyncInteractor_MembersInjector implements MembersInjector<CoachClientSyncInteractor> {
  @Override
  public final void injectMembers(final CoachClientSyncInteractor instance) {
  }
}
