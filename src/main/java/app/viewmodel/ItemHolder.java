package app.viewmodel;

/**
 * Has no fields or methods beyond the default constructor.
 */
public final class ItemHolder {

    public ItemHolder() {
    }

}
