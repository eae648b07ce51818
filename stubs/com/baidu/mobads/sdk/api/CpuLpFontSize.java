/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
