/*
 * Exercises ReadOnlyCollection through Slice, a window [start, end) over a shared array that can
 * either hide or expose that array through getBackingArray. The tests cover toArray in both forms,
 * the spliterator's characteristics, refusal of every mutator and the shared empty arrays. Most
 * cases run for both constructor variants and, where it matters, both with and without a backing
 * array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;

import org.junit.Test;

public class ReadOnlyCollectionTest {
    /** A caller's collection over items[start, end); exposes the array only when asked to. */
    static final class Slice extends ReadOnlyCollection {
        final Object[] items;
        final int start;
        final int end;
        /**
         * When false, getBackingArray returns null, so ReadOnlyCollection has to copy through the
         * iterator; the toArray tests cover both paths.
         */
        final boolean backed;

        Slice(int variant, boolean backed, Object[] items, int start, int end) {
            // The variant, 0 or 1, decides which shared empty array toArray returns when the slice
            // is empty.
            super(variant);
            this.items = items;
            this.start = start;
            this.end = end;
            this.backed = backed;
        }

        @Override
        public int size() {
            // Window [1, 4) gives 3; [2, 2) gives 0, the empty case.
            return end - start;
        }

        @Override
        public Iterator iterator() {
            return elementIterator();
        }

        @Override
        public ReadOnlyIterator elementIterator() {
            return new ReadOnlyIterator() {
                // Starts at start rather than 0, so the window [1, 4) over ITEMS yields a, b, c.
                int i = start;

                @Override
                public boolean hasNext() {
                    return i < end;
                }

                @Override
                public Object next() {
                    return items[i++];
                }
            };
        }

        @Override
        public Object[] getBackingArray() {
            // Hands out the whole array, not the window; getStart and getEnd tell the caller which
            // part counts.
            return backed ? items : null;
        }

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public int getEnd() {
            return end;
        }
    }

    /**
     * x and y lie outside every window used here, so a copy that ignored start or end would show
     * them.
     */
    private static final String[] ITEMS = {"x", "a", "b", "c", "y"};

    @Test
    public void callerCollectionIsReadOnlyAndCopiesOut() {
        Slice slice = new Slice(0, false, ITEMS, 1, 4);

        assertArrayEquals(new Object[] {"a", "b", "c"}, slice.toArray());
        int wanted = Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE;
        // Masked so that extra characteristics reported by the spliterator don't fail the check;
        // only these three must be set.
        assertEquals(wanted, slice.spliterator().characteristics() & wanted);
        assertThrows(UnsupportedOperationException.class, () -> slice.add("d"));
    }

    @Test
    public void everyMutatorRefusesInBothVariants() {
        for (int variant = 0; variant < 2; variant++) {
            Slice slice = new Slice(variant, true, ITEMS, 1, 4);
            List other = Arrays.asList("a");
            assertThrows(UnsupportedOperationException.class, () -> slice.add("d"));
            assertThrows(UnsupportedOperationException.class, () -> slice.addAll(other));
            assertThrows(UnsupportedOperationException.class, () -> slice.clear());
            assertThrows(UnsupportedOperationException.class, () -> slice.remove("a"));
            assertThrows(UnsupportedOperationException.class, () -> slice.removeAll(other));
            assertThrows(UnsupportedOperationException.class, () -> slice.retainAll(other));
            // Every mutator was refused and the contents are unchanged.
            assertArrayEquals(new Object[] {"a", "b", "c"}, slice.toArray());
        }
    }

    @Test
    public void emptyCollectionGivesTheSharedEmptyArray() {
        // start == end gives size 0, and assertSame shows each variant returns one shared array
        // instead of allocating.
        assertSame(ReadOnlyCollection.EMPTY_ARRAY, new Slice(0, false, ITEMS, 2, 2).toArray());
        assertSame(ReadOnlyCollection.EMPTY_ARRAY_COPY, new Slice(1, false, ITEMS, 2, 2).toArray());
    }

    @Test
    public void shortArrayGetsANewArrayOfTheCallersType() {
        for (int variant = 0; variant < 2; variant++) {
            // A String[1] can't hold 3 items, so a new array of the caller's component type,
            // String[], is made.
            Object[] fromBacking = new Slice(variant, true, ITEMS, 1, 4).toArray(new String[1]);
            assertEquals(String[].class, fromBacking.getClass());
            assertArrayEquals(new String[] {"a", "b", "c"}, fromBacking);

            String[] given = {"old"};
            // The given array is too short, so it is not returned and its "old" entry is absent
            // from the result.
            Object[] fromIterator = new Slice(variant, false, ITEMS, 1, 4).toArray(given);
            assertEquals(String[].class, fromIterator.getClass());
            assertArrayEquals(new String[] {"a", "b", "c"}, fromIterator);
        }
    }

    @Test
    public void longerArrayIsFilledAndMarkedWithNullAtSize() {
        for (int variant = 0; variant < 2; variant++) {
            String[] given = {"1", "2", "3", "4", "5"};
            // Length 5 holds size 3: the array is filled in place, index 3 is set to null to mark
            // the end, and index 4 keeps "5".
            Object[] result = new Slice(variant, false, ITEMS, 1, 4).toArray(given);
            assertSame(given, result);
            assertArrayEquals(new String[] {"a", "b", "c", null, "5"}, result);
        }
    }
}
