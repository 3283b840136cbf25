/*
 * Declares realmSet$ and realmGet$ pairs for a slimmer profile record identified by a userId
 * string. It holds display names, avatar, two primitive flags, a normalized name and a cache
 * timestamp.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface {
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$firstname(String value);
    public String realmGet$firstname();
    public void realmSet$displayNameShort(String value);
    public String realmGet$displayNameShort();
    public void realmSet$displayName(String value);
    public String realmGet$displayName();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$isSuspended(boolean value);
    public boolean realmGet$isSuspended();
    public void realmSet$avatar(String value);
    public String realmGet$avatar();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isDeleted();
    /**
     * normalizedDisplayName is stored as its own field beside displayName. Nothing here ties the
     * two together, so a writer that changes one must set the other for them to agree.
     */
    public void realmSet$normalizedDisplayName(String value);
    public String realmGet$normalizedDisplayName();
    public void realmSet$cacheTimestamp(long value);
    public long realmGet$cacheTimestamp();
}
