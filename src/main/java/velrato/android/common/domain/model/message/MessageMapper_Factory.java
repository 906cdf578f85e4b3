/*
 * Gives Dagger a Factory for MessageMapper in which get() returns newInstance(), a freshly
 * constructed mapper, and create() returns one factory object shared through InstanceHolder.
 */
package velrato.android.common.domain.model.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageMapper_Factory implements Factory<MessageMapper> {
  @Override
  public MessageMapper get() {
    // No caching happens here, so two get() calls give two distinct mappers.
    return newInstance();
  }

  public static MessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageMapper newInstance() {
    return new MessageMapper();
  }

  public static final class InstanceHolder {
    static final MessageMapper_Factory INSTANCE = new MessageMapper_Factory();
  }
}
