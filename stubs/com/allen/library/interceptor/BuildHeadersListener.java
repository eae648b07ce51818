/*
 * Stand-in for the RxHttpUtils library (com.allen.library), which is not served.
 * Gives the headers added to every request; asked again for each request.
 */
package com.allen.library.interceptor;

import java.util.Map;

public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
