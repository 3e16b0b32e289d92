/*
 * Declares an empty class with no fields or methods beyond the implicit default constructor.
 */
package com.veltevik.logic.customer.model;

public class ConsummerDetailListBean {
}
