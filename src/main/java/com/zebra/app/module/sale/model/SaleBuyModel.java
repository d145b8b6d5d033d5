/*
 * Empty class with no fields, accessors or behaviour of its own.
 */
package com.zebra.app.module.sale.model;

public class SaleBuyModel {
}
