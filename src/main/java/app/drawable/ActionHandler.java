/*
 * Abstract base whose subclasses define one no-argument action in execute.
 */
package app.drawable;

public abstract class ActionHandler {
    public abstract void execute();
}
