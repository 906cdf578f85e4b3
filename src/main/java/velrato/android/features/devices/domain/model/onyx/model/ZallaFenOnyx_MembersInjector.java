/*
 * Member injector for ZallaFenOnyx with nothing to inject.
 */
package velrato.android.features.devices.domain.model.onyx.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyx_MembersInjector implements MembersInjector<ZallaFenOnyx> {
  /**
   * No work is done, so the instance is returned to the caller as it was.
   */
  @Override
  public void injectMembers(ZallaFenOnyx instance) {
  }
}
