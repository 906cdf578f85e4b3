/*
 * Dagger factory for ClubSubscribedContentDataMapper that builds mappers with the no-argument
 * constructor, so it takes no dependencies.
 */
package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class ClubSubscribedContentDataMapper_Factory implements Factory<ClubSubscribedContentDataMapper> {
    @Override
    public ClubSubscribedContentDataMapper get() {
        // A new mapper is made on every call, so callers never share an instance through this
        // factory.
        return new ClubSubscribedContentDataMapper();
    }

    // The JVM creates INSTANCE once, when this holder class is first initialized.
    public static final class InstanceHolder {
        private static final ClubSubscribedContentDataMapper_Factory INSTANCE = new ClubSubscribedContentDataMapper_Factory();
    }
}
