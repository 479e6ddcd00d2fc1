/*
 * Exposes Kotlin's set helpers as static methods. Each method forwards to SetsKt__SetsKt,
 * SetsKt__SetsJVMKt or SetsKt___SetsKt. The class also inherits from SetsKt___SetsKt, and minus
 * still names that class explicitly.
 */
package kotlin.collections;

import java.util.Set;

public final class SetsKt extends SetsKt___SetsKt {
    public static <T> Set<T> emptySet() {
        return SetsKt__SetsKt.emptySet();
    }

    /**
     * Finishes a builder from createSetBuilder, so createSetBuilder must run first to supply the
     * set passed in here.
     */
    public static <E> Set<E> build(Set<E> builder) {
        return SetsKt__SetsJVMKt.build(builder);
    }

    public static <E> Set<E> createSetBuilder() {
        return SetsKt__SetsJVMKt.createSetBuilder();
    }

    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        return SetsKt___SetsKt.minus(set, element);
    }

    public static <T> Set<T> setOf(T element) {
        return SetsKt__SetsJVMKt.setOf(element);
    }

    /**
     * Takes a varargs array, so a call with no arguments passes an empty array.
     */
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt__SetsKt.setOf(elements);
    }
}
