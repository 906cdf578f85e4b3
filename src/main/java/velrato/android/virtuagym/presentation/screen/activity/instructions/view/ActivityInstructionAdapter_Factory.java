/*
 * Dagger factory that supplies ActivityInstructionAdapter through the Factory interface; get()
 * needs no dependencies and calls the no-argument constructor, so each call yields a separate
 * adapter.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityInstructionAdapter_Factory implements Factory<ActivityInstructionAdapter> {
  @Override
  public ActivityInstructionAdapter get() {
    return new ActivityInstructionAdapter();
  }

  /**
   * The JVM creates the shared factory instance when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final ActivityInstructionAdapter_Factory INSTANCE = new ActivityInstructionAdapter_Factory();
  }
}
