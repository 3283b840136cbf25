/*
 * Builds the "Settings Page Viewed" event, whose single property holds the chosen page's value
 * string.
 */
package ly.iterative.itly

/**
 * When a user navigates to a settings page.
 */
public class SettingsPageViewed(
  settingsPage: SettingsPage,
) : Event(
  name = "Settings Page Viewed",
  properties = mapOf(
    "Settings Page" to settingsPage.value,
  ),
  id = "983f644b-aa06-4485-a401-c9e878101ff9",
  version = "1.0.0",
) {
  /**
   * Five pages are allowed; the map receives the capitalized value, for example "Notifications",
   * not the constant name.
   */
  public enum class SettingsPage(public val value: String) {
    OVERVIEW("Overview"),
    NOTIFICATIONS("Notifications"),
    PROFILE("Profile"),
    ACCOUNT("Account"),
    GENERAL("General")
  }
}
