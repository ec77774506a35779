package lifecycle.support;

/** The connection of one API that calls run against; the library keeps its own type internal. */
public interface ApiConnection {
}
