/*
 * Int array helpers: checkedCast narrows a long with an overflow check, toIntArray unboxes a
 * collection of numbers, and IntArrayView exposes a slice of an int array as a List of Integer. A
 * view keeps a reference to its array, so set writes through to it and changes to the array show
 * in the view. Every view method works on the window from start (inclusive) to end (exclusive).
 */
package f6;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;


public final class IntArrays {
    public static int checkedCast(long value) {
        int result = (int) value;
        // Narrowing and then widening gives back the same long only when the value fits;
        // 2147483648L narrows to -2147483648, so the check fails and it throws.
        if (((long) result) != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        // A view is copied straight from its window, with no unboxing.
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) collection;
            int end = intArrayView.end;
            int start = intArrayView.start;
            return Arrays.copyOfRange(intArrayView.array, start, end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            // A null element throws NullPointerException.
            Objects.requireNonNull(obj);
            // intValue follows Number's narrowing, so a Double 2.9 gives 2 and a Long beyond the
            // int range wraps.
            result[i] = ((Number) obj).intValue();
        }
        return result;
    }

    /**
     * Fixed-size list over array[start, end); indices passed to its methods are relative to start.
     */
    public static class IntArrayView extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int end;
        public final int start;

        public IntArrayView(int[] array) {
            this(array, 0, array.length);
        }

        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        /**
         * Only Integer arguments can match, so a Long 5 is never found even when 5 is stored.
         */
        public boolean contains(Object obj) {
            if (obj instanceof Integer) {
                int target = ((Integer) obj).intValue();
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == target) {
                        return true;
                    }
                }
            }
            return false;
        }

        public Object get(int index) {
            Preconditions.checkElementIndex(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        public int indexOf(Object obj) {
            if (obj instanceof Integer) {
                int target = ((Integer) obj).intValue();
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == target) {
                        // Converted back to a list index; with start 2, a match at array[5]
                        // returns 3.
                        return i - this.start;
                    }
                }
                return -1;
            }
            return -1;
        }

        public boolean isEmpty() {
            return false;
        }

        public int lastIndexOf(Object obj) {
            if (obj instanceof Integer) {
                int[] iArr = this.array;
                int intValue = ((Integer) obj).intValue();
                int first = this.start;
                for (int i = this.end - 1; i >= first; i--) {
                    if (iArr[i] == intValue) {
                        return i - this.start;
                    }
                }
                return -1;
            }
            return -1;
        }

        public Object set(int index, Object obj) {
            Integer value = (Integer) obj;
            // The cast comes first, then the index check, then the null check. So a non-Integer
            // throws ClassCastException, a bad index throws IndexOutOfBoundsException and a null
            // throws NullPointerException, and in each case the array is left unchanged.
            Preconditions.checkElementIndex(index, size());
            int[] iArr = this.array;
            int position = this.start + index;
            int previous = iArr[position];
            Objects.requireNonNull(value);
            iArr[position] = value.intValue();
            return Integer.valueOf(previous);
        }

        public int size() {
            return this.end - this.start;
        }

        public List<Integer> subList(int fromIndex, int toIndex) {
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
            // Equal bounds return an empty list rather than a zero-length view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] iArr = this.array;
            int offset = this.start;
            // Example: for a view with start 2, subList(1, 3) covers array[3, 5).
            return new IntArrayView(iArr, fromIndex + offset, offset + toIndex);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Two views compare element by element across their own windows; any other list falls
            // back to AbstractList's element-wise comparison.
            if (obj instanceof IntArrayView) {
                IntArrayView intArrayView = (IntArrayView) obj;
                int size = size();
                if (intArrayView.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }

        public int hashCode() {
            int hash = 1;
            for (int i = this.start; i < this.end; i++) {
                // Same formula as List.hashCode, since an Integer hashes to its own value, so a
                // view hashes like an equal ArrayList.
                hash = (hash * 31) + this.array[i];
            }
            return hash;
        }

        public String toString() {
            // Initial capacity allows about five characters per element.
            StringBuilder sb = new StringBuilder(size() * 5);
            sb.append('[');
            sb.append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; i++) {
                sb.append(", ");
                sb.append(this.array[i]);
            }
            sb.append(']');
            return sb.toString();
        }
    }
}
