/*
 * Pairs SwitchClub with Dagger's Factory interface, but get() always fails; only newInstance()
 * returns a SwitchClub, built with the no-argument constructor.
 */
package velrato.android.common.domain.multiclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchClub_Factory implements Factory<SwitchClub> {
  @Override
  public SwitchClub get() {
    // The object created here is thrown away before throw null raises a NullPointerException.
    newInstance();
    // this factory cannot supply an instance
    throw null;
  }

  public static SwitchClub newInstance() {
    return new SwitchClub();
  }
}
