package com.example.util

import android.app.Activity
import android.content.res.Resources
import me.jessyan.autosize.AutoSizeCompat

/** Keeps an activity's resources at the density AutoSize adapts the design to. */
object AutoSizeHelper {
    /** Adapts the density before the activity inflates any view. */
    @JvmStatic
    fun check(activity: Activity) = adapterDensity(activity, activity.resources)

    /**
     * The density is converted against AutoSize's global design size, not a size specific to the
     * activity.
     */
    @JvmStatic
    fun adapterDensity(activity: Activity, resources: Resources) = AutoSizeCompat.autoConvertDensityOfGlobal(resources)
}
