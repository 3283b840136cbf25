/*
 * Dagger factory for ChatAnalytics, which takes no dependencies. get and newInstance each build a
 * new ChatAnalytics, and create returns a new factory.
 */
package ch.beekeeper.features.chat.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatAnalytics_Factory implements Factory<ChatAnalytics> {
  public ChatAnalytics_Factory() {
  }

  @Override
  public ChatAnalytics get() {
    return newInstance();
  }

  public static ChatAnalytics_Factory create() {
    return new ChatAnalytics_Factory();
  }

  public static ChatAnalytics newInstance() {
    return new ChatAnalytics();
  }
}
