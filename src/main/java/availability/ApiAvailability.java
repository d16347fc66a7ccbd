/*
 * The shared singleton of the availability check; it adds nothing to its base.
 */
package availability;

public final class ApiAvailability extends ApiAvailabilityBase {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
