package com.example.download.plugin.engine

/**
 * Where the plug-in is: a start passes CHECKING, then DOWNLOADING and VERIFYING when a newer one is
 * fetched, then LOADING, and ends READY (its pages can be shown) or FAILED.
 */
enum class PluginState {
    /**
     * The state before the first checkAndLoad.
     */
    IDLE,
    CHECKING,
    DOWNLOADING,
    VERIFYING,
    LOADING,
    READY,
    FAILED
}
