package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** Stand-in for WeChat's API object: no WeChat app here, so it sends nothing. */
public class IWXAPI {
    /**
     * Always false here; WeChat's checks the device.
     */
    public boolean isWXAppInstalled() {
        return false;
    }

    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(PayReq req) {
        return false;
    }
}
