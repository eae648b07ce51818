/*
 * Groups event types; AppTimeReportEvent carries one mutable integer type.
 */
package com.live.appbase.event

class CommonEvent {

    data class AppTimeReportEvent(var type: Int)
}
