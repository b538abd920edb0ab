// SDK stand-in: DI set factory.
package unnamed;

import java.util.Set;
import java.util.stream.Collectors;

public class MultiboundSetBase<T> {
    public final Set<Provider<T>> contents;
    public MultiboundSetBase(Set<Provider<T>> c) { contents = c; }

    /** The set of the providers' values. */
    public Set<T> get() { return contents.stream().map(Provider::get).collect(Collectors.toSet()); }
}
