/*
 * Single-method callback that runs when a link is tapped, as LinkSpan does.
 */
package e3;

public interface Action {
    void open();
}
