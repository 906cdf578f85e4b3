/*
 * Dagger factory for DeltaValueFormatter; its get method builds the formatter through the
 * no-argument constructor, so the factory holds no dependency providers.
 */
package velrato.android.features.progress.presentation.screen.detail.model.graph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeltaValueFormatter_Factory implements Factory {
  @Override
  public final Object get() {
    new DeltaValueFormatter();
    throw null;
  }
}
