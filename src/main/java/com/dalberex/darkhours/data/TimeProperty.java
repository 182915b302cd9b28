/*
 * Saved attachment data holding an optional game-time stamp and an active flag. A null stamp means
 * none was ever set, and it round-trips through the tag by leaving out the time key.
 */
package com.dalberex.darkhours.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

public class TimeProperty implements INBTSerializable<CompoundTag> {

    /**
     * A boxed Long, so that a missing stamp can be told apart from a stamp of 0.
     */
    private Long time = null;
    private boolean active = false;

    public TimeProperty() {
    }

    public Long getTime() { return time; }
    /**
     * It takes a primitive, so once set the stamp cannot go back to null except through
     * deserializeNBT.
     */
    public void setTime(long toTime) { this.time = toTime; }

    public boolean active() { return active; }
    public void setActive(boolean activeness) { this.active = activeness; }

    @Override
    public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider pProvider) {
        CompoundTag tag = new CompoundTag();

        if (time != null) {
            tag.putLong("time", time);
        }

        tag.putBoolean("active", this.active);

        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider pProvider, CompoundTag pNbt) {
        // An absent key clears the stamp back to null; an absent active key reads as false.
        time = pNbt.contains("time") ? pNbt.getLong("time") : null;
        active = pNbt.getBoolean("active");
    }
}
