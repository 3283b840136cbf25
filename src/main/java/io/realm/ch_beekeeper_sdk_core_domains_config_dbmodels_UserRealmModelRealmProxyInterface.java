/*
 * Declares a getter and setter pair for each stored field of a user record. The pairs use the
 * realmGet$ and realmSet$ prefixes, so an implementing class can route every field read and write
 * through them. In each pair the setter takes the same type the getter returns.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxyInterface {
    /**
     * singleInstanceDummyId is a primitive int, so its getter can't return null, unlike the String
     * and Date fields below.
     */
    public int realmGet$singleInstanceDummyId();
    public void realmSet$singleInstanceDummyId(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    /**
     * customFields is a RealmList of ProfileFieldRealmModel, a to-many link to other stored
     * objects rather than a plain value.
     */
    public RealmList<ProfileFieldRealmModel> realmGet$customFields();
    public void realmSet$customFields(RealmList<ProfileFieldRealmModel> value);
    public Date realmGet$firstLogin();
    public void realmSet$firstLogin(Date value);
    public Date realmGet$lastLogin();
    public void realmSet$lastLogin(Date value);
    /**
     * cacheTimestamp is a primitive long and so always has a value, while firstLogin and lastLogin
     * above are Date references that may be null.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
