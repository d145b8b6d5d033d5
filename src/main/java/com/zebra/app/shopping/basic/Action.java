/*
 * Callback that performs a side effect on one item and returns nothing.
 */
package com.zebra.app.shopping.basic;

public interface Action<T> {
    void execute(T item);
}
