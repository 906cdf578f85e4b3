/*
 * Dagger factory for BodyMetricDefinitionMapper: each get() call returns a new mapper from the
 * no-argument constructor, so no instance is cached or shared between callers.
 */
package velrato.android.features.progress.domain.model.bodymetricdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricDefinitionMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new BodyMetricDefinitionMapper();
  }

  // Holder whose static block runs once, when the JVM first initializes this nested class,
  // creating a factory at that moment.
  public static final class InstanceHolder {
    static {
      new BodyMetricDefinitionMapper_Factory();
    }
  }
}
