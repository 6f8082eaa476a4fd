/*
 * Plays the mod end to end through a GameHost. Each test gets a freshly loaded host, issues text
 * commands through play, and checks the stacks, effects, entities, sounds and blocks the host
 * records. Helpers spawn mobs, call an item's hit method directly, throw tridents and sum
 * attribute modifiers. Several tests call load partway through to start again from a new host.
 */
package com.spring.elemental;

import static com.spring.elemental.items.ElementalItem.getCharge;
import static com.spring.elemental.items.ElementalItem.getMaxCharge;
import static com.spring.elemental.items.ElementalItem.getPowered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalAxeItem;
import com.spring.elemental.items.ElementalItem;

import host.GameHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays each job as the example does: the mod loaded by the host, one player, commands. */
class ElementalModTest {
    /**
     * Replaced before every test and again on each explicit call to load.
     */
    private GameHost game;

    @BeforeEach
    void load() throws Exception {
        game = new GameHost("com.spring.elemental.ElementalMod");
    }

    /**
     * Runs the commands in order and fails on the first answer that starts with "error". Only the
     * last answer is returned; with no commands, it is the empty string.
     */
    private String play(String... commands) {
        String answer = "";
        for (String command : commands) {
            answer = game.run(command);
            assertFalse(answer.startsWith("error"), command + ": " + answer);
        }
        return answer;
    }

    private ItemStack held() {
        return game.player.m_21120_(InteractionHand.MAIN_HAND);
    }

    /**
     * Relies on the host appending the new mob as the last entity in its list.
     */
    private LivingEntity mob() {
        play("mob");
        return (LivingEntity) game.level.entities.get(game.level.entities.size() - 1);
    }

    /**
     * Keeps the host's list order, so get(0) in the tests is the earliest matching entity.
     */
    private <T> List<T> all(Class<T> type) {
        return game.level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Amplifier and duration are compared as one list, so a failure shows both. If the effect is
     * absent, instance is null, and the test errors instead of failing an assertion.
     */
    private static void assertEffect(LivingEntity entity, Supplier<MobEffect> effect, int amplifier, int duration) {
        MobEffectInstance instance = entity.m_21124_(effect.get());
        assertEquals(List.of(amplifier, duration), List.of(instance.m_19564_(), instance.m_19557_()));
    }

    /**
     * Counts only keys whose text starts with the mod's namespace, so vanilla entries are left
     * out.
     */
    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(key -> key.startsWith("elemental:")).count();
    }

    @Test
    void loadRegistersEverythingAndFillsTheCombatTab() {
        // 8 items, 5 enchantments, 5 effects and 1 block, matching the entries declared in the
        // init classes and ModEnchantments.
        assertEquals(List.of(8L, 5L, 5L, 1L), List.of(count(ForgeRegistries.ITEMS), count(ForgeRegistries.ENCHANTMENTS),
                count(ForgeRegistries.MOB_EFFECTS), count(ForgeRegistries.BLOCKS)));
        assertEquals(8, game.combatTab.size());
        game.combatTab.forEach(stack -> assertTrue(getPowered(stack) && getCharge(stack) == 200));
    }

    @Test
    void hitsCostChargeAndTheInventoryTickKeepsItInBounds() {
        // One hit on a mob costs 1 charge: 200 becomes 199.
        play("give lightning_sword", "mob", "hit");
        assertEquals(199, getCharge(held()));
        // A hit at charge 0 leaves the stack unpowered.
        play("data charge 0", "mob", "hit");
        assertFalse(getPowered(held()));
        // One inventory tick clamps 500 down to the maximum of 200 and keeps the stack powered.
        // After that, a tick at charge 0 switches it off.
        play("data powered true", "data charge 500", "tick 1");
        assertEquals(200, getCharge(held()));
        assertTrue(getPowered(held()));
        play("data charge 0", "tick 1");
        assertFalse(getPowered(held()));
    }

    @Test
    void chargeBarShowsBelowTheMaximumInTheItemsColour() {
        // A full dream sword shows no bar. At 100 of 200, the bar has width 7 and colour 14109180.
        play("give dream_sword");
        Item item = held().m_41720_();
        assertFalse(item.m_142522_(held()));
        play("data charge 100");
        assertTrue(item.m_142522_(held()));
        assertEquals(7, item.m_142158_(held()));
        assertEquals(14109180, item.m_142159_(held()));
    }

