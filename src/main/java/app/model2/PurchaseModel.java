/*
 * Value holder for a purchase offer's period, price, id and title, compared and hashed on all
 * four; the constructor throws if any is null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseModel {
    public String period;
    public String price;
    public String purchaseId;
    public String title;

    public PurchaseModel(String period, String price, String purchaseId, String title) {
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(price, "Price");
        Intrinsics.checkNotNullParameter(purchaseId, "PurchaseId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.period = period;
        this.price = price;
        this.purchaseId = purchaseId;
        this.title = title;
    }

    /**
     * Each field is compared with Intrinsics.areEqual, which treats two nulls as equal, so this
     * still works after fields are reassigned to null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseModel) {
                PurchaseModel purchaseModel = (PurchaseModel) other;
                if (Intrinsics.areEqual(this.period, purchaseModel.period) && Intrinsics.areEqual(this.price, purchaseModel.price) && Intrinsics.areEqual(this.purchaseId, purchaseModel.purchaseId) && Intrinsics.areEqual(this.title, purchaseModel.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same 31-multiplier fold as the other models: ((period * 31 + price) * 31 + purchaseId) * 31
     * + title, nulls as 0; if only title is non-null, the hash is just title's hash.
     */
    public int hashCode() {
        String period = this.period;
        int titleHash = 0;
        int withPeriod = (period != null ? period.hashCode() : 0) * 31;
        String price = this.price;
        int withPrice = (withPeriod + (price != null ? price.hashCode() : 0)) * 31;
        String purchaseId = this.purchaseId;
        int withPurchaseId = (withPrice + (purchaseId != null ? purchaseId.hashCode() : 0)) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return withPurchaseId + titleHash;
    }

    public String toString() {
        // The prefix text does not match the class name; anything reading this output must take it
        // as written.
        StringBuilder builder = new StringBuilder("packagesModel(period=");
        builder.append(this.period);
        builder.append(", Price=");
        builder.append(this.price);
        builder.append(", PurchaseId=");
        builder.append(this.purchaseId);
        builder.append(", title=");
        return builder.append(this.title).append(")").toString();
    }
}
