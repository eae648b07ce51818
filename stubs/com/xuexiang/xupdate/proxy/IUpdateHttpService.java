/*
 * Stand-in for the XUpdate library (com.xuexiang.xupdate), which is not served.
 * The stand-in downloads by itself, so the service has no methods to implement.
 */
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
