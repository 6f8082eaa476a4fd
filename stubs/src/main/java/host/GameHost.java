// Stand-in for the game, which loads a mod as Forge does, and the example: one player in a level, played from
// commands on standard input, a short answer to each.
package host;

import com.spring.elemental.items.ElementalItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Explosion;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class GameHost {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    /** The stacks that the mod put in the Combat tab. */
    public final List<ItemStack> combatTab;

    /** Loads the mod: its mods.toml must declare its @Mod id; then its bus gets the registry and Combat tab events. */
    public GameHost(String modClassName) throws ReflectiveOperationException, java.io.IOException {
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).value();
        // Forge reads mods.toml as TOML, so single quotes, a trailing comment or tabs around modId
        // pass there, while this check needs one line that reads exactly modId="<id>" once spaces
        // are removed.
        try (InputStream toml = modClass.getResourceAsStream("/META-INF/mods.toml")) {
            if (toml == null || new String(toml.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .noneMatch(line -> line.replace(" ", "").equals("modId=\"" + modId + "\""))) {
                throw new IllegalStateException("META-INF/mods.toml does not declare mod " + modId);
            }
        }
        EventBus bus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        modClass.getConstructor().newInstance();
        // Forge posts a RegisterEvent for each registry, but here one event is posted for all of
        // them.
        bus.post(new RegisterEvent());
        // Forge builds the contents of every creative tab, but only the Combat tab's are asked for
        // here.
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
        bus.post(combat);
        combatTab = combat.getEntries();
        level.m_7967_(player);
    }

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost("com.spring.elemental.ElementalMod");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(host.run(line));
            }
        }
    }

    /** Plays one command and answers it, with the sounds that it made. */
    public String run(String command) {
        String[] args = command.trim().split("\\s+");
        try {
            String answer = switch (args[0]) {
                case "give" -> give(args[1]);
                case "enchant" -> enchant(args[1], Integer.parseInt(args[2]));
                case "data" -> data(args[1], args[2]);
                case "mob" -> mob();
                case "hurt" -> {
                    player.m_6469_(new DamageSource(), Float.parseFloat(args[1]));
                    yield "health " + player.m_21223_();
                }
                case "look" -> {
                    player.setYRot(Float.parseFloat(args[1]));
                    player.setXRot(Float.parseFloat(args[2]));
                    yield "looking along " + player.m_20154_();
                }
                case "rain" -> {
                    if (!args[1].matches("on|off")) throw new IllegalArgumentException("rain on or rain off");
                    level.setRaining(args[1].equals("on"));
                    yield "rain " + args[1];
                }
                case "hit" -> hit();
                case "use" -> use();
                case "release" -> release(Integer.parseInt(args[1]));
                case "tick" -> {
                    for (int i = Integer.parseInt(args[1]); i > 0; i--) level.tick();
                    yield "game time " + level.m_46467_();
                }
                case "tooltip" -> tooltip();
                case "status" -> status();
                default -> throw new IllegalArgumentException("unknown command " + args[0]);
            };
            if (!level.sounds.isEmpty()) {
                answer += " (sound: " + level.sounds.stream().map(SoundEvent::location).collect(Collectors.joining(", ")) + ")";
                level.sounds.clear();
            }
            return answer;
        } catch (ArrayIndexOutOfBoundsException e) {
            return "error: " + args[0] + " needs more arguments";
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }

    private ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private static <V> V find(IForgeRegistry<V> registry, String name) {
        return registry.getKeys().stream().filter(key -> key.endsWith(":" + name)).findFirst().map(registry::getValue)
                .orElseThrow(() -> new IllegalArgumentException("no such name: " + name));
    }

    private static <V> String name(IForgeRegistry<V> registry, V value) {
        String key = registry.getKey(value);
        return key.substring(key.indexOf(':') + 1);
    }

    private String give(String name) {
        Item item = find(ForgeRegistries.ITEMS, name);
        ItemStack stack = combatTab.stream().filter(tabStack -> tabStack.m_41720_() == item).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name + " is not in the Combat tab"));
        player.m_150109_().setItem(player.m_150109_().f_35977_, stack.copy());
        return "holding " + name;
    }

    private String enchant(String name, int enchantmentLevel) {
        Enchantment enchantment = find(ForgeRegistries.ENCHANTMENTS, name);
        if (!enchantment.canEnchant(held())) return "error: " + name + " can't go on that";
        if (enchantmentLevel < 1 || enchantmentLevel > enchantment.m_6586_()) return "error: " + name + " goes up to " + enchantment.m_6586_();
        held().m_41663_(enchantment, enchantmentLevel);
        return "enchanted with " + name + " " + enchantmentLevel;
    }

    private String data(String key, String value) {
        if (value.matches("true|false")) {
            held().m_41784_().m_128379_(key, Boolean.parseBoolean(value));
        } else {
            held().m_41784_().m_128405_(key, Integer.parseInt(value));
        }
        return key + " set to " + value;
    }

    private String mob() {
        LivingEntity mob = new LivingEntity(level);
        double yaw = Math.toRadians(player.m_146908_());
        mob.m_6034_(player.m_20185_() - Math.sin(yaw) * 3, player.m_20186_(), player.m_20189_() + Math.cos(yaw) * 3);
        level.m_7967_(mob);
        return "mob at " + mob.m_20182_();
    }

    private double modifiers(ItemStack stack, Attribute attribute) {
        return stack.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(attribute).stream()
                .mapToDouble(AttributeModifier::amount).sum();
    }

    private String hit() {
        LivingEntity mob = level.entities.stream()
                .filter(entity -> entity instanceof LivingEntity && entity != player && entity.m_6084_())
                .map(LivingEntity.class::cast).min(Comparator.comparingDouble(entity -> entity.m_20280_(player)))
                .orElseThrow(() -> new IllegalArgumentException("no mob to hit"));
        // Minecraft's player attack also scales by attack strength and adds critical and
        // enchantment bonuses, but here damage is only 1 plus the held item's attack damage
        // modifiers, so a +5 modifier hits for 6.
        float damage = 1 + (float) modifiers(held(), Attributes.f_22281_);
        mob.m_6469_(new DamageSource(), damage);
        if (!held().m_41619_()) {
            held().m_41720_().m_7579_(held(), mob, player);
        }
        return "hit for " + damage + ", mob health " + mob.m_21223_();
    }

    private String use() {
        if (held().m_41619_()) return "error: nothing in hand";
        if (player.m_36335_().m_41519_(held().m_41720_())) return "refused: on cooldown";
        return "use: " + held().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).result()
                + (player.isUsingItem() ? ", now using it" : "");
    }

    private String release(int ticks) {
        if (!player.isUsingItem()) return "error: not using an item";
        ItemStack stack = player.getUseItem();
        // Minecraft's releaseUsingItem calls releaseUsing while the item is still in use and stops
        // using it afterwards, but here the use stops first, so isUsingItem is already false
        // inside releaseUsing.
        player.stopUsingItem();
        stack.m_41720_().m_5551_(stack, level, player, stack.m_41720_().m_8105_(stack) - ticks);
        return "released after " + ticks + " ticks";
    }

    private String tooltip() {
        List<Component> lines = new ArrayList<>();
        // Minecraft's full tooltip also has the name, enchantment and attribute lines, but only
        // the item's own hover text is gathered here.
        held().m_41720_().m_7373_(held(), level, lines, new TooltipFlag() {});
        return lines.stream().map(Component::getString).collect(Collectors.joining(" | "));
    }

    private static String effects(LivingEntity entity) {
        return entity.m_21220_().isEmpty() ? "none" : entity.m_21220_().stream()
                .map(effect -> name(ForgeRegistries.MOB_EFFECTS, effect.m_19544_()) + " " + (effect.m_19564_() + 1) + " for " + effect.m_19557_() + " ticks")
                .collect(Collectors.joining(", "));
    }

    private String status() {
        StringBuilder out = new StringBuilder();
        ItemStack held = held();
        if (held.m_41619_()) {
            out.append("hand: empty");
        } else {
            Item item = held.m_41720_();
            out.append("hand: ").append(name(ForgeRegistries.ITEMS, item));
            if (item instanceof ElementalItem) {
                out.append(", charge ").append(ElementalItem.getCharge(held)).append('/').append(ElementalItem.getMaxCharge(held))
                        .append(ElementalItem.getPowered(held) ? ", powered" : ", unpowered");
            }
            out.append(item.m_142522_(held) ? String.format(", bar %d wide #%06X", item.m_142158_(held), item.m_142159_(held)) : ", no bar")
                    .append(", attack damage ").append(1 + modifiers(held, Attributes.f_22281_))
                    .append(", attack speed ").append(4 + modifiers(held, Attributes.f_22283_))
                    .append(", cooldown ").append(player.m_36335_().getRemaining(item)).append(" ticks");
        }
        out.append("\nplayer: health ").append(player.m_21223_()).append(", effects ").append(effects(player))
                .append(", at ").append(player.m_20182_()).append(", velocity ").append(player.getDeltaMovement());
        for (Entity entity : level.entities) {
            if (entity instanceof LivingEntity mob && mob != player) {
                out.append("\nmob: health ").append(mob.m_21223_()).append(", effects ").append(effects(mob))
                        .append(", fire ").append(mob.getRemainingFireTicks()).append(" ticks, at ").append(mob.m_20182_());
            } else if (entity instanceof LightningBolt bolt) {
                out.append("\nbolt at ").append(bolt.m_20182_()).append(bolt.getCause() == player ? ", caused by the player" : "");
            } else if (entity instanceof AbstractArrow trident) {
                out.append('\n').append(trident.getClass().getSimpleName()).append(" at ").append(trident.m_20182_())
                        .append(", velocity ").append(trident.getDeltaMovement()).append(", pickup ").append(trident.f_36705_);
            }
        }
        Map<String, Long> blocks = level.changedBlocks.values().stream()
                .collect(Collectors.groupingBy(state -> ForgeRegistries.BLOCKS.getKey(state.getBlock()), TreeMap::new, Collectors.counting()));
        blocks.forEach((block, count) -> out.append("\nblocks: ").append(count).append(' ').append(block));
        for (Explosion explosion : level.explosions) {
            out.append(String.format("%nexplosion at %.2f %.2f %.2f, power %.1f, breaks %s", explosion.x(), explosion.y(), explosion.z(),
                    explosion.radius(), explosion.interaction()));
        }
        return out.toString();
    }
}
