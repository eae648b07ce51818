/*
 * Empty class with no members, so instances carry no data.
 */
package com.live.appbase.common

class AdPlot
