/*
 * Stores the Application as the global ApplicationContext before any helper can ask for it.
 */
package com.lq.mappilot.hanghang

import android.app.Application
import com.app.base.ApplicationContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationContext.setContext(this)
    }
}
