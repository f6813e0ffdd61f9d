package callback

/** The outcome of one payment: exactly one of these is called. */
interface PayCallback {
    fun success()
    /**
     * Alipay passes its numeric resultStatus as code, or -1 when there is none or the order is
     * missing.
     */
    fun failed(code: Int, msg: String)
    fun cancel()
}
