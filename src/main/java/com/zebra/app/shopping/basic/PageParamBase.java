/*
 * Serializable base for page parameters passed as intent extras.
 */
package com.zebra.app.shopping.basic;

import java.io.Serializable;

public class PageParamBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
