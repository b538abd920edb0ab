// Stand-in for the ad SDK's mediation adapter creator.
package unnamed;

public class AdapterCreator {
}
