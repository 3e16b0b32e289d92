/*
 * Declares an empty public class with no fields or methods.
 */
package com.veltevik.alibabaoss;

public class OssUtils  {
}
