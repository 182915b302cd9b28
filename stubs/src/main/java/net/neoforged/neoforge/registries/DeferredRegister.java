// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
  private final Registry<T> registry;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();
  protected DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
  public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
  public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
  public static Items createItems(String namespace) { return new Items(namespace); }
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    DeferredHolder<T, I> holder = createHolder(ResourceLocation.fromNamespaceAndPath(namespace, name));
    // Duplicate names and entries added after the registry event are accepted here, since each
    // holder is a new key; NeoForge throws for both.
    entries.put(holder, supplier);
    return holder;
  }
  protected <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) { return new DeferredHolder<>(id); }
  @SuppressWarnings("unchecked")
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> {
      if (event.getRegistry() == registry) entries.forEach((holder, supplier) -> holder.bind(registry.register(holder.getId(), (T) supplier.get())));
    });
  }

  public static class Blocks extends DeferredRegister<Block> {
    protected Blocks(String namespace) { super(BuiltInRegistries.BLOCK, namespace); }
    @SuppressWarnings("unchecked")
    @Override public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) { return (DeferredBlock<B>) super.register(name, supplier); }
    @Override protected <I extends Block> DeferredHolder<Block, I> createHolder(ResourceLocation id) { return new DeferredBlock<>(id); }
  }
  public static class Items extends DeferredRegister<Item> {
    protected Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }
    @SuppressWarnings("unchecked")
    @Override public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return (DeferredItem<I>) super.register(name, supplier); }
    @Override protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceLocation id) { return new DeferredItem<>(id); }
  }
}
