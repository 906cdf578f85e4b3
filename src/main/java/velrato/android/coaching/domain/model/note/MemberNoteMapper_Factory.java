/*
 * Dagger factory for MemberNoteMapper with no providers; a nested holder keeps one shared factory
 * object.
 */
package velrato.android.coaching.domain.model.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberNoteMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // Unscoped binding: each call to get returns a new mapper.
    return new MemberNoteMapper();
  }

  /**
   * The nested class is initialized only when INSTANCE is first read, and JVM class initialization
   * runs that once.
   */
  public static final class InstanceHolder {
    static final MemberNoteMapper_Factory INSTANCE = new MemberNoteMapper_Factory();
  }
}
