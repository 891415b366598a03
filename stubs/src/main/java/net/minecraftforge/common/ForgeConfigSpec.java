// Stand-in: Forge's ForgeConfigSpec; absent or invalid values take their default.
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

        public Builder comment(String... comment) { return this; }

        private <V extends ConfigValue<?>> V add(String path, V v) {
            v.path = path;
            values.add(v);
            return v;
        }
        public BooleanValue define(String p, boolean d) { return add(p, new BooleanValue(d)); }
        public <T> ConfigValue<T> define(String p, T d) { return add(p, new ConfigValue<>(d, d.getClass()::isInstance)); }
        public IntValue defineInRange(String p, int d, int min, int max) { return add(p, new IntValue(d, min, max)); }
        public <T> ConfigValue<List<? extends T>> defineList(String p, List<? extends T> d, Predicate<Object> ok) {
            return add(p, new ConfigValue<>(d, o -> o instanceof List<?> l && l.stream().allMatch(ok)));
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        private final T def;
        private final Predicate<Object> ok;
        private T value;

        ConfigValue(T def, Predicate<Object> ok) { this.def = value = def; this.ok = ok; }
        @SuppressWarnings("unchecked")
        void load(Object o) { value = o != null && ok.test(o) ? (T) o : def; }
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean d) { super(d, Boolean.class::isInstance); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int d, int min, int max) { super(d, o -> o instanceof Integer i && i >= min && i <= max); }
    }
}
