package la.shanggou.live.widget;

/**
 * Receives a value as it becomes known.
 */
public interface ValueListener<T> {
    void onValue(T value);
}
