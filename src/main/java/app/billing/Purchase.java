package app.billing;

/** An owned product, by its sku. */
public final class Purchase {
    public final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }
}
