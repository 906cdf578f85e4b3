/*
 * Dagger factory for ConfirmationTextFactory: get calls the no-argument constructor, returning a
 * distinct new object on every call, and the factory keeps no state.
 */
package velrato.android.common.presentation.widget.confirmation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConfirmationTextFactory_Factory implements Factory<ConfirmationTextFactory> {
  @Override
  public ConfirmationTextFactory get() {
    return new ConfirmationTextFactory();
  }
}
