/*
 * Saved attachment data holding two optional block positions, each stored as three separate
 * integer keys. A position that is null is left out of the tag entirely, and on load it is
 * restored only when its keys are present. Getters return null until a position is set or loaded.
 */
package com.dalberex.darkhours.data;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

public class SavedPositions implements INBTSerializable<CompoundTag> {

    private BlockPos countDownPosition = null;
    private BlockPos timeManifestPosition = null;

    public BlockPos getCountdownPos() { return countDownPosition; }
    public void setCountdownPos(BlockPos pos) { this.countDownPosition = pos; }

    public BlockPos getTimeManifestPos() { return timeManifestPosition; }
    public void setTimeManifestPos(BlockPos pos) { this.timeManifestPosition = pos; }

    @Override
    public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider pProvider) {
        CompoundTag tag = new CompoundTag();

        // For example, (1, 64, -3) is written as cxPos 1, cyPos 64, czPos -3.
        if (countDownPosition != null) {
            tag.putInt("cxPos", countDownPosition.getX());
            tag.putInt("cyPos", countDownPosition.getY());
            tag.putInt("czPos", countDownPosition.getZ());
        }

        if (timeManifestPosition != null) {
            tag.putInt("txPos", timeManifestPosition.getX());
            tag.putInt("tyPos", timeManifestPosition.getY());
            tag.putInt("tzPos", timeManifestPosition.getZ());
        }

        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider pProvider, CompoundTag pNbt) {
        // Only the x key is checked, so the y and z keys are assumed to come with it; if x is
        // absent, the field keeps its current value rather than being reset to null.
        if (pNbt.contains("cxPos")) {
            countDownPosition = new BlockPos(pNbt.getInt("cxPos"), pNbt.getInt("cyPos"), pNbt.getInt("czPos"));
        }
        // The manifest position follows the same pattern, using the t-prefixed keys.
        if (pNbt.contains("txPos")) {
            timeManifestPosition = new BlockPos(pNbt.getInt("txPos"), pNbt.getInt("tyPos"), pNbt.getInt("tzPos"));
        }
    }
}
