/*
 * Server-side Forge handlers keep a per-player money balance in a capability and copy it into an
 * int "money_backup" in the player's persistent "relief_station" compound. Most handlers that
 * change the balance then push it to the client through NetworkHandler. Block breaks and kills are
 * priced by tags, killing a wandering villager pays half its money, and a player whose balance is
 * at or below safeMoneyLimit is saved and disconnected. A Fracture effect is raised by fall
 * damage, or by a deadline day plus travelled distance, and each amplifier tier maps to its own
 * movement-speed modifier UUID; Excited strips those modifiers and adds melee damage. The same
 * compound carries the day, distance, ending and end keys between these handlers.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.Capable.MoneyImpl;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ModEffect.ModEffectAchieve;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModEffect.custom.Excited;
import com.example.reliefstation.ModEffect.custom.diease.Fracture;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Network.WorldDayData;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.tags.ModBlockTags;
import com.example.reliefstation.tags.ModEntityTags;
import com.example.reliefstation.worldgen.ModSpawns;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModForgeEvents {

    /**
     * Balance granted once, on the first login that finds no initialized_money flag.
     */
    private static int initialMoney = 10000;
    /**
     * Inclusive threshold read by getTag: a balance of 1000 flags the player for a kick, 1001 does
     * not.
     */
    public static int safeMoneyLimit = 1000;

    /**
     * Falls back to 0 when the capability is absent, so a missing capability looks like an empty
     * balance to the login restore and to getTag's kick check.
     */
    private static int getPlayerMoney(ServerPlayer player) {
        return player.getCapability(MoneyProvider.MONEY_CAP)
                .map(cap -> cap.getMoney())
                .orElse(0);
    }

    /**
     * Both writers do nothing when the capability is absent; the value or delta goes to the
     * capability as given.
     */
    private static void setPlayerMoney(ServerPlayer player, int value) {
        player.getCapability(MoneyProvider.MONEY_CAP)
                .ifPresent(cap -> cap.setMoney(value));
    }

    private static void addPlayerMoney(ServerPlayer player, int delta) {
        player.getCapability(MoneyProvider.MONEY_CAP)
                .ifPresent(cap -> cap.addMoney(delta));
    }

    @SubscribeEvent
    public static void syncWorldDayOnLogin(PlayerEvent.PlayerLoggedInEvent event) {//登录时候同步世界游戏时间数据
        // Sends the world day as soon as the player joins, so the client does not wait for the
        // next interval broadcast from onWorldTick.
        if (event.getEntity() instanceof ServerPlayer player) {
            syncWorldDayToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the placement registration, so the println below runs when this
        // handler runs and does not show that the queued work has finished.
        event.enqueueWork(() -> {
            ModSpawns.registerSpawnPlacements();
        });
        System.out.println("[Spawn] Register spawn placement for WanderingVillager");
    }


    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        // 只处理服务器主世界结束阶段
        if (event.phase != TickEvent.Phase.END) return;
        // Skipping client levels and every dimension but the overworld means the broadcast is
        // driven by a single level's clock.
        if (event.level.isClientSide()) return;
        if (event.level.dimension() != Level.OVERWORLD) return;

        // With INTERVAL 200, a dayTime of 24000 triggers a sync (24000 % 200 == 0) and 24050 does
        // not, so the broadcast follows the overworld day clock.
        long totalTicks = event.level.getDayTime();

        if (totalTicks % INTERVAL != 0) return; // 每200 tick

        // Every online player receives the day, whatever dimension they are in.
        for (ServerPlayer player : event.level.getServer().getPlayerList().getPlayers()) {
            syncWorldDayToPlayer(player);
        }
    }

    private static final int INTERVAL = 200;

    /**
     * Holds a last position and a count of consecutive moves for one player; playerData maps
     * player UUIDs to these records.
     */
    private static class PlayerMovementData {
        public Vec3 lastPosition = null;
        public int consecutiveMoves = 0; //连续移动计数器
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Only wandering villagers killed on the server count here; the killer is the source's
        // responsible entity, so a kill by a player's projectile also pays out.
        if (!(event.getEntity() instanceof WanderingVillager villager)) return;
        if (villager.level().isClientSide) return;

        DamageSource source = event.getSource();
        Entity killer = source.getEntity();

        if (!(killer instanceof ServerPlayer player)) return;

        int vMoney = villager.getMoney();
        if (vMoney <= 0) return;

        // Integer division pays half rounded down: 7 money gives 3, while 1 money gives 0 and
        // returns before the villager is cleared, so it keeps its 1.
        int gain = vMoney / 2;
        if (gain <= 0) return;

        // 1️⃣ 给玩家加钱
        player.getCapability(MoneyProvider.MONEY_CAP)
                .ifPresent(cap -> cap.addMoney(gain));

        // 清空流浪村民钱
        villager.setMoney(0);

        // 3️⃣ 立即同步给客户端
        NetworkHandler.syncMoney(player);
    }

    private static void syncWorldDayToPlayer(ServerPlayer player) {
        NetworkHandler.syncWorldDay(player);
    }

    /**
     * One modifier id per Fracture tier: amplifiers 0, 1, 2 and 3, plus one shared by every
     * amplifier above 3. The add, expire and clear paths must choose the same id for a given
     * amplifier to remove the right modifier.
     */
    private static final UUID slowspeed1 = UUID.fromString("5cd768d0-ca23-459b-ba26-17839d925830");
    private static final UUID slowspeed2 = UUID.fromString("317fdf3d-a537-4bd6-9f59-330850214acd");
    private static final UUID slowspeed3 = UUID.fromString("a860b97e-78ee-4e6d-9a43-8c040a7355f5");
    private static final UUID slowspeed4 = UUID.fromString("d4d1fe43-b458-4cd8-8670-e39bf0daed10");
    private static final UUID slowspeedother = UUID.fromString("73633e3e-f29b-476b-b854-78cb0e138d55");

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        CompoundTag persistentData = serverPlayer.getPersistentData();
        // getCompound returns a detached empty compound when the key is missing, which is why each
        // edit below ends with a put back into persistent data.
        CompoundTag modData = persistentData.getCompound("relief_station");

        int capMoney = getPlayerMoney(serverPlayer);//1️⃣如果当前值为 0,且有备份，则恢复钱
        // Type id 3 is the NBT int tag, so only a backup written with putInt qualifies; a backup
        // of 0 or less is not restored, but the compound is still written back.
        if (capMoney <= 0 && modData.contains("money_backup", 3)) {
            int oldMoney = modData.getInt("money_backup");
            if (oldMoney > 0) {
                setPlayerMoney(serverPlayer, oldMoney);
            }
            persistentData.put("relief_station", modData);
        }

        //如果没用进行过初始化
        if (!modData.getBoolean("initialized_money")) {
            // 设置钱
            setPlayerMoney(serverPlayer, initialMoney);

            // 设置备份
            modData.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", modData);

            // The flag is set after the grant and backup are written, so the welcome money is
            // given once per player data; later logins take the else branch and only resync.
            modData.putBoolean("initialized_money", true);
            persistentData.put("relief_station", modData);
            NetworkHandler.syncMoney(serverPlayer);

            serverPlayer.sendSystemMessage(
                    Component.literal("§a[救济站] 欢迎！初始资金已发放：§e" + getPlayerMoney(serverPlayer) + "§a 金币")
            );
        } else {
            NetworkHandler.syncMoney(serverPlayer);
        }
    }
    //初始化资金结束

    //debuff
    @SubscribeEvent
    public static void onEffectAdd(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Only server players are handled, so modifiers are changed only on the server copy of the
        // player.
        if (!(player instanceof ServerPlayer)) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        MobEffect mobEffect = effectInstance.getEffect();

        if (mobEffect instanceof Fracture) {
            // 先移除所有骨折相关修改
            removeAllFractureModifiers(player);

            // Amplifier to tier: 0 → 0.1, 1 → 0.3, 2 → 0.5, 3 → 0.8, anything else → 1.0, each
            // passed with its own UUID to ModEffectAchieve.onFractureAdded after the old tier's
            // modifier was cleared above.
            int level = effectInstance.getAmplifier();

            if (level == 0) {
                ModEffectAchieve.onFractureAdded(player, slowspeed1, 0.1);
            } else if (level == 1) {
                ModEffectAchieve.onFractureAdded(player, slowspeed2, 0.3);
            } else if (level == 2) {
                ModEffectAchieve.onFractureAdded(player, slowspeed3, 0.5);
            } else if (level == 3) {
                ModEffectAchieve.onFractureAdded(player, slowspeed4, 0.8);
            } else {
                ModEffectAchieve.onFractureAdded(player, slowspeedother, 1.0);
            }

            // If Excited is already active, the modifier just applied is removed again, so a new
            // or upgraded Fracture tier gives no modifier while Excited lasts.
            check(player);
        }

        if (mobEffect instanceof Excited) {
            // 检查是否有骨折效果
            if (!player.hasEffect(ModeffectRegister.FRACTURE.get())) {
                return;
            }

            // Excited arriving on a fractured player drops all five tier modifiers; without
            // Fracture the handler has already returned.
            AttributeInstance attributes = player.getAttribute(Attributes.MOVEMENT_SPEED);
            if (attributes != null) {
                attributes.removeModifier(slowspeed1);
                attributes.removeModifier(slowspeed2);
                attributes.removeModifier(slowspeed3);
                attributes.removeModifier(slowspeed4);
                attributes.removeModifier(slowspeedother);
            }
        }
    }

    /**
     * Has an effect only while Excited is active; otherwise the freshly applied tier modifier
     * stays.
     */
    private static void check(Player player) {
        if (player.hasEffect(ModeffectRegister.EXCITED.get())) {
            removeAllFractureModifiers(player);
        }
    }


    /**
     * Removes all five tier ids whatever amplifier is current, so callers need not know the tier;
     * a player without a movement-speed attribute is skipped.
     */
    public static void removeAllFractureModifiers(Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (attr == null) return;

        attr.removeModifier(slowspeed1);
        attr.removeModifier(slowspeed2);
        attr.removeModifier(slowspeed3);
        attr.removeModifier(slowspeed4);
        attr.removeModifier(slowspeedother);
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEntity() instanceof Player player) {
            MobEffectInstance effectInstance = event.getEffectInstance();
            // 移除一个实体身上没有的效果时实例为空
            if (effectInstance == null) return;
            MobEffect mobEffect = effectInstance.getEffect();

            if (mobEffect instanceof Fracture) {
                CompoundTag moddata = player.getPersistentData().getCompound("relief_station");

                // Removal goes through only when "ending" was set true beforehand; the flag is
                // reset here so it allows one removal, and Fracture tracking for the player's UUID
                // is cleared with it.
                if (moddata.contains("ending") && moddata.getBoolean("ending")) {
                    moddata.putBoolean("ending", false);
                    player.getPersistentData().put("relief_station", moddata);
                    Fracture.clearTracking(player.getUUID());
                } else {
                    // 不是我们主动移除，全部取消
                    event.setCanceled(true);
                    // Cancelling keeps Fracture on the player; the return also skips the Excited
                    // check, which cannot match this effect.
                    return;
                }
            }

            if (mobEffect instanceof Excited) {
                // Excited ending by removal takes the same route as its natural expiry in
                // onEffectExpired.
                ModEffectAchieve.onExcitedExpired(player);
            }
        }
    }

    /**
     * Same tier table as onEffectAdd, except that amplifiers of 0 or below fall to the first tier:
     * amplifier -1 gets 0.1 here but 1.0 in onEffectAdd. No existing tier modifier is removed
     * first.
     */
    public static void applyFractureModifierByAmplifier(Player player, int amp) {
        if (amp <= 0) {
            ModEffectAchieve.onFractureAdded(player, slowspeed1, 0.1);
        } else if (amp == 1) {
            ModEffectAchieve.onFractureAdded(player, slowspeed2, 0.3);
        } else if (amp == 2) {
            ModEffectAchieve.onFractureAdded(player, slowspeed3, 0.5);
        } else if (amp == 3) {
            ModEffectAchieve.onFractureAdded(player, slowspeed4, 0.8);
        } else {
            ModEffectAchieve.onFractureAdded(player, slowspeedother, 1.0);
        }
    }

    @SubscribeEvent
    public static void onVillagerDeath(LivingDeathEvent event) {
        // Drops the villager's relief_station data when it dies.
        if (event.getEntity() instanceof Villager villager) {
            villager.getPersistentData().remove("relief_station");
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        if (event.getEntity() instanceof Player player) {
            MobEffectInstance effectInstance = event.getEffectInstance();
            MobEffect mobEffect = effectInstance.getEffect();

            if (mobEffect instanceof Fracture) {
                // Natural expiry removes only the modifier whose id matches the expiring
                // amplifier, unlike removeAllFractureModifiers; amplifier 5, for example, removes
                // slowspeedother.
                Fracture.clearTracking(player.getUUID());
                if (effectInstance.getAmplifier() == 0) {
                    ModEffectAchieve.onFractureRemoved(player, slowspeed1);
                } else if (effectInstance.getAmplifier() == 1) {
                    ModEffectAchieve.onFractureRemoved(player, slowspeed2);
                } else if (effectInstance.getAmplifier() == 2) {
                    ModEffectAchieve.onFractureRemoved(player, slowspeed3);
                } else if (effectInstance.getAmplifier() == 3) {
                    ModEffectAchieve.onFractureRemoved(player, slowspeed4);
                } else {
                    ModEffectAchieve.onFractureRemoved(player, slowspeedother);
                }
            }

            if (mobEffect instanceof Excited) {
                ModEffectAchieve.onExcitedExpired(player);
            }
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        NetworkHandler.syncMoney(player);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {//玩家重生时同步金钱
        var player = event.getEntity();

        if (player instanceof ServerPlayer sp) {
            NetworkHandler.syncMoney(sp);
        }
    }
    //玩家重生事件结束

    //玩家克隆事件开始
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Non-death clones, such as leaving the End, copy the compound without "money", keeping
        // the backup, the init flag and the Fracture day and distance, and resync right away.
        if (!event.isWasDeath()) {
            Player newplayer = event.getEntity();

            if (newplayer instanceof ServerPlayer serverPlayer) {
                Player player = event.getOriginal();

                CompoundTag moddata = player.getPersistentData().getCompound("relief_station");
                moddata.remove("money");
                newplayer.getPersistentData().put("relief_station", moddata);
                NetworkHandler.syncMoney(serverPlayer);
            }
            return;
        }

        Player player = event.getOriginal();
        Player newplayer = event.getEntity();

        CompoundTag moddata = player.getPersistentData().getCompound("relief_station");

        // A death clone also drops the Fracture deadline day and travelled distance, so
        // progression restarts. money_backup and initialized_money survive, and the client is
        // resynced by onPlayerRespawn instead.
        moddata.remove("day");
        moddata.remove("effect_movement_distance");
        moddata.remove("money");

        newplayer.getPersistentData().put("relief_station", moddata);
    }
    //玩家克隆事件结束

    //实体死亡监听开始
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        var entity = event.getEntity();

        var source = event.getSource();
        // getDirectEntity is the entity that landed the blow, so an arrow kill has the arrow here
        // and pays nothing, unlike onDeath, which uses the shooter.
        if (source.getDirectEntity() == null) return;//如果不是玩家杀死

        if (!(source.getDirectEntity() instanceof Player player)) return;//再次判断是否为玩家
        if (player instanceof ServerPlayer sp && sp.isSpectator()) return;//如果是观察者则不给钱

        int cost = getKillCost(entity);//获取怪物钱数
        // Untagged entities cost 0 and leave the balance, backup and client untouched.
        if(cost == 0) return;

        //开始给钱
        if(player instanceof ServerPlayer serverPlayer) {
            int cur = getPlayerMoney(serverPlayer);
            MoneyImpl moneyImpl = new MoneyImpl();
            // Positive costs go to MoneyImpl.remove and negative ones to add with the sign
            // flipped: a REWARD kill (-1000) calls add(cur, 1000).
            if (cost >= 0) cur = moneyImpl.remove(cur, cost);
            else cur = moneyImpl.add(cur, -cost);
            setPlayerMoney(serverPlayer, cur);

            // 备份
            CompoundTag mod = serverPlayer.getPersistentData().getCompound("relief_station");
            // The backup is reread from the capability after the write, so it holds what the
            // capability stored; login restores it if the balance reads 0 or less.
            mod.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", mod);

            NetworkHandler.syncMoney(serverPlayer);
        }
    }

    /**
     * Tags are checked from most to least costly and the first match wins, so an entity tagged
     * both RARE and COMMON costs 200; the last two tags give negative costs that credit the
     * player.
     */
    private static int getKillCost(LivingEntity entity) {
        EntityType<?> type = entity.getType();
        int cost = 0;
        if(type.is(ModEntityTags.LEGENDARY)) cost = 1000;
        else if(type.is(ModEntityTags.EPIC)) cost = 500;
        else if(type.is(ModEntityTags.RARE)) cost = 200;
        else if(type.is(ModEntityTags.UNCOMMON)) cost = 100;
        else if(type.is(ModEntityTags.COMMON)) cost = 10;
        else if(type.is(ModEntityTags.REWARD)) cost = -1000;
        else if(type.is(ModEntityTags.HIGHREWARD)) cost = -100000;
        return cost;
    }
    //实体死亡监听结束

    //生物攻击事件开始
    private static final Map<UUID, PlayerMovementData> playerData = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static final Map<UUID, Integer> LAST_COUNT = new HashMap<>();

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {//兴奋时攻击附加额外伤害
        if (event.getEntity().level().isClientSide()) return;
        DamageSource src = event.getSource();

        if (src.getEntity() instanceof ServerPlayer player) {
            if (!player.hasEffect(ModeffectRegister.EXCITED.get())) return;
            // Only direct hits by the Excited player count; a projectile's direct entity is the
            // projectile, so ranged damage gets no bonus.
            if (src.getDirectEntity() != player) return;

            RandomSource r = player.getRandom();
            // nextInt(8) yields 0–7, so the bonus is 1–8: a 5-damage hit becomes 6 to 13.
            float bonus = 1 + r.nextInt(8);

            event.setAmount(event.getAmount() + bonus);
        }
    }

    //生物攻击事件结束

    //玩家受伤事件开始

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // 只处理玩家
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(player instanceof ServerPlayer)) return;

        DamageSource damageSource = event.getSource();

        // 只针对摔落伤害
        if (damageSource.is(DamageTypes.FALL)) {
            float value = event.getAmount();
            float chance = RANDOM.nextFloat();

            MobEffectInstance effect;
            // A fractured player rolls to move up one amplifier with probability fall damage ×
            // 0.02, 0.03 or 0.04 for amplifiers 0–2, so 10 damage at amplifier 1 gives 0.3.
            // Amplifier 3 advances on any fall of 5 or more.
            if (player.hasEffect(ModeffectRegister.FRACTURE.get())) {
                CompoundTag moddata = player.getPersistentData().getCompound("relief_station");
                int level = player.getEffect(ModeffectRegister.FRACTURE.get()).getAmplifier();
                if (level == 0) {
                    if (chance <= value * 0.02) {
                        effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                        // Re-adding Fracture with a higher amplifier fires the Added event, so
                        // onEffectAdd swaps in the new tier's modifier; day and distance are reset
                        // so onPlayerTick starts a fresh deadline.
                        player.addEffect(effect);
                        moddata.remove("day");
                        moddata.putDouble("effect_movement_distance", 0);
                    }//普通
                } else if (level == 1) {
                    if (chance <= value * 0.03) {
                        effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                        player.addEffect(effect);
                        moddata.remove("day");
                        moddata.putDouble("effect_movement_distance", 0);
                    }//疾走
                } else if (level == 2) {
                    if (chance <= value * 0.04) {
                        effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                        player.addEffect(effect);
                        moddata.remove("day");
                        moddata.putDouble("effect_movement_distance", 0);
                    }//彷徨
                } else if (level == 3) {
                    if (value >= 5) {
                        effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                        player.addEffect(effect);
                        moddata.remove("day");
                        moddata.putDouble("effect_movement_distance", 0);
                    }//骨折
                }else{
                    // Amplifiers above 3 are not raised further and nothing is written back.
                    return;
                }
                player.getPersistentData().put("relief_station", moddata);
            } else {
                // The first fracture is rolled at fall damage × 0.01: a 10-damage fall gives a 10%
                // chance, and 100 or more always fractures because nextFloat is below 1.
                if (chance <= value * 0.01) {
                    if (!player.hasEffect(ModeffectRegister.FRACTURE.get())) {//如果没有骨折
                        effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, 0, false, true);
                        player.addEffect(effect);
                    }
                }
            }
        }
    }

    //方块破坏事件开始
    @SubscribeEvent
    public static void BlockBreak(BlockEvent.BreakEvent event){
        BlockState blockState = event.getState();

        if (event.getPlayer() == null) return;

        int cost = 0;
        // Tiers are checked highest first and the first match wins. An untagged block still goes
        // on with cost 0, so remove(cur, 0), the backup rewrite and the sync run on every break by
        // a server player.
        if(blockState.is(ModBlockTags.Legendary)) cost = 2000;
        else if(blockState.is(ModBlockTags.Epic)) cost = 1000;
        else if(blockState.is(ModBlockTags.Rare)) cost = 500;
        else if(blockState.is(ModBlockTags.Uncommon)) cost = 100;
        else if(blockState.is(ModBlockTags.Common)) cost = 10;
        else if(blockState.is(ModBlockTags.REWARD)) cost = -1000;
        else if(blockState.is(ModBlockTags.HIGH_REWARD)) cost = -100000;

        if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
            int cur = getPlayerMoney(serverPlayer);
            MoneyImpl moneyImpl = new MoneyImpl();
            if (cost >= 0) cur = moneyImpl.remove(cur, cost);
            else cur = moneyImpl.add(cur, -cost);
            setPlayerMoney(serverPlayer, cur);

            // 备份
            CompoundTag mod = serverPlayer.getPersistentData().getCompound("relief_station");
            mod.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", mod);

            NetworkHandler.syncMoney(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {// 每tick执行一次
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.level().isClientSide()) return;

        if (event.player instanceof ServerPlayer player) {

            // Every 100 ticks getTag runs its refresh, since 100 is a multiple of 20, and
            // recomputes "end"; a player flagged with 0 is saved and disconnected.
            if(player.tickCount % 100 == 0){
               CompoundTag moddata = getTag(player);
               if(moddata.contains("end")) {
                   if(moddata.getInt("end") == 0) forceSaveAndKick(player, Component.literal("资金少于安全值"));
               }
            }

            if(player.tickCount % 200 == 0){
                // Returning here skips only the fracture block, because it is the last step of the
                // handler.
                if(!player.hasEffect(ModeffectRegister.FRACTURE.get())) return;
                int level = player.getEffect(ModeffectRegister.FRACTURE.get()).getAmplifier();
                CompoundTag moddata = player.getPersistentData().getCompound("relief_station");
                double distance = moddata.getDouble("effect_movement_distance");

                // Amplifier 3 and above never advance by time; they advance only through the fall
                // rule in onPlayerHurt.
                if (level >= 3) return;

                // The first cycle in a tier records a deadline instead of testing one: amplifier 0
                // gets current day + 7, amplifier 1 gets + 14 and amplifier 2 gets
                // Integer.MAX_VALUE. A fracture starting on day 10 can first advance on day 17.
                if (!moddata.contains("day")) {
                    switch (level) {
                        case 0 -> moddata.putLong("day", WorldDayData.CURRENT_WORLD_DAY + 7);
                        case 1 -> moddata.putLong("day", WorldDayData.CURRENT_WORLD_DAY + 14);
                        default -> moddata.putLong("day", Integer.MAX_VALUE);
                    }
                    player.getPersistentData().put("relief_station", moddata);
                    return;
                } else {
                   long recordedDay = moddata.getLong("day");

                    // Once the deadline is reached, amplifier 0 needs a distance of 5000 and
                    // amplifier 1 needs 2000; short of that the handler returns and tries again
                    // 200 ticks later.
                    if (WorldDayData.CURRENT_WORLD_DAY >= recordedDay) {

                        if (level == 0 && distance >= 5000) {
                            var effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                            player.addEffect(effect);
                            moddata.remove("day");
                            moddata.putDouble("effect_movement_distance", 0);
                        } else if (level == 1 && distance >= 2000) {
                            var effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                            player.addEffect(effect);
                            moddata.remove("day");
                            moddata.putDouble("effect_movement_distance", 0);
                        } else {
                            return;
                        }
                        player.getPersistentData().put("relief_station", moddata);
                        NetworkHandler.syncDistance(player);
                    }
                    // Amplifier 2 advances once its distance reaches 1000 without waiting for a
                    // day; this is reached only while the recorded day is still ahead, since the
                    // branch above returns for amplifier 2.
                    if(level == 2 && distance >= 1000){
                        var effect = new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, level + 1, false, true);
                        player.addEffect(effect);
                        moddata.putDouble("effect_movement_distance", 0);
                        player.getPersistentData().put("relief_station", moddata);
                        NetworkHandler.syncDistance(player);
                    }
                }
            }
        }
    }

    private static int tickCounter = 0;


    /**
     * Recomputes the flag only on ticks divisible by 20 and otherwise returns what is stored; a
     * player that is not a ServerPlayer counts as 0 money and is flagged.
     */
    private static @NotNull CompoundTag getTag(Player player) {
        if (player.tickCount % 20 == 0) {
            CompoundTag data = player.getPersistentData();
            CompoundTag ReliefStationData = data.getCompound("relief_station");

            int currentMoney = 0;
            if (player instanceof ServerPlayer sp) {
                currentMoney = getPlayerMoney(sp);
            }

            // The limit is inclusive: 1000 stores end = 0 and 1001 removes the key, and
            // onPlayerTick acts only on the value 0.
            if (currentMoney <= safeMoneyLimit) {
                ReliefStationData.putInt("end", 0);
            } else {
                ReliefStationData.remove("end");
            }

            data.put("relief_station", ReliefStationData);
        }

        // Reread so the caller gets the compound as stored, whether or not it was refreshed on
        // this tick.
        return player.getPersistentData().getCompound("relief_station");
    }
    //玩家心跳事件结束

    public static void traversePlayerBackpackBlocks(Player player) {
        Inventory inv = player.getInventory();

                // Slots 0–39 cover the vanilla main inventory and armor slots, not the offhand
                // slot 40.
                for (int slot = 0; slot < 40; slot++) {
            ItemStack stack = inv.getItem(slot);

            if (!stack.isEmpty()) {
                if (stack.getItem() instanceof BlockItem blockItem) {
                    { CompoundTag tag = stack.getOrCreateTag();
                        // getOrCreateTag attaches a new tag to stacks that have none, so each
                        // block stack ends up marked relief_station_owning = true; marked stacks
                        // no longer stack with unmarked stacks of the same block.
                        tag.putBoolean("relief_station_owning",true);
                    }
                }
            }
        }
    }

    /**
     * PlayerList.saveAll writes every online player, not only this one, and it runs before the
     * disconnect so this player's persistent data and capabilities are stored first.
     */
    public static void forceSaveAndKick(ServerPlayer player, Component reason) {
        if (player.level().isClientSide()) return;

        // 强制保存玩家数据（包括 persistentData 和 Capability）
        player.server.getPlayerList().saveAll();

        //显示原因后再踢
        player.connection.disconnect(reason);
    }
}
