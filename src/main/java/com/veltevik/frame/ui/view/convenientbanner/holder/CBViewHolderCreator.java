/*
 * Factory with one method, createHolder, returning a value of its type parameter.
 */
package com.veltevik.frame.ui.view.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
