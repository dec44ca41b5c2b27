// Stand-in for the Play Billing 1.x Purchase (only used as a type; nothing is ever bought).
package com.android.billingclient.api;

public class Purchase {
}
