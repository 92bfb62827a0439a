// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

/** Marker for the second-confirmation way of handling an unchecked agreement box. */
public interface SecondAuthDialogListener {
}
