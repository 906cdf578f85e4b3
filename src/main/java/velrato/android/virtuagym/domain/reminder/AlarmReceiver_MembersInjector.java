/*
 * Dagger members injector for AlarmReceiver; injectMembers has an empty body, so it sets nothing
 * on the receiver passed in.
 */
package velrato.android.virtuagym.domain.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
    @Override
    public void injectMembers(AlarmReceiver instance) {
    }
}
