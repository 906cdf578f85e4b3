/*
 * Dagger-generated Factory for TrainingSessionsSync; its get() creates the instance through the
 * class's no-argument constructor and takes no provider dependencies.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingSessionsSync_Factory implements Factory {
  @Override
  public final Object get() {
    new TrainingSessionsSync();
    throw null;
  }
}
