/*
 * Dagger factory whose get returns a new ActivityInstructionRepository on every call, so callers
 * never share an instance through it. The nested holder's static initializer constructs one
 * factory when that holder class is first initialized.
 */
package velrato.android.activity_core.domain.db.activityinstruction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityInstructionRepository_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityInstructionRepository();
  }

  public static final class InstanceHolder {
    static {
      new ActivityInstructionRepository_Factory();
    }
  }
}
