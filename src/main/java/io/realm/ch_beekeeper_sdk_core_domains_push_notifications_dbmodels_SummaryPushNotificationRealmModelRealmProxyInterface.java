/*
 * Declares accessor pairs for a notification summary record holding only an id, user and category.
 * Its notificationId is a primitive int, so it can never be null.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxyInterface {
    public void realmSet$notificationId(int value);
    public int realmGet$notificationId();
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$category(String value);
    public String realmGet$category();
}
