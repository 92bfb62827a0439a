package backend;

/** Thrown by an endpoint to answer with the error envelope {code, msg, data:null}. */
public class Refusal extends RuntimeException {
    public final int code;

    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A bad or missing parameter. */
    public static Refusal bad(String msg) {
        return new Refusal(Backend.BAD_REQUEST, msg);
    }

    /** The thing asked for does not exist (or no longer does). */
    public static Refusal notFound(String msg) {
        return new Refusal(Backend.NOT_FOUND, msg);
    }
}
