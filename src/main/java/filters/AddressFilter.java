// Stand-in for the model-driven address filter: load() only marks it loaded.
package filters;

public final class AddressFilter {
    public static final AddressFilter INSTANCE = new AddressFilter();
    public static boolean enabled;
    public static boolean loaded;

    public final void load() {
        loaded = true;
    }
}
