/*
 * Wraps one Releasable resource in a final field.
 */
package source;

public final class ResourceHolder {
    public final holders.Releasable resource;

    public ResourceHolder(holders.Releasable resource) {
        this.resource = resource;
    }
}
