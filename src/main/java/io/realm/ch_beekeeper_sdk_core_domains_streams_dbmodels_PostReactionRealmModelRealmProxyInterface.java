/*
 * Declares the Realm accessor pairs for a stored post reaction, one getter and setter per field;
 * the proxy overrides them so a managed object reads and writes its database row directly.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$emoji();
    public void realmSet$emoji(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$cldrShortName();
    public void realmSet$cldrShortName(String value);
}
