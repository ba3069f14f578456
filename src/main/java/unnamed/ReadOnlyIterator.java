package unnamed;

import java.util.Iterator;

/**
 * Iterator that a ReadOnlyCollection subclass supplies with hasNext and next; remove keeps
 * Iterator's default, which throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {
}
