package com.pridevia.pridevia.api.services;

/**
 * Answer of purchase_pridevia_cash and update_auto_reload: status and msg only.
 */
public class PrideviaCashPurchaseResponse extends ResponseData {
}
