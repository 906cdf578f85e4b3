/*
 * Dagger-generated Factory tied to NotificationSyncTask, whose get constructs a new
 * NotificationSyncTask instance with no injected constructor arguments.
 */
package velrato.android.virtuagym.domain.sync.task.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSyncTask_Factory implements Factory {
    @Override
    public Object get() {
        new NotificationSyncTask();
        throw null;
    }
}
