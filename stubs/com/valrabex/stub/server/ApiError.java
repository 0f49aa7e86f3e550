/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): a refused request.
 * The server answers it as {"status":<status>,"msg":<msg>,"data":null} (status 1 is success, so never 1 here).
 */
package com.valrabex.stub.server;

public class ApiError extends RuntimeException {

    final int status;

    ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }

    ApiError(String msg) {
        this(0, msg);
    }

    /** status the server uses when a request needs a logged-in user and has no valid oauth_token */
    static ApiError needLogin() {
        return new ApiError(-2, "请先登录");
    }
}
