/*
 * Dagger MembersInjector for ClubSubscribedContentMapper whose injectMembers does nothing, so no
 * field or method injection happens on the passed instance.
 */
package velrato.android.common.domain.model.clubsubscribedcontent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSubscribedContentMapper_MembersInjector implements MembersInjector<ClubSubscribedContentMapper> {
  @Override
  public void injectMembers(ClubSubscribedContentMapper instance) {
  }
}
