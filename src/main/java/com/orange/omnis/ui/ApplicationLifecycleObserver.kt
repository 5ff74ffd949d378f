/*
 * Tracks whether the app is visible: lifecycle start and stop events write true and false through
 * setValueOnMain, and callers observe the read-only view.
 */
package com.orange.omnis.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.network.setValueOnMain

class ApplicationLifecycleObserver: LifecycleObserver {

    /**
     * Holds no value until the first start or stop event arrives.
     */
    val inForeground = MutableLiveData<Boolean>()
    val inForegroundLive: LiveData<Boolean> = inForeground

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppGoesInBackground() {
        inForeground.setValueOnMain(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppGoesInForeground() {
        inForeground.setValueOnMain(true)
    }


}
