package host

/** A screen that hosts views (BaseActivity). */
interface ViewHost
