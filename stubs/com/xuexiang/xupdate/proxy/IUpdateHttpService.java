/*
 * Stand-in for the XUpdate library (com.xuexiang.xupdate), which is not served.
 * The stand-in never fetches anything, so the service has no methods to implement.
 */
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
