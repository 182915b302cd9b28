// Stand-in for the NeoForge loader and the game's host: loads the mod, starts the server, joins a player, runs ticks and frames.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import com.mojang.blaze3d.systems.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.brewing.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animatable.client.*;

public class Launcher {
  public static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());
  public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
  public static RegisterColorHandlersEvent.Item itemColors;
  public static final Map<Item, GeoRenderProvider> ITEM_RENDERERS = new HashMap<>();
  private record Injection(Class<?> mixin, List<String> targets, String method, Method handler) {}
  private static final List<Injection> INJECTIONS = new ArrayList<>();
  public static IEventBus modBus;
  public static ModContainer container;
  public static PotionBrewing brewing;
  public static MinecraftServer server;
  public static ServerLevel overworld;
  public static ClientLevel client;
  public static ServerPlayer player;
  private static String lastFog = "";

  public static void main(String[] args) {
    start(args.length > 0 ? Long.parseLong(args[0]) : 18000, ResourceLocation.parse(args.length > 1 ? args[1] : "minecraft:dark_forest"));
    tick(args.length > 2 ? Integer.parseInt(args[2]) : 200);
  }

  public static void print(String line) { PRINTED.add(line); System.out.println(line); }

  public static synchronized void start(long dayTime, ResourceLocation biome) {
    if (server != null) return;
    try { load(); } catch (Exception e) { throw new IllegalStateException("Loading the mod failed", e); }
    server = new MinecraftServer();
    overworld = server.overworld();
    overworld.setDayTime(dayTime);
    client = new ClientLevel(overworld);
    overworld.clientView = client;
    Minecraft.getInstance().level = client;
    NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    server.tickServer();
    player = new ServerPlayer(overworld);
    player.setPos(0.5, 64, 0.5);
    overworld.setBiome(player.blockPosition(), biome);
    // The same player object serves as the client player, so both sides share one entity.
    Minecraft.getInstance().player = player;
    overworld.addFreshEntity(player);
  }

  private static void load() throws Exception {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    URL modsToml = cl.getResource("META-INF/neoforge.mods.toml");
    Config toml;
    try (Reader r = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) { toml = new TomlParser().parse(r); }
    // Only the first mods entry is read, unlike NeoForge, which loads every mod the file lists.
    String modId = toml.<List<Config>>get("mods").get(0).get("modId");
    List<Class<?>> classes;
    Path root = Paths.get(modsToml.toURI()).getParent().getParent();
    try (Stream<Path> files = Files.walk(root)) {
      classes = files.filter(p -> p.toString().endsWith(".class")).map(p -> root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""))
          .sorted().<Class<?>>map(n -> { try { return Class.forName(n, false, cl); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); } }).toList();
    }
    for (Config mixinConfig : toml.<List<Config>>getOrElse("mixins", List.of())) loadMixins(cl, mixinConfig.get("config"));
    Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
        .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
    modBus = BusBuilder.builder().build();
    container = new ModContainer(modId);
    modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
    for (Class<?> c : classes) {
      EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
      if (sub != null && sub.modid().equals(modId)) (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
    }
    Objects.requireNonNull(Blocks.AIR); Objects.requireNonNull(Items.AIR); Objects.requireNonNull(Potions.AWKWARD);
    for (Registry<?> r : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.POTION, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES)) {
      modBus.post(new RegisterEvent(r));
      print("registered " + r.key().location() + ": " + r.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).collect(Collectors.joining(", ")));
    }
    loadConfigs(false);
    modBus.post(new EntityAttributeCreationEvent());
    modBus.post(new RegisterSpawnPlacementsEvent());
    modBus.post(new RegisterPayloadHandlersEvent());
    for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
      TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
      print("tab " + tab.location() + ": " + TABS.get(tab).stream().map(s -> s.getItem().toString()).collect(Collectors.joining(", ")));
    }
    PotionBrewing.Builder brewingBuilder = new PotionBrewing.Builder();
    NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewingBuilder));
    brewing = brewingBuilder.build();
    itemColors = modBus.post(new RegisterColorHandlersEvent.Item());
    modBus.post(new FMLClientSetupEvent());
    for (ResourceLocation id : BuiltInRegistries.ITEM.keySet())
      if (BuiltInRegistries.ITEM.get(id) instanceof GeoItem geoItem) geoItem.createGeoRenderer(p -> ITEM_RENDERERS.put((Item) geoItem, p));
  }

  private static void loadMixins(ClassLoader cl, String config) throws Exception {
    JsonObject json;
    try (Reader r = new InputStreamReader(Objects.requireNonNull(cl.getResourceAsStream(config), config), StandardCharsets.UTF_8)) { json = JsonParser.parseReader(r).getAsJsonObject(); }
    for (String side : List.of("mixins", "client"))
      if (json.has(side)) for (JsonElement name : json.getAsJsonArray(side)) readMixin(cl, Class.forName(json.get("package").getAsString() + "." + name.getAsString(), true, cl));
  }

  private static void readMixin(ClassLoader cl, Class<?> mixin) throws IOException {
    ClassNode node = new ClassNode();
    try (InputStream in = cl.getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) { new ClassReader(in).accept(node, ClassReader.SKIP_CODE); }
    List<String> targets = values(node.invisibleAnnotations, "/Mixin;", "value").stream().map(t -> ((org.objectweb.asm.Type) t).getClassName()).toList();
    for (MethodNode m : node.methods)
      for (Object t : values(m.visibleAnnotations, "/Inject;", "method")) {
        String s = (String) t;
        Method handler = Arrays.stream(mixin.getDeclaredMethods()).filter(h -> h.getName().equals(m.name) && org.objectweb.asm.Type.getMethodDescriptor(h).equals(m.desc)).findFirst().orElseThrow();
        INJECTIONS.add(new Injection(mixin, targets, s.contains(";") ? s.substring(s.indexOf(';') + 1, s.indexOf('(')) : s, handler));
      }
  }

  private static List<?> values(List<AnnotationNode> annotations, String type, String key) {
    if (annotations != null) for (AnnotationNode a : annotations) if (a.desc.endsWith(type)) return (List<?>) a.values.get(a.values.indexOf(key) + 1);
    return List.of();
  }

  public static void loadConfigs(boolean reload) {
    Path dir = Paths.get(System.getProperty("standin.gameDir", "run")).resolve("config");
    for (ModConfig config : container.getConfigs()) {
      try { Files.createDirectories(dir); } catch (IOException e) { throw new UncheckedIOException(e); }
      try (CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(config.getFileName())).sync().preserveInsertionOrder().build()) {
        file.load();
        config.getSpec().correct(file);
        file.save();
      }
      modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
    }
  }

  public static void inject(Object target, Class<?> targetClass, String method, CallbackInfo callback, Object... args) {
    for (Injection in : INJECTIONS) {
      if (!in.targets.contains(targetClass.getName()) || !in.method.equals(method)) continue;
      try {
        Object self = in.mixin.isInstance(target) ? target : in.mixin.getDeclaredConstructor().newInstance();
        in.handler.setAccessible(true);
        Object[] full = Arrays.copyOf(args, args.length + 1);
        full[args.length] = callback;
        in.handler.invoke(self, full);
      } catch (InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException re ? re : new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
      if (callback.isCancelled()) return;
    }
  }

  public static void joined(Entity entity) {
    // Posted after the entity is already in the list, and cancelling does nothing, unlike
    // NeoForge, where this event fires before the entity joins and can stop it.
    NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, entity.level()));
    if (entity.level() instanceof ServerLevel s && s.clientView != null && Minecraft.getInstance().player != null)
      onClient(() -> NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, s.clientView)));
  }

  /**
   * One frame is drawn per tick here, whereas the game renders frames at its own rate.
   */
  public static void tick(int ticks) {
    for (int i = 0; i < ticks; i++) {
      server.tickServer();
      onClient(() -> {
        for (Entity e : client.getAllEntities()) if (e instanceof LivingEntity living) living.tickEffects();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
      });
      renderFrame();
    }
  }

  public static void onClient(Runnable work) {
    boolean was = RenderSystem.renderThread;
    RenderSystem.renderThread = true;
    try { work.run(); } finally { RenderSystem.renderThread = was; }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static float[] renderFrame() {
    float[] fog = new float[5];
    onClient(() -> {
      Camera camera = new Camera(Minecraft.getInstance().player);
      float far = FogRenderer.farPlaneDistance;
      for (FogRenderer.FogMode mode : FogRenderer.FogMode.values()) {
        RenderSystem.setShaderFogStart(mode == FogRenderer.FogMode.FOG_SKY ? 0 : far - Math.max(4, Math.min(far / 10, 64)));
        RenderSystem.setShaderFogEnd(far);
        FogRenderer.mode = mode;
        FogRenderer.FogData data = FogRenderer.getPriorityFogFunction(camera.getEntity(), 0);
        if (data != null) { RenderSystem.setShaderFogStart(data.start); RenderSystem.setShaderFogEnd(data.end); }
        NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(mode, camera.getFluidInCamera(), camera, far));
        fog[mode.ordinal() * 2] = RenderSystem.getShaderFogStart();
        fog[mode.ordinal() * 2 + 1] = RenderSystem.getShaderFogEnd();
      }
      fog[4] = Minecraft.getInstance().levelRenderer.doesMobEffectBlockSky(camera) ? 1 : 0;
      String line = String.format(Locale.ROOT, "fog sky %.1f-%.1f, terrain %.1f-%.1f%s", fog[0], fog[1], fog[2], fog[3], fog[4] > 0 ? ", sky hidden" : "");
      if (!line.equals(lastFog)) print(lastFog = line);
      for (Entity e : client.getAllEntities()) {
        EntityRendererProvider provider = EntityRenderers.PROVIDERS.get(e.getType());
        if (provider != null) provider.create(new EntityRendererProvider.Context()).render(e, 0);
      }
      for (BlockEntity be : client.getBlockEntities()) {
        BlockEntityRendererProvider provider = BlockEntityRenderers.PROVIDERS.get(be.getType());
        if (provider != null && be.getBlockState().getRenderShape() == RenderShape.ENTITYBLOCK_ANIMATED)
          provider.create(new BlockEntityRendererProvider.Context()).render(be, 0);
      }
      for (InteractionHand hand : InteractionHand.values()) {
        ItemStack stack = Minecraft.getInstance().player.getItemInHand(hand);
        GeoRenderProvider provider = ITEM_RENDERERS.get(stack.getItem());
        if (provider != null) provider.getGeoItemRenderer().renderByItem(stack);
      }
    });
    return fog;
  }

  public static void useItem(Player user, InteractionHand hand) {
    // The returned result, including any new stack, is ignored here, unlike the game, which puts
    // that stack in the hand.
    onClient(() -> user.getItemInHand(hand).getItem().use(client, user, hand));
    user.getItemInHand(hand).getItem().use(user.level(), user, hand);
  }

  public static boolean rightClickBlock(Player user, InteractionHand hand, BlockPos pos) {
    if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(user, hand, new BlockHitResult(Vec3.atCenterOf(pos), pos, false))).isCanceled()) return false;
    ItemStack stack = user.getItemInHand(hand);
    if (stack.getItem() instanceof BlockItem blockItem) {
      // Always places on top of the clicked block, with no face, collision or replace checks,
      // unlike the game.
      user.level().setBlockAndUpdate(pos.above(), blockItem.getBlock().defaultBlockState());
      if (!user.isCreative()) stack.shrink(1);
    }
    return true;
  }

  public static void interactEntity(Player user, InteractionHand hand, Entity target) { NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(user, hand, target)); }

  public static void respawn(Player user) { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(user)); }

  public static boolean projectileHit(Entity projectile, HitResult result) {
    CallbackInfo callback = new CallbackInfo("onHit", true);
    inject(projectile, net.minecraft.world.entity.projectile.Projectile.class, "onHit", callback, result);
    if (callback.isCancelled()) return false;
    // Every uncancelled hit discards the projectile here; in the game, each projectile type
    // decides, and arrows stay stuck.
    projectile.discard();
    return true;
  }
}
