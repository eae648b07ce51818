/*
 * Declares an empty type with no fields or methods.
 */
package com.fenvelia.tuwen.data;

public class CashRecordBean {
}
