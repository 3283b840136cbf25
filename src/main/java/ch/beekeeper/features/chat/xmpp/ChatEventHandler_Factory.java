package ch.beekeeper.features.chat.xmpp;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatEventHandler_Factory implements Factory<ChatEventHandler> {
  public ChatEventHandler_Factory() {
  }

  @Override
  public ChatEventHandler get() {
    return newInstance();
  }

  public static ChatEventHandler_Factory create() {
    return new ChatEventHandler_Factory();
  }

  public static ChatEventHandler newInstance() {
    return new ChatEventHandler();
  }
}
