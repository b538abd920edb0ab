// Stand-in for the ad SDK's client registry: instance.clientFactory is the ad client factory.
package unnamed;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
