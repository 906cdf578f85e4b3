/*
 * Dagger members injector for DaySelectorWidget; injectMembers performs no work, so it neither
 * reads providers nor changes the widget.
 */
package velrato.android.common.presentation.widget.dayselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DaySelectorWidget_MembersInjector implements MembersInjector<DaySelectorWidget> {
  @Override
  public void injectMembers(DaySelectorWidget instance) {
    }
}
