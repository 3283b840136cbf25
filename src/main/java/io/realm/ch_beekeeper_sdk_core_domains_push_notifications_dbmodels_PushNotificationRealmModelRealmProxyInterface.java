/*
 * Declares accessor pairs for a stored push notification. The whole payload is kept as a dtoJson
 * string, beside separate notification id, user, category and creation time fields.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxyInterface {
    public void realmSet$dtoJson(String value);
    public String realmGet$dtoJson();
    public void realmSet$notificationId(Integer value);
    public Integer realmGet$notificationId();
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$category(String value);
    public String realmGet$category();
    public void realmSet$created(long value);
    public long realmGet$created();
}
