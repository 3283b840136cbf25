/*
 * Declares Realm getter and setter pairs for a reaction definition's emoji, name and short name,
 * all stored as strings.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface {
    public String realmGet$emoji();
    public void realmSet$emoji(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$cldrShortName();
    public void realmSet$cldrShortName(String value);
}
