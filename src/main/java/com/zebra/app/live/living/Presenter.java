/*
 * Base type that makes subclasses implement the onDestory teardown hook.
 */
package com.zebra.app.live.living;

public abstract  class   Presenter {
    public abstract  void    onDestory();
}
