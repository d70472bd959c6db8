/*
 * A callback that takes nothing and returns nothing, which a Java lambda can implement.
 */
package callback;

public interface Action {
    void run();
}
