/*
 * Supplies a current drawable state array; TextStateHolder keeps one weakly.
 */
package app.ui.chip;

public interface DrawableStateProvider {
    int[] getState();
}
