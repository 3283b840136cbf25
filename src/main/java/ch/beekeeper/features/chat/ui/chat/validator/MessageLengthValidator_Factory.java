/*
 * Builds MessageLengthValidator objects for dependency injection. The validator takes no
 * dependencies, so get() and the static newInstance() both call its no-argument constructor, and
 * each call returns a fresh object.
 */
package ch.beekeeper.features.chat.ui.chat.validator;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageLengthValidator_Factory implements Factory<MessageLengthValidator> {
  public MessageLengthValidator_Factory() {
  }

  @Override
  public MessageLengthValidator get() {
    return newInstance();
  }

  public static MessageLengthValidator_Factory create() {
    return new MessageLengthValidator_Factory();
  }

  public static MessageLengthValidator newInstance() {
    return new MessageLengthValidator();
  }
}