    @Test
    void batteryRechargesAnUnpoweredStackFasterEachLevel() throws Exception {
        // Each level gets a new host. Level L leaves charge 0 after 17 - 3L ticks and reaches 1 on
        // the next tick, so one point takes 15, 12 and 9 ticks for levels 1, 2 and 3.
        for (int level = 1; level <= 3; level++) {
            load();
            play("give ice_trident", "enchant battery " + level, "data powered false", "data charge 0", "tick " + (17 - 3 * level));
            assertEquals(0, getCharge(held()));
            play("tick 1");
            assertEquals(1, getCharge(held()));
        }
        // Still at battery 3, a powered stack at 100 gains nothing over 9 ticks, so battery works
        // only while the stack is unpowered.
        play("data powered true", "data charge 100", "tick 9");
        assertEquals(100, getCharge(held()));
    }

    @Test
    void manualRechargeCapsAtFiftyOverCoreAndRightClickAddsFive() {
        // With core 3 and manual recharge, one tick brings the full stack down to 50.
        play("give dream_sword", "enchant core 3", "enchant manual_recharge 1", "tick 1");
        assertEquals(50, getCharge(held()));
        // An unpowered use adds 5, 40 to 45; two more uses stop at 50 instead of reaching 55.
        play("data powered false", "data charge 40", "use");
        assertEquals(45, getCharge(held()));
        play("use", "use");
        assertEquals(50, getCharge(held()));
        // A powered use at 40 leaves 30, so the sword's ability costs 10.
        play("data powered true", "data charge 40", "use");
        assertEquals(30, getCharge(held()));
    }

    @Test
    void coreAddsTwentyFivePerLevel() {
        // 250 = 200 + 2 × 25.
        play("give fire_trident", "enchant core 2");
        assertEquals(250, getMaxCharge(held()));
    }

    /**
     * Sums the amounts of all modifiers for the given slot on attack damage or attack speed,
     * whichever damage selects.
     */
    private double modifier(Item item, ItemStack stack, EquipmentSlot slot, boolean damage) {
        return item.getAttributeModifiers(slot, stack).get(damage ? Attributes.f_22281_ : Attributes.f_22283_).stream()
                .mapToDouble(modifier -> modifier.amount()).sum();
    }

    @Test
    void attackModifiersFollowFamilyPowerAndOverdrive() {
        // Each row lists powered damage, unpowered damage, powered speed and unpowered speed. Only
        // the scythe's speed changes with power: -2 against -2.7.
        String[] items = {"lightning_scythe", "lightning_sword", "dream_sword", "ender_trident", "dream_trident"};
        double[][] expected = {{12, 7, -2, -2.7}, {14, 8, -2.6, -2.6}, {20, 12, -2.6, -2.6}, {15, 9, -2.6, -2.6}, {21, 12, -2.6, -2.6}};
        for (int i = 0; i < items.length; i++) {
            play("give " + items[i]);
            Item item = held().m_41720_();
            // Read before overdrive is added, so the next assertion isolates overdrive 2's bonus
            // of 2.
            double poweredDamage = modifier(item, held(), EquipmentSlot.MAINHAND, true);
            double poweredSpeed = modifier(item, held(), EquipmentSlot.MAINHAND, false);
            play("enchant overdrive 2");
            assertEquals(poweredDamage + 2, modifier(item, held(), EquipmentSlot.MAINHAND, true));
            play("data powered false");
            // The unpowered values are read while overdrive 2 is still on the stack.
            assertEquals(List.of(expected[i][0], expected[i][1], expected[i][2], expected[i][3]), List.of(poweredDamage,
                    modifier(item, held(), EquipmentSlot.MAINHAND, true), poweredSpeed, modifier(item, held(), EquipmentSlot.MAINHAND, false)));
            assertEquals(0, modifier(item, held(), EquipmentSlot.OFFHAND, true));
        }
        // Built directly, without registration: damage 1 gives 16 powered and 10 unpowered, with
        // speed -3.
        ElementalAxeItem axe = new ElementalAxeItem(Tiers.NETHERITE, 1, -3F, new Item.Properties());
        ItemStack stack = axe.m_7968_();
        assertEquals(List.of(16.0, -3.0), List.of(modifier(axe, stack, EquipmentSlot.MAINHAND, true), modifier(axe, stack, EquipmentSlot.MAINHAND, false)));
        ElementalItem.setPowered(stack, false);
        assertEquals(10, modifier(axe, stack, EquipmentSlot.MAINHAND, true));
    }

