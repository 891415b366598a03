// Stand-in: Minecraft's Mob: goals, navigation and look control run in the server AI step.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}
    protected void m_8024_() {}
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }

    /**
     * No target selector, sensing, movement or jump control runs here, unlike Minecraft's server
     * AI step.
     */
    protected void m_6140_() {
        f_21345_.tick();
        navigation.tick();
        m_8024_();
    }

    public InteractionResult interact(Player p, InteractionHand h) { return m_6071_(p, h); }
    protected InteractionResult m_6071_(Player p, InteractionHand h) { return InteractionResult.PASS; }
}
