/*
 * Dagger members injector for the Virtuagym class. injectMembers sets nothing on the instance.
 */
package velrato.android.virtuagym;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class Virtuagym_MembersInjector implements MembersInjector<Virtuagym> {
  @Override
  public void injectMembers(Virtuagym instance) {
  }
}
