/*
 * Dagger members injector for ReplaceClubs. injectMembers leaves the instance it gets unchanged:
 * it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.club.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceClubs_MembersInjector implements MembersInjector<ReplaceClubs> {
  @Override
  public void injectMembers(ReplaceClubs instance) {
  }
}
