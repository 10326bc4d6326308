// Stand-in for Google Play billing's ProductDetails (outside code, written from this app's callers).
package com.android.billingclient.api;

/** A product offered for sale, as the billing stand-in's product query answers it. */
public class ProductDetails {
    private final String productId, productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ", " + productType + ")";
    }
}
