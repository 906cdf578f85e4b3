/*
 * Supplies BodyCompositionMapper objects through Dagger's Factory interface; the factory holds no
 * state, and get calls the mapper's no-argument constructor on each call.
 */
package velrato.android.features.progress.presentation.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyCompositionMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new BodyCompositionMapper();
    throw null;
  }
}
