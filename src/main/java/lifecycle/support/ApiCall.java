package lifecycle.support;

/**
 * A call made through a connected API, tagged with its kind; the library's own base is internal.
 */
public abstract class ApiCall {
    /**
     * Set once at construction; it tells calls of different kinds apart.
     */
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }
}
