/*
 * Declares every darkhours item in one deferred register, so each item is built by its supplier
 * only when the register fires during registration. Plain items get their rarity, glint, lore and
 * stack size from properties, while two entries use custom item classes and two are spawn eggs
 * tied to entity types from EntityInit.
 */
package com.dalberex.darkhours.item;

import com.dalberex.darkhours.block.BlockInit;
import com.dalberex.darkhours.entity.EntityInit;

import java.util.ArrayList;

import net.minecraft.Util;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemInit
{
	/**
	 * Entries are created only once this register is attached to the mod event bus; the
	 * DeferredItem holders must not be read before that.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("darkhours");

	//Default Item (enchanted variant)
	public static final DeferredItem<Item> ENCHANTED_CLOCK = ITEMS.register(
			"enchanted_clock",
			() -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)
					.component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true))
	);

	/**
	 * Lore is a one-line list built by copying an empty list and adding the translated key, and
	 * stacksTo(1) stops these from stacking.
	 */
	public static final DeferredItem<Item> TIME_DENSITY_MANIFEST = ITEMS.register(
			"time_density_manifest",
			() -> new Item(new Item.Properties().rarity(Rarity.EPIC)
					.component(DataComponents.LORE, new ItemLore(Util.copyAndAdd(new ArrayList<>(), 
							Component.translatable("lore.darkhours.time_density_manifest"))))
					.stacksTo(1))
	);

	/**
	 * BlockInit.REALITY_GEAR.get() sits inside the supplier so the block is looked up at item
	 * registration, after blocks exist; calling it in a static initializer would fail.
	 */
	public static final DeferredItem<Item> REALITY_GEAR = ITEMS.register(
			"reality_gear",
			() -> new RealityGearBlockItem(BlockInit.REALITY_GEAR.get(), new Item.Properties())
	);

	/**
	 * Same single-line lore pattern as the manifest, but with the default stack size and rarity.
	 */
	public static final DeferredItem<Item> LUMBER_GOO = ITEMS.register(
			"lumber_goo", 
			() -> new Item(new Item.Properties()
					.component(DataComponents.LORE, new ItemLore(Util.copyAndAdd(new ArrayList<>(), 
							Component.translatable("lore.darkhours.lumber_goo")))))
	);

	/**
	 * Up to sixteen eyes stack; the right-click behaviour lives in LumberingEyeItem.
	 */
	public static final DeferredItem<Item> LUMBERING_EYE = ITEMS.register(
			"lumbering_eye",
			() -> new LumberingEyeItem(new Item.Properties().stacksTo(16))
	);

	/**
	 * The deferred entity holder lets the egg be made before the entity type resolves; the two hex
	 * values are the egg's base and spot colours.
	 */
	public static final DeferredItem<DeferredSpawnEggItem> LUMBER_SPAWN_EGG = ITEMS.register(
			"lumber_spawn_egg",
			() -> new DeferredSpawnEggItem(EntityInit.LUMBER, 0x06020d, 0xc3c7d6, new Item.Properties())
	);

	public static final DeferredItem<DeferredSpawnEggItem> FOREST_CLOCK_SPAWN_EGG = ITEMS.register(
			"forest_clock_spawn_egg",
			() -> new DeferredSpawnEggItem(EntityInit.FOREST_CLOCK, 0x2c1701, 0x0f0f0f, new Item.Properties())
	);
}
