/*
 * Member injector for ZallaFenPulse with nothing to inject.
 */
package velrato.android.features.devices.domain.model.pulse;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenPulse_MembersInjector implements MembersInjector<ZallaFenPulse> {
  /**
   * The empty body leaves the instance unchanged and accepts null.
   */
  @Override
  public void injectMembers(ZallaFenPulse instance) {
  }
}
