package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubSubscribedContentRepository_Factory implements Factory<ClubSubscribedContentRepository> {
    @Override
    public ClubSubscribedContentRepository get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new ClubSubscribedContentRepository();
        // A throw of null raises NullPointerException at this point.
        throw null;
    }
}