    @Test
    void tooltipShowsChargeThenTheAbility() {
        play("give lightning_scythe", "data charge 120");
        List<Component> lines = new ArrayList<>();
        held().m_41720_().m_7373_(held(), game.level, lines, null);
        // The tooltip starts with the charge over the maximum, then the ability heading, then its
        // text.
        assertEquals(List.of("Charge: 120/200", "Special Ability:", "Gain speed III when holding this item"),
                lines.subList(0, 3).stream().map(Component::getString).toList());
    }

    @Test
    void lightningScytheGivesSpeedAndStrikesItsHolder() {
        // One tick of holding the scythe applies f_19596_ at amplifier 2 for 100 ticks.
        play("give lightning_scythe", "tick 1");
        assertEffect(game.player, () -> MobEffects.f_19596_, 2, 100);
        // A use costs 10, applies f_19598_ at amplifier 9 for 200 ticks, and spawns a bolt whose
        // cause is the player.
        play("use");
        assertEquals(190, getCharge(held()));
        assertEffect(game.player, () -> MobEffects.f_19598_, 9, 200);
        assertEquals(game.player, all(LightningBolt.class).get(0).getCause());
        // A second use is refused until 300 ticks have passed; the next use then costs another 10.
        assertEquals("refused: on cooldown", game.run("use"));
        play("tick 300", "use");
        assertEquals(180, getCharge(held()));
    }

    @Test
    void dreamSwordHealsParalyzesAndDashes() {
        // From hurt 15, one hit on a mob leaves health at 8; a use then raises it to 18.
        play("give dream_sword", "hurt 15", "mob", "hit");
        assertEquals(8, game.player.m_21223_());
        // At yaw 0, the dash sets the player's z velocity to 2, and the item's cooldown becomes
        // 140 ticks.
        play("look 0 0", "use");
        assertEquals(18, game.player.m_21223_());
        assertEffect(game.player, MobEffectInit.EFFECT_LUCID, 0, 100);
        assertEquals(2, game.player.getDeltaMovement().f_82481_, 1e-9);
        assertEquals(140, game.player.m_36335_().getRemaining(held().m_41720_()));
        assertParalyzesSometimes();
    }

    /**
     * Paralysis is random, so up to 50 hits are made and the loop stops at the first one that
     * paralyses. The effect must then be amplifier 0 for 40 ticks.
     */
    private void assertParalyzesSometimes() {
        LivingEntity target = mob();
        for (int i = 0; i < 50 && !target.m_21023_(MobEffectInit.EFFECT_PARALYZED.get()); i++) {
            hit(target);
        }
        assertEffect(target, MobEffectInit.EFFECT_PARALYZED, 0, 40);
    }

    /**
     * Calls the item's hit method directly with the held stack, bypassing the host's hit command.
     */
    private void hit(LivingEntity target) {
        held().m_41720_().m_7579_(held(), target, game.player);
    }

    @Test
    void lightningSwordStrikesWhatItLooksAtAndGivesChargeBackOnAMiss() {
        // The mob spawns behind the player. Looking away from it, a use finds no target, spawns no
        // bolt, spends no charge and starts no cooldown.
        play("give lightning_sword", "look 180 0", "mob", "look 0 0", "use");
        assertEquals(List.of(), all(LightningBolt.class));
        assertEquals(200, getCharge(held()));
        assertFalse(game.player.m_36335_().m_41519_(held().m_41720_()));
        // Facing the mob, a use costs 10, strikes at z -2.5 and starts a 60-tick cooldown.
        play("look 180 0", "use");
        assertEquals(190, getCharge(held()));
        assertEquals(0.5, all(LightningBolt.class).get(0).m_20182_().f_82481_ + 3, 1e-9);
        assertEquals(60, game.player.m_36335_().getRemaining(held().m_41720_()));
        // Once the cooldown has passed, a use in rain adds a second bolt and starts no cooldown.
        play("tick 60", "rain on", "use");
        assertEquals(2, all(LightningBolt.class).size());
        assertFalse(game.player.m_36335_().m_41519_(held().m_41720_()));
    }

