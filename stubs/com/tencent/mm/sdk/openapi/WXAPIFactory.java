/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat open SDK: talks to the WeChat app, which does not
 * exist here). The IWXAPI it makes answers each request at once to the handler last given to handleIntent():
 * a sign-in (SendAuth.Req) with ERR_OK and a plain code derived from the app id and the request's state, a share
 * (SendMessageToWX.Req) with ERR_OK, or ERR_USER_CANCEL when the message has nothing to share. The last request
 * sent is kept in lastRequest (what WeChat would have been handed).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {

    /** the last request sent to WeChat */
    public static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(appId);
    }

    private static final class LocalWXAPI implements IWXAPI {
        private String appId;
        private IWXAPIEventHandler handler;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override public boolean isWXAppInstalled() {
            return true;
        }

        @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return false;
        }

        @Override public boolean sendReq(BaseReq req) {
            lastRequest = req;
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Req authReq = (SendAuth.Req) req;
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.errCode = BaseResp.ErrCode.ERR_OK;
                authResp.state = authReq.state;
                authResp.token = Integer.toHexString((appId + "|" + authReq.scope + "|" + authReq.state).hashCode())
                        + Long.toHexString(System.currentTimeMillis());
                resp = authResp;
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req shareReq = (SendMessageToWX.Req) req;
                resp = new SendMessageToWX.Resp();
                boolean ok = shareReq.message != null && shareReq.message.mediaObject != null
                        && shareReq.message.mediaObject.checkArgs();
                resp.errCode = ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            if (handler != null) {
                handler.onResp(resp);
            }
            return true;
        }
    }
}
