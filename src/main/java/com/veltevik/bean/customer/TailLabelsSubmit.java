/*
 * Declares an empty class with no fields or methods.
 */
package com.veltevik.bean.customer;

public class TailLabelsSubmit {
}
