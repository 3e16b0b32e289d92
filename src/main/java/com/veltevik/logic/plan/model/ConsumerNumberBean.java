/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.veltevik.logic.plan.model;

public class ConsumerNumberBean {
}
