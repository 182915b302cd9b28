// Stand-in for the game's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

public class ByteBufCodecs {
  public static final StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
    public Boolean decode(ByteBuf buf) { return buf.readBoolean(); }
    public void encode(ByteBuf buf, Boolean v) { buf.writeBoolean(v); }
  };
  public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
    public Integer decode(ByteBuf buf) {
      int value = 0, shift = 0; byte b;
      do { b = buf.readByte(); value |= (b & 0x7F) << shift; shift += 7; if (shift > 35) throw new IllegalArgumentException("VarInt too big"); } while ((b & 0x80) != 0);
      return value;
    }
    public void encode(ByteBuf buf, Integer v) {
      int value = v;
      while ((value & ~0x7F) != 0) { buf.writeByte((value & 0x7F) | 0x80); value >>>= 7; }
      buf.writeByte(value);
    }
  };
}
