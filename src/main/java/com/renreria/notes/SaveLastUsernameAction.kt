/*
 * Runs a sync with a refreshed online flag and stores the current account email as the last
 * username, which the login observer compares against on later logins.
 */
package com.renreria.notes

import androidx.lifecycle.viewModelScope
import com.renreria.notes.services.forceupdate.AppNetworkMonitor
import kotlinx.coroutines.launch

class SaveLastUsernameAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.syncViewModel.apply {
            isOnline = AppNetworkMonitor.getInstance(activity).isConnected
            viewModelScope.launch {
                syncIn()
                syncOut()
            }
        }
        // A null email clears the saved username, so the next login check treats it as blank.
        activity.appPreferences.prefs.edit()
            .putString("keyLastUsername", activity.authenticationViewModel.userAccount?.email)
            .apply()
    }
}
