// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import java.util.function.*;
import net.neoforged.neoforge.common.util.*;

public class AttachmentType<T> {
  final Supplier<T> defaultValue;
  final boolean serializable;
  private AttachmentType(Supplier<T> defaultValue, boolean serializable) { this.defaultValue = defaultValue; this.serializable = serializable; }
  public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) { return new Builder<>(defaultValue, true); }
  public static class Builder<T> {
    private final Supplier<T> defaultValue;
    private final boolean serializable;
    private Builder(Supplier<T> defaultValue, boolean serializable) { this.defaultValue = defaultValue; this.serializable = serializable; }
    public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, serializable); }
  }
}
