/*
 * Specializes MultiboundSetBase to Reference providers, passing the given set straight to it.
 */
package unnamed;

import java.util.Set;

public final class MultiboundSetFactory
        extends MultiboundSetBase<Reference> {

    public MultiboundSetFactory(Set<Provider<Reference>> contents) {
        super(contents);
    }

}
