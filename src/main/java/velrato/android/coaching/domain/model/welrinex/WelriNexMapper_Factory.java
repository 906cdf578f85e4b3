package velrato.android.coaching.domain.model.welrinex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WelriNexMapper; it declares no scope or qualifier and takes no providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriNexMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // Creation returns a new mapper instance.
    return new WelriNexMapper();
  }
}
