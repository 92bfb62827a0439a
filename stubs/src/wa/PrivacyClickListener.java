// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

/** Marker for taps on the privacy text; the auth page opens no clause page. */
public interface PrivacyClickListener {
}
