/*
 * MembersInjector for ActivityRequester with an empty injectMembers, so the passed instance, or
 * null, is left exactly as it was.
 */
package velrato.android.activity_core.domain.api.activity.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityRequester_MembersInjector implements MembersInjector<ActivityRequester> {
  @Override
  public void injectMembers(ActivityRequester instance) {
  }
}
