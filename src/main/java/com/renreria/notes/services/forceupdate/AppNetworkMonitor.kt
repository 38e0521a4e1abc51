/*
 * Keeps one process-wide record of whether the default network has internet capability and what
 * type it is, and tells registered listeners when either changes. The single instance is built
 * with the application context and observes the process lifecycle. On start it seeds the tracker
 * from the current active network and registers a default-network callback. On stop it unregisters
 * and silences the tracker. Adding, removing and notifying listeners all share one lock on the
 * listener list.
 */
package com.renreria.notes.services.forceupdate

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.forceupdate.NetworkListener
import network.NetworkMonitor
import app.forceupdate.NetworkStateListener
import network.NetworkTracker
import app.forceupdate.NetworkType
import app.ink.getNetworkType

class AppNetworkMonitor(context: Context): LifecycleObserver, NetworkMonitor {
    companion object {
		/**
		 * Volatile plus the second null check inside synchronized gives concurrent callers one
		 * shared instance.
		 */
		@Volatile
		private var instance: AppNetworkMonitor? = null
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: AppNetworkMonitor (context.applicationContext).also {
                    instance = it
                }
            }
    }

    private val listeners  = ArrayList<NetworkListener>()
    private val networkTracker: NetworkTracker.ConnectivityTracker
    private var connected = false
    private var networkType = NetworkType.UNDEFINED

    init{
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkTracker = NetworkTracker.ConnectivityTracker(cm)
        // Posted to the main thread because lifecycle observers must be added there; until it
        // runs, no start or stop events arrive.
        Handler(Looper.getMainLooper()).post{
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppNetworkMonitor)
        }
    }

    override val isConnected: Boolean
        get() = connected

    override fun removeListener(listener: NetworkListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    override fun addListener(listener: NetworkStateListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart(){
        networkTracker.onChange = {
            isOnline: Boolean, ntw: NetworkType -> if (connected != isOnline || networkType != ntw) {
                synchronized(listeners) {
                    // Notify the most recently added listeners first
                    for (index in listeners.size - 1 downTo 0) {
                        listeners[index].onNetworkChanged(isOnline, ntw)
                    }
                }
            }
            connected = isOnline;
            networkType = ntw }
        // The current state is read directly rather than waiting for the callback, so each start
        // brings the stored state up to date at once.
        val activeNetwork = networkTracker.connectivityManager.activeNetwork
        val capabilities = networkTracker.connectivityManager.getNetworkCapabilities(activeNetwork)
        networkTracker.activeNetwork = activeNetwork
        networkTracker.isConnected = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        networkTracker.networkType = getNetworkType(capabilities)
        // For example, when the app stops and restarts on the same connected network type,
        // connected and networkType still match, so no listener is called; onAppStop leaves those
        // two fields unchanged.
        networkTracker.onChange(networkTracker.isConnected, networkTracker.networkType ?: NetworkType.UNDEFINED)
        networkTracker.connectivityManager.registerDefaultNetworkCallback(networkTracker.networkCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
		try {
			networkTracker.connectivityManager.unregisterNetworkCallback(networkTracker.networkCallback)
		} catch (e: Exception) {
		}
		// Replaced with a no-op so a callback arriving after the stop cannot reach listeners.
		networkTracker.onChange = { _, _ -> }
		networkTracker.activeNetwork = null
		networkTracker.networkType = null
		networkTracker.isConnected = false
    }


}
