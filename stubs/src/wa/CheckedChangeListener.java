// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

public interface CheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
