/*
 * Defines persisted app-lock state: a nullable pin code hash with its salt, an invalid-try
 * counter, a monotonic time reading, a feature flag and a biometric on/off flag.
 */
package ch.beekeeper.sdk.ui.pincode;

import androidx.annotation.Nullable;

public interface AppLockStorage {

  boolean isFeatureFlagEnabled();

  void savePinCodeHash(@Nullable String pinCodeHash, @Nullable String salt);

  @Nullable
  String getPinCodeHash();

  @Nullable
  String getSalt();

  void setNumberOfInvalidPinCodeTries(int value);

  int getNumberOfInvalidPinCodeTries();

  long getMonotonicTime();

  void setBiometricAuthState(boolean enabled);

  boolean isBiometricsAuthEnabled();
}
