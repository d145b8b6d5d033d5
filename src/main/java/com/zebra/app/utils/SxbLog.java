/*
 * Declares an empty class with no fields or methods.
 */
package com.zebra.app.utils;

public class SxbLog {
}
