/*
 * A single-method callback that takes one int id; implementations give the id its meaning.
 */
package widget;

public interface PopupCallback {
    void onStateChanged(int id);
}
