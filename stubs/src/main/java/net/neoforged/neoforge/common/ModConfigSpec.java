// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;

public class ModConfigSpec {
  private final List<ConfigValue<?>> values;
  private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
  public void correct(CommentedConfig config) { for (ConfigValue<?> v : values) v.correct(config); }

  public static class Builder {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private String comment = "";
    public Builder comment(String comment) { this.comment = comment; return this; }
    public <V extends Comparable<? super V>> ConfigValue<V> defineInRange(String path, V defaultValue, V min, V max) {
      ConfigValue<V> v = new ConfigValue<>(path, comment, defaultValue, min, max);
      values.add(v);
      comment = "";
      return v;
    }
    public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
  }

  public static class ConfigValue<T extends Comparable<? super T>> {
    private final String path, comment;
    private final T defaultValue, min, max;
    private T value;
    ConfigValue(String path, String comment, T defaultValue, T min, T max) { this.path = path; this.comment = comment; this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public T get() {
      if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
      return value;
    }
    @SuppressWarnings("unchecked")
    void correct(CommentedConfig config) {
      Object raw = config.get(path);
      T v = null;
      if (raw instanceof Number n && defaultValue instanceof Long) v = (T) (Long) n.longValue();
      else if (defaultValue.getClass().isInstance(raw)) v = (T) raw;
      if (v == null || v.compareTo(min) < 0 || v.compareTo(max) > 0) v = defaultValue;
      value = v;
      config.set(path, v);
      // Writes only the builder's comment, while the game's spec also adds the allowed range to
      // the comment.
      config.setComment(path, " " + comment);
    }
  }
}
