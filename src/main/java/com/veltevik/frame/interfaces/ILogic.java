/*
 * Callbacks for delivering typed results, registering objects, and cancelling by tag or all.
 */
package com.veltevik.frame.interfaces;

public interface ILogic {

    void onResult(int type,Object object);
    void register(Object object);
    void unregister(Object object);
    void unregisterAll();
    void cancel(Object tag);
    void cancelAll();
}
