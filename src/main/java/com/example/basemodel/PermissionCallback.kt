package com.example.basemodel

/**
 * Result of PermissionHelper.requestPermissions. A refusal with "don't ask again" goes to
 * onNeverAskAgain, which is onDenied unless overridden.
 */
interface PermissionCallback {
    fun onGranted()
    fun onDenied()
    /**
     * permissions holds only those still refused, as collected by RequestFragment.report.
     */
    fun onNeverAskAgain(permissions: MutableList<String>) {
        onDenied()
    }
}
