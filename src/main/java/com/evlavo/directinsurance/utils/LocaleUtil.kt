/*
 * Forces the Hebrew "iw" locale by making it the JVM default and returning a context created from
 * a configuration holding it, so callers must use the returned context.
 */
package com.evlavo.directinsurance.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LocaleUtil {
    @JvmStatic
    fun setForceLocale(context: Context): Context {
        // Below API 24 the configuration object taken from resources is changed directly; from 24
        // on, a copy of it is changed instead.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) lockLocale(context) else updateResources(context)
    }

    private fun lockLocale(context: Context): Context {
        val locale = Locale("iw")
        Locale.setDefault(locale)
        val conf = context.resources.configuration
        conf.setLocale(locale)
        return context.createConfigurationContext(conf)
    }

    private fun updateResources(context: Context): Context {
        val locale = Locale("iw")
        Locale.setDefault(locale)
        val res = context.resources
        val configuration = Configuration(res.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
