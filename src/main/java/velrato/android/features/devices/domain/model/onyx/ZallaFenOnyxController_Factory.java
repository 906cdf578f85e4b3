package velrato.android.features.devices.domain.model.onyx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxController_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenOnyxController();
    // The created instance is never handed out; this factory always fails.
    throw null;
  }
}
