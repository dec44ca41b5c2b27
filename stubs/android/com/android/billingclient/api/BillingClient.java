// Stand-in for the Play Billing 1.x BillingClient: nothing is paid for. Setup finishes with
// BILLING_UNAVAILABLE (only a test may set another answer) and no purchase flow buys anything.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
    public interface BillingResponse {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    private static int setupResponse = BillingResponse.BILLING_UNAVAILABLE;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // For tests only.
    public static void setSetupResponse(int responseCode) {
        setupResponse = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup is answered at once, before startConnection returns; the library answers only
        // after its connection to the Play service is made.
        stateListener.onBillingSetupFinished(setupResponse);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
