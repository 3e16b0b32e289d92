/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.veltevik.bean.user;

public class ReservePeriodList {
}
