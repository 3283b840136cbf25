/*
 * Builds the "Profile QR Login Button Clicked" event, whose only property, User, is the lowercase
 * value string of the chosen enum constant.
 */
package ly.iterative.itly

/**
 * Tap on the profile QR login button
 */
public class ProfileQrLoginButtonClicked(
  user: User,
) : Event(
  name = "Profile QR Login Button Clicked",
  properties = mapOf(
    "User" to user.value,
  ),
  id = "a868b5fe-f78e-4bee-9eb0-6adcacf22201",
  version = "1.0.0",
) {
  public enum class User(public val value: String) {
    SELF("self"),
    OTHER("other")
  }
}
