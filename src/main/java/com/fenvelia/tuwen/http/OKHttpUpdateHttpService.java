package com.fenvelia.tuwen.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The update checker's HTTP service. The update entity is built by the app itself, so XUpdate
 * asks this service for nothing.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
}
