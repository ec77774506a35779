package com.mirotor.balochtransport

import android.app.Application
import androidx.work.Configuration
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration

/**
 * The app's Application. It holds the server's configuration for the running process and whether
 * the home popup has been shown in it, and it starts WorkManager when the profile work first needs
 * it.
 */
class MyApplication : Application(), Configuration.Provider {

    /**
     * Default settings only, handed over whenever WorkManager asks for them.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // instance is set here, and reading it before onCreate throws, since it is lateinit.
        instance = this
    }

    fun saveConfiguration(configuration: AppConfiguration?) {
        setConfiguration(configuration)
    }

    companion object {
        lateinit var instance: MyApplication

        /**
         * Plain process fields: both return to null and false when the process restarts.
         */
        private var loadedConfiguration: AppConfiguration? = null
        private var popupShown = false

        val configuration: AppConfiguration?
            get() = loadedConfiguration

        fun setConfiguration(configuration: AppConfiguration?) {
            loadedConfiguration = configuration
        }

        fun isConfigurationLoaded() = loadedConfiguration != null

        /** Nothing in the app turns the home popup off. */
        fun isPopupDisabled() = false

        fun isPopupShown() = popupShown

        fun setPopupShown(shown: Boolean) {
            popupShown = shown
        }
    }
}
