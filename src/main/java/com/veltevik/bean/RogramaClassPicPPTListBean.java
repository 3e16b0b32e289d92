/*
 * Declares a Serializable type with no fields or methods.
 */
package com.veltevik.bean;

import java.io.Serializable;

public class RogramaClassPicPPTListBean implements Serializable {
}
