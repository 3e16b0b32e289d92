/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.veltevik.bean.user;

public class MakeListBean {
}
