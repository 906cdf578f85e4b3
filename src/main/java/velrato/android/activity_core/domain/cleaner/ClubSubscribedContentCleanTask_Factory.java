/*
 * Dagger Factory for ClubSubscribedContentCleanTask; the Object-typed get creates the task with
 * its no-argument constructor, under scope and qualifier metadata annotations.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubSubscribedContentCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    new ClubSubscribedContentCleanTask();
    throw null;
  }
}
