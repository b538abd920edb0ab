// Stand-in for the ad SDK's app-wide helper (only MyApplication's field type).
package unnamed;

public class AdsHelper {
}
