package velrato.android.common.injection.module;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the system NotificationManager of the module's context.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
    public final ApplicationModule module;

    public ApplicationModule_ProvidesNotificationManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public NotificationManager get() {
        NotificationManager manager = (NotificationManager) module.context.getSystemService(Context.NOTIFICATION_SERVICE);
        return Preconditions.checkNotNullFromProvides(manager);
    }
}
