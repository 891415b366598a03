// Stand-in: Minecraft's creative tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) { generator = b.generator; }

    public static Builder builder() { return new Builder(); }

    // Host: the tab's items, in the order the generator gives them.
    public List<ItemStack> buildContents() {
        List<ItemStack> out = new ArrayList<>();
        // Always the vanilla flag set and no permissions; Minecraft passes the game's enabled
        // features and the viewer's operator state.
        generator.accept(new ItemDisplayParameters(FeatureFlags.f_244280_.m_247355_(), false), i -> out.add(new ItemStack(i)));
        return out;
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {}

    public interface Output { void m_246326_(ItemLike item); }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};

        // Icon and title are drawn by the creative screen, which the stand-in does not have.
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
