/*
 * Declares the mod's blocks and queues each one, together with a plain BlockItem of the same name,
 * for registration under the "relief_station" namespace. Every field goes through registerblock,
 * which adds the block supplier to BLOCKS and then an item supplier to ModItems.ITEMS that looks
 * the block up through its RegistryObject. Block instances exist only inside suppliers, so nothing
 * is built when the class loads, and the fields resolve only after the deferred registers have
 * fired. The blocks form a body-part set, three plain station blocks, a "gg_mother" building set,
 * and a second body-part set under wandering_villager_ names.
 */
package com.example.reliefstation.blocks;

import com.example.reliefstation.blocks.custom.BodyBlock;
import com.example.reliefstation.blocks.custom.Eighth;
import com.example.reliefstation.blocks.custom.HeadBlock;
import com.example.reliefstation.blocks.custom.LeftHandBlock;
import com.example.reliefstation.blocks.custom.LeftLegBlock;
import com.example.reliefstation.blocks.custom.Quarter;
import com.example.reliefstation.blocks.custom.RightHandBlock;
import com.example.reliefstation.blocks.custom.RightLegBlock;
import com.example.reliefstation.blocks.custom.VerticalSlab;
import com.example.reliefstation.items.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only static members are declared here; the fields queue their entries in the order they are
 * declared.
 */
public class ModBlocks {

