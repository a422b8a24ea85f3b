// Forge stand-in: a value absent from the loaded file or out of range is its default.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public class ForgeConfigSpec {

    final Map<String, ConfigValue<?>> values = new HashMap<>();

    public void load(Map<String, String> file) {
        values.forEach((name, value) -> value.load(file.get(name)));
    }

    public static class ConfigValue<T extends Comparable<T>> {

        T value, defaultValue, min, max;

        public T get() { return value; }

        void load(String text) {
            value = text == null ? defaultValue : (T) (min instanceof Boolean ? Boolean.valueOf(text)
                : min instanceof Integer ? (Object) Integer.valueOf(text) : Double.valueOf(text));
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) value = defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class IntValue extends ConfigValue<Integer> {}

    public static class Builder extends ForgeConfigSpec {

        public Builder comment(String... lines) { return this; }
        /**
         * Sections are not tracked here, so each key is the bare name; Forge nests values under
         * pushed section names.
         */
        public void push(String section) {}
        public void pop() {}
        /**
         * Returns this same object; Forge's builder creates a new spec.
         */
        public ForgeConfigSpec build() { return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(name, new BooleanValue(), defaultValue, false, true);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(name, new DoubleValue(), defaultValue, min, max);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new IntValue(), defaultValue, min, max);
        }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(String name, V value, T defaultValue, T min, T max) {
            value.value = value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            values.put(name, value);
            return value;
        }
    }
}
