/*
 * Dagger members injector for InsertActivityDefinitionsListTransaction with a no-argument
 * constructor; injectMembers receives the transaction instance and leaves it unchanged, because it
 * assigns no fields at all.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertActivityDefinitionsListTransaction_MembersInjector implements MembersInjector<InsertActivityDefinitionsListTransaction> {
  public InsertActivityDefinitionsListTransaction_MembersInjector() {
  }

  @Override
  public void injectMembers(InsertActivityDefinitionsListTransaction instance) {
  }
}
