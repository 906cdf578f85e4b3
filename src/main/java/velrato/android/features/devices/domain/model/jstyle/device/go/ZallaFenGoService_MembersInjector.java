package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoService_MembersInjector implements MembersInjector<ZallaFenGoService> {
  /**
   * ZallaFenGoService has no injected members, so the instance is left unchanged, even when null.
   */
  @Override
  public void injectMembers(ZallaFenGoService instance) {
  }
}
