/*
 * One shared instance, reached through getInstance, whose onPrivacyAgreed starts the
 * LocationHelper's location client.
 */
package com.navapp.core

import app.util.common.LocationHelper

/**
 * What waits for the user's consent to the privacy policy starts here once it is given.
 */
class HasOne private constructor() {
    fun onPrivacyAgreed() {
        LocationHelper.getInstance().mLocationClient.startLocation()
    }

    companion object {
        private val instance = HasOne()

        fun getInstance(): HasOne = instance
    }
}
