/*
 * Holds one Context for the whole process; getContext before setContext throws
 * UninitializedPropertyAccessException.
 */
package com.app.base

import android.content.Context

/**
 * The application's Context, set once by the Application class, for helpers that have none.
 */
object ApplicationContext {
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context = context
}
