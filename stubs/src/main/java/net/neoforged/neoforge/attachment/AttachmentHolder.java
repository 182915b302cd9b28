// Stand-in for NeoForge's AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.registries.*;

public abstract class AttachmentHolder {
  private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
  @SuppressWarnings("unchecked")
  public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get()); }
  public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
  @SuppressWarnings("unchecked")
  public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
    CompoundTag tag = new CompoundTag();
    attachments.forEach((type, value) -> {
      if (type.serializable) tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((INBTSerializable<CompoundTag>) value).serializeNBT(provider));
    });
    return tag;
  }
  @SuppressWarnings("unchecked")
  public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
    for (String key : tag.getAllKeys()) {
      // A key with no registered attachment type leaves type null and the next line throws;
      // NeoForge logs and skips such keys.
      AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
      Object value = type.defaultValue.get();
      ((INBTSerializable<CompoundTag>) value).deserializeNBT(provider, tag.getCompound(key));
      attachments.put(type, value);
    }
  }
}
