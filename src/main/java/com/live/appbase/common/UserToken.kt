/*
 * Token and user id, both null until set; deviceIdLogin's payload.
 */
package com.live.appbase.common

class UserToken {
    var token: String? = null
    var userId: String? = null
}
