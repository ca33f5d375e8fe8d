/*
 * Bundles a payment, a balance, an invoice id and an integer type into one object, set once by the
 * constructor and read through getters. The invoice id is a boxed Long, so callers may pass null
 * for it.
 */
package com.pridevia.pridevia.api.events;

import com.pridevia.pridevia.api.services.PurchaseEgiftData;
import com.pridevia.pridevia.api.services.PurchaseEgiftPostProcessorData;

public class EgiftPayment2ProcessEvent {
    PurchaseEgiftData.Payment payment;
    PurchaseEgiftPostProcessorData.Balance balance;
    Long invoiceId;
    int type;

    /**
     * TYPE_PREPAYMENT (0) and TYPE_POSTPAYMENT (1) are the type values this class defines, though
     * the constructor accepts any int.
     */
    public static int TYPE_PREPAYMENT = 0;
    public static int TYPE_POSTPAYMENT = 1;

    public EgiftPayment2ProcessEvent(PurchaseEgiftData.Payment payment, PurchaseEgiftPostProcessorData.Balance balance, Long invoiceId, int type) {
        this.payment = payment;
        this.balance = balance;
        this.invoiceId = invoiceId;
        this.type = type;
    }

    public PurchaseEgiftData.Payment getPayment() {
        return payment;
    }

    public PurchaseEgiftPostProcessorData.Balance getBalance() {
        return balance;
    }

    public int getType() {
        return type;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }
}
