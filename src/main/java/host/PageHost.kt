package host

/** A screen that hosts a page (BaseActivity). */
interface PageHost
