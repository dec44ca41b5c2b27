// Stand-in for the Play Billing 1.x BillingFlowParams (the app names no product).
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
