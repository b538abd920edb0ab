// SDK stand-in.
package unnamed;

public interface ErrorMapper {
    Object apply(Object object);
}
