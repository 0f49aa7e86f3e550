/*
 * Pairs a Request with a response class in public mutable fields. The no-argument constructor
 * leaves both fields null.
 */
package com.valrabex.lib.result;

import com.rentalor.http.request.Request;

public class RequestSpec {
    public Request request;
    public Class<?> responseClass;

    public RequestSpec() {
    }

    public RequestSpec(Request request, Class<?> responseClass) {
        this.request = request;
        this.responseClass = responseClass;
    }
}
