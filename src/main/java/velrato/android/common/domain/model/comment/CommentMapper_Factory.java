/*
 * Dagger provider for CommentMapper with no dependencies; get() constructs and returns a new
 * mapper on every call, with no shared instance.
 */
package velrato.android.common.domain.model.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommentMapper_Factory implements Factory<CommentMapper> {
  @Override
  public CommentMapper get() {
    return new CommentMapper();
  }

  /**
   * The static initializer builds one factory when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new CommentMapper_Factory();
    }
  }
}
