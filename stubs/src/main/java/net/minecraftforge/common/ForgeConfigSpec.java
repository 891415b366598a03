// Stand-in: Forge's ForgeConfigSpec; absent or mistyped values take their default, numbers are clamped
// into range and refused list entries dropped (the default when none is left).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void acceptConfig(UnmodifiableConfig data) { values.forEach(v -> v.load(data.get(v.path))); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are discarded here; Forge writes them into the config file.
         */
        public Builder comment(String... comment) { return this; }

        private <V extends ConfigValue<?>> V add(String path, V v) {
            v.path = path;
            values.add(v);
            return v;
        }
        public BooleanValue define(String p, boolean d) { return add(p, new BooleanValue(d)); }
        public <T> ConfigValue<T> define(String p, T d) { return add(p, new ConfigValue<>(d, o -> d.getClass().isInstance(o) ? o : null)); }
        public IntValue defineInRange(String p, int d, int min, int max) { return add(p, new IntValue(d, min, max)); }
        public <T> ConfigValue<List<? extends T>> defineList(String p, List<? extends T> d, Predicate<Object> ok) {
            return add(p, new ConfigValue<>(d, o -> o instanceof List<?> l && (l.isEmpty() || l.stream().anyMatch(ok)) ? l.stream().filter(ok).toList() : null));
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        private final T def;
        private final UnaryOperator<Object> correct;
        private T value;

        ConfigValue(T def, UnaryOperator<Object> correct) { this.def = value = def; this.correct = correct; }
        @SuppressWarnings("unchecked")
        void load(Object o) { value = (T) Optional.ofNullable(o).map(correct).orElse(def); }
        /**
         * Before acceptConfig this returns the default; Forge throws IllegalStateException while
         * the config is not yet loaded.
         */
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean d) { super(d, o -> o instanceof Boolean ? o : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int d, int min, int max) { super(d, o -> o instanceof Integer i ? Math.max(min, Math.min(max, i)) : null); }
    }
}
