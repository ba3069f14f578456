/*
 * Defines a single-method callback that takes one Object and returns one.
 */
package unnamed;

/**
 * One-argument callback, so a holder of values can be handed on and invoked later.
 */
public interface Action {
    Object invoke(Object obj);
}
