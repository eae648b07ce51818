/*
 * Stand-in for the FloatWindow library (com.yhao.floatwindow), which is not served.
 */
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}