    @Test
    void tridentUseNeedsPowerAndTenCharge() {
        // The answers trace the use rules. An unpowered stack passes, 9 charge fails, and 10
        // consumes and starts using. With replicate, it passes but still starts using.
        play("give ice_trident", "data powered false");
        assertEquals("use: PASS", play("use"));
        play("data powered true", "data charge 9");
        assertEquals("use: FAIL", play("use"));
        play("data charge 10");
        assertEquals("use: CONSUME, now using it", play("use"));
        play("enchant replicate 1");
        assertEquals("use: PASS, now using it", play("use"));
    }

    @Test
    void tridentThrowSpendsTenAndReplicateKeepsTheStack() {
        // Released after 20 ticks, the trident is thrown as a ThrownLightningTrident that can be
        // picked up, and the hand is left empty.
        play("give lightning_trident", "use");
        assertEquals("released after 20 ticks (sound: item.trident.throw)", play("release 20"));
        AbstractArrow thrown = all(AbstractArrow.class).get(0);
        assertEquals("ThrownLightningTrident", thrown.getClass().getSimpleName());
        assertEquals(AbstractArrow.Pickup.ALLOWED, thrown.f_36705_);
        assertTrue(held().m_41619_());
        // With replicate, the stack stays in hand at 190, and the thrown copy can be picked up
        // only in creative mode.
        play("give fire_trident", "enchant replicate 1", "use", "release 20");
        assertEquals(190, getCharge(held()));
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, all(AbstractArrow.class).get(1).f_36705_);
        // If charge drops to 9 before release, nothing is thrown. A release after 9 ticks throws
        // nothing and costs nothing, so only 2 tridents exist at the end.
        play("data charge 10", "use", "data charge 9", "release 20");
        for (String item : List.of("fire", "ice", "lightning")) {
            play("give " + item + "_trident", "use", "release 9");
            assertEquals(200, getCharge(held()), item);
        }
        assertEquals(2, all(AbstractArrow.class).size());
    }

    @Test
    void poweredTridentHitsApplyTheirElement() {
        LivingEntity target = mob();
        play("give ice_trident");
        hit(target);
        // A held ice trident gives Freezing at amplifier 2 for 200 ticks; the lightning trident
        // then gives Electrified at amplifier 1 for 100.
        assertEffect(target, MobEffectInit.EFFECT_FREEZING, 2, 200);
        play("give lightning_trident");
        hit(target);
        assertEffect(target, MobEffectInit.EFFECT_ELECTRIFIED, 1, 100);
        play("give fire_trident");
        hit(target);
        // The fire trident sets 100 fire ticks. With a second mob present, another hit leaves both
        // mobs at 200.
        assertEquals(100, target.getRemainingFireTicks());
        LivingEntity other = mob();
        hit(target);
        assertEquals(List.of(200, 200), List.of(target.getRemainingFireTicks(), other.getRemainingFireTicks()));
        play("give ender_trident", "data charge 100");
        int before = 0;
        // Hits repeat, up to 60 times, until one leaves charge exactly 4 above the value before
        // it. The host must also have recorded sound f_11671_.
        for (int i = 0; i < 60 && getCharge(held()) != before + 4; i++) {
            before = getCharge(held());
            hit(target);
        }
        assertEquals(before + 4, getCharge(held()));
        assertTrue(game.level.sounds.contains(SoundEvents.f_11671_));
        play("give dream_trident");
        assertParalyzesSometimes();
    }

    /** Throws the trident along the look and lets the given game ticks pass; it returns the thrown trident. */
    private AbstractArrow throwTrident(String item, String look, int ticks) {
        // Assumes a new host: get(0) takes the first thrown trident.
        play("give " + item, "look " + look, "use", "release 20", "tick " + ticks);
        return all(AbstractArrow.class).get(0);
    }

    @Test
    void thrownEnderTridentTakesItsOwnerWhereItLands() {
        // Pitch 30 throws downward. Ten ticks later the trident has stopped, and the player stands
        // at its exact position.
        AbstractArrow thrown = throwTrident("ender_trident", "0 30", 10);
        assertEquals(0, thrown.getDeltaMovement().length());
        assertEquals(thrown.m_20182_().toString(), game.player.m_20182_().toString());
    }

    @Test
    void thrownDreamTridentParalyzesAMobOrPutsThoseAroundToSleep() throws Exception {
        // First case: the mob ahead is hit, so it gets Paralyzed for 240 ticks, and the owner gets
        // Lucid for 60 and is moved to the trident.
        LivingEntity target = mob();
        AbstractArrow thrown = throwTrident("dream_trident", "0 0", 1);
        assertEffect(target, MobEffectInit.EFFECT_PARALYZED, 0, 240);
        assertEffect(game.player, MobEffectInit.EFFECT_LUCID, 0, 60);
        assertEquals(thrown.m_20182_().toString(), game.player.m_20182_().toString());
        // Second case, on a new host: the mob spawns to the side and the throw lands on the ground
        // near it. The mob gets Sleepy at amplifier 4 for 200 ticks, and the owner gets none.
        load();
        play("look 90 0");
        target = mob();
        throwTrident("dream_trident", "0 30", 2);
        assertEffect(target, MobEffectInit.EFFECT_SLEEPY, 4, 200);
        assertNull(game.player.m_21124_(MobEffectInit.EFFECT_SLEEPY.get()));
    }

    @Test
    void thrownFireTridentLeavesFireAndExplodes() {
        // A downward throw leaves at least one f_50083_ block along its path and one explosion of
        // radius 2 with interaction NONE.
        throwTrident("fire_trident", "0 30", 2);
        assertTrue(game.level.changedBlocks.values().stream().anyMatch(state -> state.getBlock() == Blocks.f_50083_));
        assertEquals(List.of(2.0F, Level.ExplosionInteraction.NONE), List.of(game.level.explosions.get(0).radius(), game.level.explosions.get(0).interaction()));
    }

    @Test
    void thrownIceTridentFreezesAMobOrIcesTheGround() throws Exception {
        // A thrown hit gives Freezing at amplifier 4 for 200 ticks, above the held trident's
        // amplifier 2.
        LivingEntity target = mob();
        throwTrident("ice_trident", "0 0", 1);
        assertEffect(target, MobEffectInit.EFFECT_FREEZING, 4, 200);
        load();
        // On a new host, a ground hit turns 75 positions below y 0 into energized ice: three
        // layers of 25.
        throwTrident("ice_trident", "0 30", 2);
        assertEquals(75, game.level.changedBlocks.entrySet().stream()
                .filter(block -> block.getKey().y() < 0 && block.getValue().getBlock() == BlockInit.ENERGIZED_ICE.get()).count());
    }

    @Test
    void thrownLightningTridentStrikesAMobAndThenItselfFiveTimes() {
        // The first bolt lands at the target's m_20097_. After 400 more ticks there are 6 bolts:
        // the hit's bolt plus the five timed strikes.
        LivingEntity target = mob();
        throwTrident("lightning_trident", "0 0", 1);
        assertEquals(target.m_20097_(), all(LightningBolt.class).get(0).m_20183_());
        play("tick 400");
        assertEquals(6, all(LightningBolt.class).size());
    }

    @Test
    void eatTakesOneFromTheLastSlots() {
        // Slot 5 holds 2 swords beside the held one. Eat takes one from slot 5, leaving 2 swords
        // in the inventory, and returns false once both slots are cleared.
        play("give dream_sword");
        Item sword = held().m_41720_();
        game.player.m_150109_().setItem(5, new ItemStack(sword, 2));
        assertTrue(ElementalItem.eat(game.player.m_150109_(), sword));
        assertEquals(1, game.player.m_150109_().m_8020_(5).m_41613_());
        assertEquals(2, game.player.m_150109_().m_18947_(sword));
        game.player.m_150109_().setItem(0, ItemStack.EMPTY);
        game.player.m_150109_().setItem(5, ItemStack.EMPTY);
        assertFalse(ElementalItem.eat(game.player.m_150109_(), sword));
    }

    @Test
    void itemRules() {
        // The lightning trident allows SWORD_SWEEP but not axe_dig; m_41465_ is false and m_8120_
        // is true for it.
        play("give lightning_trident");
        Item item = held().m_41720_();
        assertTrue(item.canPerformAction(held(), ToolActions.SWORD_SWEEP));
        assertFalse(item.canPerformAction(held(), ToolAction.get("axe_dig")));
        assertFalse(item.m_41465_());
        assertTrue(item.m_8120_(held()));
    }
}
