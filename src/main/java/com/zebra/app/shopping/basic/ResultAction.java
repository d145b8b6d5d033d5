/*
 * Callback that takes no input and returns a computed result.
 */
package com.zebra.app.shopping.basic;

public interface ResultAction<TResult> {
    TResult execute();
}
