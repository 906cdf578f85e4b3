package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoHeartRateController_MembersInjector implements MembersInjector<ZallaFenGoHeartRateController> {
  /**
   * ZallaFenGoHeartRateController has no injected members, so this call does nothing and accepts
   * null.
   */
  @Override
  public void injectMembers(ZallaFenGoHeartRateController instance) {
  }
}
