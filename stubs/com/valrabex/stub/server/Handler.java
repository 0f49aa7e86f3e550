/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): answers one path.
 * Returns the reply's "data" (wrapped by the server as {"status":1,"msg":"ok","data":...}), or a Raw reply that goes
 * out as it is (the third-party paths and the Qiniu upload answer in their own shapes); throws ApiError to refuse.
 */
package com.valrabex.stub.server;

interface Handler {

    Object handle(Req r) throws Exception;

    /** a reply body sent without the envelope, with an HTTP status */
    final class Raw {
        final int code;
        final Object body;

        Raw(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
