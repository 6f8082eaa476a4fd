/*
 * Lightning sword item. When its use passes getPowered and consumeCharge(10), it picks the nearest
 * living entity in a box ahead of the user and calls a lightning bolt onto it on the server side.
 * With no target, the 10 charge is returned through addCharge and no cooldown starts. With a
 * target, the cooldown is skipped while m_46471_ is true. findClosestTarget is static and works
 * from any LivingEntity's eye position and look vector.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.items.ElementalSwordItem;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LightningSwordItem extends ElementalSwordItem {

    public LightningSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        ItemStack heldItem = user.m_21120_(hand);

        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // Reach of 20 blocks ahead and a width of 2 across the look direction.
            Optional<LivingEntity> target = findClosestTarget(user, 20, 2);

            if (target.isPresent()){
                LivingEntity targetEntity = target.get();

                if (world instanceof ServerLevel) {
                    LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(world);
                    if (lightningbolt != null) {
                        lightningbolt.m_20219_(Vec3.m_82539_(targetEntity.m_20097_()));
                        // Only a ServerPlayer is set as the bolt's cause; otherwise it is null.
                        lightningbolt.m_20879_(user instanceof ServerPlayer ? (ServerPlayer) user : null);
                        world.m_7967_(lightningbolt);
                    }
                }

                // The cooldown applies only when m_46471_ is false, which the tooltip describes as
                // not raining. It is keyed to this Item, so every stack shares it.
                if (!world.m_46471_())
                    user.m_36335_().m_41524_(this, toTicks(3));
            } else
                // no target found: give the consumed charge back
                addCharge(10, heldItem);
        }

        // The parent's result is returned whether or not a bolt was cast.
        return super.m_7203_(world, user, hand);
    }

    // Closest living entity inside a box stretched along the look direction from the eyes.
    public static Optional<LivingEntity> findClosestTarget(LivingEntity livingEntity, double maxDistance, double width) {
        Level world = livingEntity.m_20193_();
        Vec3 eyePosition = livingEntity.m_146892_();
        Vec3 lookVec = livingEntity.m_20252_(1.0f);
        // End point of the reach: the eyes plus the look vector scaled by maxDistance.
        Vec3 targetVec = eyePosition.m_82520_(lookVec.f_82479_ * maxDistance, lookVec.f_82480_ * maxDistance, lookVec.f_82481_ * maxDistance);
        // Horizontal perpendicular (-z, 0, x) to the look, normalised and scaled to half the
        // width. Looking along +x with width 2 gives (0, 0, 1).
        Vec3 perpVec = new Vec3(-lookVec.f_82481_, 0, lookVec.f_82479_).m_82541_().m_82490_(width / 2.0);
        // Corners are the eyes minus perp and one block down, and the end point plus perp and one
        // block up; AABB sorts them per axis. Along +x with reach 20 and width 2, the box spans x
        // 0..20, y -1..1 and z -1..1 relative to the eyes. Because the box is axis-aligned, a
        // diagonal look (0.707, 0, 0.707) gives x 0.71..13.43 and z -0.71..14.85, a broad square.
        AABB searchBox = new AABB(eyePosition.m_82492_(perpVec.f_82479_, 1, perpVec.f_82481_), targetVec.m_82520_(perpVec.f_82479_, 1, perpVec.f_82481_));
        // The predicate drops the searching entity so it never targets itself.
        List<LivingEntity> entities = world.m_6443_(LivingEntity.class, searchBox, e -> e != livingEntity);
        // Chooses the smallest m_20280_ value measured from the searcher; an empty list gives
        // Optional.empty, which triggers the refund in the caller.
        return entities.stream().min(Comparator.comparingDouble(e -> e.m_20280_(livingEntity)));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        String text = "This weapon has faster attack speed. additionally when killing an enemy there is a chance for rain to start";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW));

        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));

        pTooltipComponents.add(Component.m_237113_("Strike an enemy you look at with lightning, this does not go on cooldown when its raining").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        // Same fixed value that LightningScytheItem returns.
        return 16576329;
    }
}
