// Stand-in for B4A's BillingClientWrapper: a plain stand-in for Google Play billing that answers unpaid (outside code, written from this app's callers).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.ProductDetails;

/**
 * Connecting succeeds and a product query answers the products asked for, but a purchase flow
 * answers ITEM_UNAVAILABLE: nothing can be bought. Only a test may call setPaidForTest(true); then
 * the flow answers OK and raises eventName_purchasesupdated(result, List of one PurchaseWrapper).
 * Events are posted through BA.handler, so a Wait For on the returned sender is registered first.
 */
public class BillingClientWrapper {
    public static final int OK = 0, ITEM_UNAVAILABLE = 4;
    private static boolean paid;
    private BA ba;
    private String eventName = "billing";

    /** For tests only: makes later purchase flows succeed (true) or fail as unpaid (false). */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises eventName_connected(result) on ba; returns the event's sender. */
    public Object ConnectIfNeeded(BA ba) {
        return post(ba, "_connected", new BillingResultWrapper(OK));
    }

    /** Raises eventName_skuquerycompleted(result, List of ProductDetails) on ba; returns the sender. */
    public Object QuerySkuDetails(BA ba, String type, List productIds) {
        List found = new List();
        found.Initialize();
        for (int i = 0; i < productIds.getSize(); i++)
            found.Add(new ProductDetails(String.valueOf(productIds.Get(i)), type));
        return post(ba, "_skuquerycompleted", new BillingResultWrapper(OK), found);
    }

    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper product) {
        if (!paid)
            return new BillingResultWrapper(ITEM_UNAVAILABLE);
        List purchases = new List();
        purchases.Initialize();
        purchases.Add(new PurchaseWrapper(product.getObject().getProductId()));
        post(this.ba != null ? this.ba : ba, "_purchasesupdated", new BillingResultWrapper(OK), purchases);
        return new BillingResultWrapper(OK);
    }

    private Object post(final BA target, String suffix, final Object... args) {
        final Object sender = new Object();
        final String event = eventName + suffix;
        BA.handler.post(() -> target.raiseEvent(sender, event, args));
        return sender;
    }

    /** The answer of a billing call. */
    public static class BillingResultWrapper {
        private final int code;

        public BillingResultWrapper(int code) {
            this.code = code;
        }

        public boolean getIsSuccess() {
            return code == OK;
        }

        public int getResponseCode() {
            return code;
        }
    }

    /** A product, as the purchase flow takes it. */
    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }

    /** A completed purchase of one product. */
    public static class PurchaseWrapper {
        private final String productId;

        public PurchaseWrapper(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }
}
