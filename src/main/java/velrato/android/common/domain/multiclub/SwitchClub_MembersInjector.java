/*
 * Implements Dagger's MembersInjector for SwitchClub with an empty injectMembers, leaving any
 * instance passed to it unchanged.
 */
package velrato.android.common.domain.multiclub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SwitchClub_MembersInjector implements MembersInjector<SwitchClub> {
  public SwitchClub_MembersInjector() {
  }

  @Override
  public void injectMembers(SwitchClub instance) {
    // nothing to inject
  }
}
