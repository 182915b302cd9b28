// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.neoforged.neoforge.attachment.*;

public class NeoForgeRegistries {
  public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>(Registries.key("neoforge:attachment_types"));
}
