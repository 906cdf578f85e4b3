/*
 * Dagger factory for the external action handler, taking no dependencies; get() never returns the
 * handler it constructs.
 */
package velrato.android.common.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalActionHandler_Factory implements Factory {
  /**
   * Because this throws, callers cannot rely on this factory to supply a handler.
   */
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new ExternalActionHandler();
    throw null;
  }
}
