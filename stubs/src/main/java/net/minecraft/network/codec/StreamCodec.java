// Stand-in for the game's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
  V decode(B buf);
  void encode(B buf, V value);
  static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> factory) {
    return new StreamCodec<>() {
      public C decode(B buf) { return factory.apply(codec.decode(buf)); }
      public void encode(B buf, C value) { codec.encode(buf, getter.apply(value)); }
    };
  }
}
