/*
 * Empty type used as the detail payload of BidShotResponse.
 */
package com.zebra.app.module.sale.model;

public class BidShotModel {
}
