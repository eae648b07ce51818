/*
 * Declares an empty class with no members or behavior.
 */
package com.fenvelia.tuwen.utils

class WindowTopUtils
