/*
 * Dagger factory for ActivityDefinitionRepository, carrying generated, qualifier and scope
 * metadata annotations; its get method constructs the repository with no constructor arguments.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityDefinitionRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityDefinitionRepository();
    throw null;
  }
}
