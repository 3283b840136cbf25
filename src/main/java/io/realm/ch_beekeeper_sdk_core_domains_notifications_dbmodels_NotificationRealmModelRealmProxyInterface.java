/*
 * Declares paired realmGet$ and realmSet$ accessors for a stored notification: id, creation date,
 * text, avatar, profile, URI, category and type strings, plus opened and in-app flags and a cache
 * timestamp.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface {

    boolean realmGet$isOpened();

    void realmSet$isOpened(boolean value);

    long realmGet$cacheTimestamp();

    void realmSet$cacheTimestamp(long value);

    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$categoryString();

    void realmSet$categoryString(String value);

    String realmGet$avatar();

    void realmSet$avatar(String value);

    Date realmGet$created();

    void realmSet$created(Date value);

    String realmGet$notificationTypeString();

    void realmSet$notificationTypeString(String value);

    String realmGet$uriString();

    void realmSet$uriString(String value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$profile();

    void realmSet$profile(String value);

    /**
     * inApp is a boxed Boolean, so unlike the primitive isOpened it can be given null.
     */
    Boolean realmGet$inApp();

    void realmSet$inApp(Boolean value);
}