    /**
     * Each name below becomes relief_station:<name>, e.g. relief_station:head.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "relief_station");

    //注册方块对应的物品
    private static <T extends Block> void registerBlockitems(String name, RegistryObject<T> block)
    {
        // block.get() runs inside the item supplier, so it is only called once blocks are
        // registered, which Forge does before items. Each item gets default Item.Properties.
        ModItems.ITEMS.register(name, ()-> new BlockItem(block.get(),new Item.Properties()));
    }

    //注册方块
    private static <T extends Block>RegistryObject<T> registerblock(String name, Supplier<T> block){
        // The block is queued first, then its item under the same name, so a name reused here
        // would collide in both registers.
        RegistryObject<T> blocks = BLOCKS.register(name,block);
        registerBlockitems(name,blocks);
        // The generic type is kept, which is why fields such as GG_MOTHER_STAIR can be typed
        // StairBlock.
        return blocks;
    }


    //人体部位方块
    public static final RegistryObject<Block> HEAD =
            registerblock("head",() ->
                    new HeadBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    /**
     * Like HEAD, this uses the chain with 1.5f and 1.0f, and only the class and name differ across
     * the six part blocks.
     */
    public static final RegistryObject<Block> BODY =
            registerblock("body",() ->
                    new BodyBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> LEFT_HAND =
            registerblock("left_hand",() ->
                    new LeftHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> RIGHT_HAND =
            registerblock("right_hand",() ->
                    new RightHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> LEFT_LEG =
            registerblock("left_leg",() ->
                    new LeftLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    /**
     * RIGHT_LEG completes the first part set, and each part gets its own class.
     */
    public static final RegistryObject<Block> RIGHT_LEG =
            registerblock("right_leg",() ->
                    new RightLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));


    // 救济站
    public static final RegistryObject<Block> RELIEF_STATION  =
            registerblock("relief_station",() ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0f, 5.0f)));

    /// 操作台
    public static final RegistryObject<Block> OPERATING_TABLE  =
            registerblock("operating_table",() ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0f, 5.0f)));

    //// 货币站
    public static final RegistryObject<Block> CURRENCY_TABLE  =
            registerblock("currency_table",() ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0f, 5.0f)));

    //注册系列方块：母体块、楼梯、半砖、按钮、压力板、栅栏门、栅栏、墙、门、活板门、竖半砖、四分之一块、八分之一块

    public static final RegistryObject<Block> GG_MOTHER_BLOCK =
            registerblock("gg_mother_block",() ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));
    /**
     * The mother block's state is looked up inside a lambda, so ModBlocks.GG_MOTHER_BLOCK.get() is
     * not called while this class initializes.
     */
    public static final RegistryObject<StairBlock> GG_MOTHER_STAIR =
            registerblock("gg_mother_stair",() ->
                    new StairBlock(()->ModBlocks.GG_MOTHER_BLOCK.get().m_49966_(),BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));
    /**
     * Like the mother block, the slab, fence, wall, door and trapdoor pass 3.0f, 3.0f to the same
     * chain.
     */
    public static final RegistryObject<SlabBlock> GG_MOTHER_SLAB =
            registerblock("gg_mother_slab",() ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));

    /**
     * The button and the pressure plate pass 1.5f rather than 3.0f as the first value, and both
     * use BlockSetType.f_271198_.
     */
    public static final RegistryObject<ButtonBlock> GG_MOTHER_BUTTON =
            registerblock("gg_mother_button",() ->
                    new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 3.0f),BlockSetType.f_271198_,40,true));
    /**
     * The EVERYTHING sensitivity makes the plate react to any entity, not only mobs.
     */
    public static final RegistryObject<PressurePlateBlock> GG_MOTHER_PRESSUREPLATE =
            registerblock("gg_mother_pressure_plate",() ->
                    new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 3.0f), BlockSetType.f_271198_));

    /**
     * The gate takes WoodType.f_61830_ alongside its properties.
     */
    public static final RegistryObject<FenceGateBlock> GG_MOTHER_FENCE_GATE  =
            registerblock("gg_mother_fence_gate",() ->
                    new FenceGateBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f), WoodType.f_61830_));
    public static final RegistryObject<FenceBlock> GG_MOTHER_FENCE  =
            registerblock("gg_mother_fence",() ->
                    new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));

    public static final RegistryObject<WallBlock> GG_MOTHER_WALL  =
            registerblock("gg_mother_wall",() ->
                    new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));

    /**
     * The door passes BlockSetType.f_271132_, while the button, plate and trapdoor pass f_271198_.
     */
    public static final RegistryObject<DoorBlock> GG_MOTHER_DOOR  =
            registerblock("gg_mother_door",() ->
                    new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f),BlockSetType.f_271132_));
    public static final RegistryObject<TrapDoorBlock> GG_MOTHER_TRAP_DOOR =
            registerblock("gg_mother_trap_door",() ->
                    new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f),BlockSetType.f_271198_));

    /**
     * These three shapes are stored as RegistryObject<Block>, so callers see only Block, not
     * VerticalSlab, Quarter or Eighth.
     */
    public static final RegistryObject<Block> GG_MOTHER_VERTICAL_SLAB  =
            registerblock("gg_mother_vertical_slab",() ->
                    new VerticalSlab(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));
    public static final RegistryObject<Block> QUARTER_GG_MOTHER  =
            registerblock("quarter_gg_mother",() ->
                    new Quarter(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));
    public static final RegistryObject<Block> EIGHTH_GG_MOTHER  =
            registerblock("eighth_gg_mother",() ->
                    new Eighth(BlockBehaviour.Properties.m_284310_().m_60913_(3.0f, 3.0f)));


    ///流浪商人

    public static final RegistryObject<Block> WANDERING_VILLAGER_HEAD =
            registerblock("wandering_villager_head",() ->
                    new HeadBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    /**
     * This set reuses the classes and properties of the first set, so in code the two match, and
     * they are separate blocks and items only by name.
     */
    public static final RegistryObject<Block> WANDERING_VILLAGER_BODY =
            registerblock("wandering_villager_body",() ->
                    new BodyBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> WANDERING_VILLAGER_LEFT_HAND =
            registerblock("wandering_villager_left_hand",() ->
                    new LeftHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> WANDERING_VILLAGER_RIGHT_HAND =
            registerblock("wandering_villager_right_hand",() ->
                    new RightHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    public static final RegistryObject<Block> WANDERING_VILLAGER_LEFT_LEG =
            registerblock("wandering_villager_left_leg",() ->
                    new LeftLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));
    /**
     * As with every field, the item relief_station:wandering_villager_right_leg is queued with
     * this block.
     */
    public static final RegistryObject<Block> WANDERING_VILLAGER_RIGHT_LEG =
            registerblock("wandering_villager_right_leg",() ->
                    new RightLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));


}
