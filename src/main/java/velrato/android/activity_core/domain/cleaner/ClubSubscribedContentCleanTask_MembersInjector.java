/*
 * Dagger MembersInjector for ClubSubscribedContentCleanTask with an empty injectMembers, so the
 * passed instance, or null, stays unchanged after each call.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubSubscribedContentCleanTask_MembersInjector implements MembersInjector<ClubSubscribedContentCleanTask> {
  @Override
  public void injectMembers(ClubSubscribedContentCleanTask instance) {
  }
}
