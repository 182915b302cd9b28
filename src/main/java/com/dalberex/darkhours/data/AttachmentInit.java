/*
 * Deferred register for the two data attachments that the mod keeps on game objects.
 */
package com.dalberex.darkhours.data;

import com.dalberex.darkhours.DarkHours;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentInit {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, DarkHours.MODID);

    /**
     * The serializable form saves the attachment through its INBTSerializable methods, and the
     * supplier gives a fresh empty instance the first time getData asks for one.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<SavedPositions>> SAVED_POSITIONS = ATTACHMENT_TYPES.register(
            "saved_positions", () -> AttachmentType.serializable(() -> new SavedPositions()).build());

    /**
     * Holds the stamp that setPendulumTime writes and that the spawn rule reads to suppress
     * spawning.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<TimeProperty>> TIME_PROPERTY = ATTACHMENT_TYPES.register(
            "time_property", () -> AttachmentType.serializable(() -> new TimeProperty()).build());
}
