/*
 * Dagger members injector for ReplaceSocialUpdates whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.db.socialupdate.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceSocialUpdates_MembersInjector implements MembersInjector<ReplaceSocialUpdates> {
  @Override
  public void injectMembers(ReplaceSocialUpdates instance) {
  }
}
