/*
 * Empty type used as the detail payload of ApplyDepositResponse.
 */
package com.zebra.app.module.sale.model;

public class ApplyDepositModel {
}
