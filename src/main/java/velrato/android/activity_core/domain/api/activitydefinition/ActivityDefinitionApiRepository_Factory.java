/*
 * Raw Dagger Factory for ActivityDefinitionApiRepository whose get method calls the no-argument
 * constructor, marked with scope and qualifier metadata annotations.
 */
package velrato.android.activity_core.domain.api.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionApiRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityDefinitionApiRepository();
    throw null;
  }
}
