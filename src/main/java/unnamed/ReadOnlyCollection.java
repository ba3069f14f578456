/*
 * Base for unmodifiable collections whose subclasses supply size and elementIterator, with the
 * mutating methods declared here all throwing UnsupportedOperationException. toArray either reuses
 * the caller's array or allocates one of the same component type, then fills it through
 * copyElements, which walks elementIterator. A subclass whose getBackingArray returns non-null,
 * with getStart and getEnd bounding the live slice, lets toArray copy that slice directly whenever
 * a new array is needed.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_ARRAY_COPY = new Object[0];
    public final int variant;

    public ReadOnlyCollection(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes elements from index 0 in iterator order and returns how many were written; the array
     * must hold at least that many, or ArrayIndexOutOfBoundsException is thrown.
     */
    public int copyElements(Object[] objArr) {
        Iterator it = elementIterator();
        int i = 0;
        while (it.hasNext()) {
            objArr[i] = it.next();
            i++;
        }
        return i;
    }

    /**
     * getStart and getEnd throw unless overridden; toArray calls them only when getBackingArray
     * returns non-null, so a subclass overriding that must override both, start inclusive and end
     * exclusive.
     */
    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    public int getStart() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        return this.variant == 0
                ? Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE)
                : Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.variant) {
            case 0: {
                objArr.getClass();
                int size = size();
                int length = objArr.length;
                // Too small: e.g. size 3 and a String[1] with no backing array becomes String[0],
                // then a new String[3] of nulls that copyElements fills; shrinking to zero first
                // keeps the caller's elements out of the new array.
                if (length < size) {
                    Object[] backing = getBackingArray();
                    if (backing != null) {
                        // Copies backing[start, end) into a new array of the caller's runtime
                        // type; the caller's array is not written in this case.
                        return Arrays.copyOfRange(backing, getStart(), getEnd(), objArr.getClass());
                    }
                    if (length != 0) {
                        objArr = Arrays.copyOf(objArr, 0);
                    }
                    objArr = Arrays.copyOf(objArr, size);
                } else if (length > size) {
                    objArr[size] = null;
                }
                copyElements(objArr);
                return objArr;
            }
            default: {
                objArr.getClass();
                int size = size();
                int length = objArr.length;
                if (length < size) {
                    Object[] backing = getBackingArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, getStart(), getEnd(), objArr.getClass());
                    }
                    if (length != 0) {
                        objArr = Arrays.copyOf(objArr, 0);
                    }
                    objArr = Arrays.copyOf(objArr, size);
                } else if (length > size) {
                    objArr[size] = null;
                }
                copyElements(objArr);
                return objArr;
            }
        }
    }

    @Override
    public final Object[] toArray() {
        // Both arguments are zero-length Object arrays, so a non-empty collection gets a fresh
        // Object[size]; an empty one gets the shared static array itself back, since length 0
        // equals size 0 and neither branch copies.
        return this.variant != 0 ? toArray(EMPTY_ARRAY_COPY) : toArray(EMPTY_ARRAY);
    }

    public abstract ReadOnlyIterator elementIterator();
}
