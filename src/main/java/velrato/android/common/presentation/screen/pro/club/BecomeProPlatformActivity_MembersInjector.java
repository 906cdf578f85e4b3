/*
 * Meets Dagger's MembersInjector contract for BecomeProPlatformActivity with an empty
 * injectMembers, so calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.screen.pro.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BecomeProPlatformActivity_MembersInjector implements MembersInjector<BecomeProPlatformActivity> {
  /**
   * Sets no fields: the components fill BecomeProPlatformActivity's fields themselves.
   */
  @Override
  public void injectMembers(BecomeProPlatformActivity instance) {
  }
}
