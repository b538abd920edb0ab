// Stand-in for the ad SDK's ad client factory.
package unnamed;

public class AdClientFactory {
}
