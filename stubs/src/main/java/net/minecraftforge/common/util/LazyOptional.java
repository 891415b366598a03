// Stand-in: Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.*;

/**
 * This stub has no invalidate or listeners, so an instance built from a supplier stays present for
 * good; Forge's goes empty once invalidated.
 */
public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null; }
    private T get() { return value == null ? value = supplier.get() : value; }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> f) { return isPresent() ? of(() -> f.apply(get())) : empty(); }
    public T orElse(T other) { return isPresent() ? get() : other; }
    public void ifPresent(Consumer<? super T> c) { if (isPresent()) c.accept(get()); }
}
