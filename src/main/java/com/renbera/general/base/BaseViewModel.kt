package com.renbera.general.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What every screen's view model reports to BaseFeatureFragment: whether it is loading, and the
 * message of its last error.
 */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
}
