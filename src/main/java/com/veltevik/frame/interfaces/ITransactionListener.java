/*
 * A single callback with no arguments and no result.
 */
package com.veltevik.frame.interfaces;

public interface ITransactionListener {

    void doTransaction();

}
