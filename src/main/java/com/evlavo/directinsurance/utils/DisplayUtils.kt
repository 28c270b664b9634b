/*
 * Scales a dp value to pixels by display density, e.g. 10dp at 2.0 gives 20.5.
 */
package com.evlavo.directinsurance.utils

import android.view.View

fun View.dipToPx(dpValue: Float): Float {
    val density = context.resources.displayMetrics.density
    return dpValue * density + 0.5f
}
