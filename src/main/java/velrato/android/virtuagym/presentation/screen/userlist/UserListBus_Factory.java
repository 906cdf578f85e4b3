/*
 * Dagger factory for the user list bus that returns a new instance on every get call.
 */
package velrato.android.virtuagym.presentation.screen.userlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserListBus_Factory implements Factory<UserListBus> {
    @Override
    public final UserListBus get() {
        return new UserListBus();
    }

    /**
     * Loading this holder runs its static block, which creates one factory and keeps no reference
     * to it.
     */
    public static final class InstanceHolder {
        static {
            new UserListBus_Factory();
        }
    }
}
