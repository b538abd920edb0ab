package unnamed;

/** Type of a player field that nothing uses. */
public class PlayerHolder {
}
