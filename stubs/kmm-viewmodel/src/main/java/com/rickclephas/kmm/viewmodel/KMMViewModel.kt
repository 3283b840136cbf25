// Stands in for KMM-ViewModel's KMMViewModel (not served on Maven Central): on Android it is androidx's ViewModel.
package com.rickclephas.kmm.viewmodel

import androidx.lifecycle.ViewModel

public abstract class KMMViewModel : ViewModel() {
  public override fun onCleared() {
    super.onCleared()
  }
}
