/*
 * Runs the three inbox requests through one helper. The helper flags loading, sends the stored
 * device identifier, and puts the reply on messages or the exception text on errorMessage.
 */
package com.renbera.general.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbera.general.api.AppApi
import com.renbera.general.base.BaseViewModel
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import kotlinx.coroutines.launch

/**
 * This device's inbox on the backend. Each call answers with the inbox as it then is.
 */
class NotificationsViewModel(private val appApi: AppApi, private val sharedPrefsHelper: SharedPrefsHelper) : BaseViewModel() {

    val messages = MutableLiveData<List<AppApi.InboxMessage>>()

    fun loadMessages() = request { appApi.getInbox(it) }

    fun readAll() = request { appApi.readAllMessages(it) }

    fun deleteAll() = request { appApi.deleteAllMessages(it) }

    private fun request(call: suspend (deviceId: String) -> List<AppApi.InboxMessage>) {
        viewModelScope.launch {
            loading.value = true
            try {
                // A failed call leaves the shown list as it was.
                messages.value = call(sharedPrefsHelper.deviceIdentifier ?: "")
            } catch (e: Exception) {
                errorMessage.value = e.message ?: ""
            }
            // Reached after success or any caught exception, so loading is cleared in both cases.
            loading.value = false
        }
    }
}
