/*
 * Runs a client-side trading panel that lists the currency offers from the menu in f_97732_, lets
 * the player pick one, and asks the server to buy it. The list on the left shows at most
 * VISIBLE_ROWS offers, starting at scrollOff. The mouse wheel, left clicks and drags on the bar
 * beside the list either move that window or change selected. The detail box and the buy button
 * both read selected as an index into offers(). Buying only sends the villager id and that index
 * in a BuyOfferC2SPacket, and nothing here changes the offers itself.
 */
package com.example.reliefstation.Screen;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CurrencyTradeScreen extends AbstractContainerScreen<CurrencyTradeMenu> {

    // 主页面尺寸（可按需要调整）
    private static final int BG_W = 276;
    /**
     * The panel is BG_W by BG_H, and every position below is an offset from the corner held in
     * f_97735_ and f_97736_.
     */
    private static final int BG_H = 186;

    // 左侧“供给列表框”参数
    private static final int LIST_X      = 10;
    private static final int LIST_Y      = 20;
    private static final int LIST_W      = 120;   // 列表区域宽度
    private static final int ROW_H       = 20;    // 每行高度
    /**
     * The list box is ROW_H * VISIBLE_ROWS = 140 tall, so starting at LIST_Y 20 it ends at 160,
     * inside the 186-high panel. The scroll bar spans the same 140.
     */
    private static final int VISIBLE_ROWS = 7;    // 最多显示7行：20*7=140

    // 右侧“交易详情框”参数
    private static final int DETAIL_X = 145;
    /**
     * The detail box is drawn 120 by 120 from here, spanning x 145 to 265 of the 276-wide panel.
     * The buy button sits at DETAIL_Y + 96 = 120, in its lower part.
     */
    private static final int DETAIL_Y = 24;

    // 列表滚动与选择状态
    private int scrollOff = 0;                 // 从第几条开始显示
    /**
     * The wheel and drags keep scrollOff within 0..max(0, size - VISIBLE_ROWS). selected starts at
     * 0, so the first offer is picked by default, but it is not re-checked if the list shrinks, so
     * each reader tests it against the current size.
     */
    private int selected  = 0;                 // 当前选中的报价索引
    /**
     * This is set by a left press on the bar and cleared by any left release. Drag events move the
     * list only while it is true.
     */
    private boolean scrolling = false;         // 拖拽滚动条中

    /**
     * This is created in m_7856_, so updateButtonState must not run before that method has built
     * it.
     */
    private Button buyButton;

    public CurrencyTradeScreen(CurrencyTradeMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Stores the panel size in f_97726_ and f_97727_, which the background drawing uses as the
        // panel's width and height.
        this.f_97726_ = BG_W;
        this.f_97727_ = BG_H;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 仅创建“购买”按钮
        int bx = this.f_97735_ + DETAIL_X;
        // x lines up with the detail box, and y is 96 below DETAIL_Y, e.g. 24 + 96 = 120 from the
        // panel's top.
        int by = this.f_97736_ + (DETAIL_Y + 96);   // 放在详情面板内部
        this.buyButton = Button.m_253074_(Component.m_237113_("购买"), btn -> tryBuySelected())
                .m_252987_(bx, by, 80, 20).m_253136_();
        this.m_142416_(this.buyButton);

        // Syncs the button with the initial selection once the button exists.
        updateButtonState();
    }

    private List<CurrencyOffer> offers() {
        // The list is read live on every call and never cached, so every method sees the menu's
        // current offers.
        return this.f_97732_.getOffers();
    }

    private void updateButtonState() {
        List<CurrencyOffer> list = offers();
        // ok holds only for a non-empty list and an in-range index, e.g. 3 offers with selected 3
        // gives false. This runs only at setup and after a row click.
        boolean ok = !list.isEmpty() && selected >= 0 && selected < list.size();
        this.buyButton.f_93623_ = ok;
    }

    /** 购买所选 */
    private void tryBuySelected() {
        List<CurrencyOffer> list = offers();
        // The checks repeat the button's test because the list may have changed since the flag was
        // last set.
        if (list.isEmpty()) return;

        if (selected < 0 || selected >= list.size()) return;

        // Only the position is sent, so it refers to the offer order this screen displays.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(f_97732_.villagerId, selected));
    }

    // =============== 交互逻辑（滚轮滚动 + 点击选择 + 拖拽滚动条） ===============

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        List<CurrencyOffer> list = offers();
        if (list.isEmpty()) return super.m_6050_(mouseX, mouseY, delta);

        int maxScroll = Math.max(0, list.size() - VISIBLE_ROWS);
        // With 7 or fewer offers maxScroll is 0, so the wheel is left to the base handler.
        if (maxScroll <= 0) return super.m_6050_(mouseX, mouseY, delta);

        // Only the sign of delta counts, so each wheel event moves exactly one row, and a positive
        // delta lowers scrollOff. With 10 offers (maxScroll 3), scrollOff 3 and delta 1.0 give 2,
        // and clamp holds it at 0 at the top.
        int dir = (int) Math.signum(delta);
        scrollOff = clamp(scrollOff - dir, 0, maxScroll);
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int lx = this.f_97735_ + LIST_X;
            int ly = this.f_97736_ + LIST_Y;

            // 点击列表行（只有可见范围）
            if (mouseX >= lx && mouseX < lx + LIST_W
                    && mouseY >= ly && mouseY < ly + ROW_H * VISIBLE_ROWS) {

                // Integer division picks the row, e.g. 45 below ly gives row 2, so idx is
                // scrollOff + 2.
                int row = (int) ((mouseY - ly) / ROW_H);
                int idx = scrollOff + row;
                // A click on an empty row below the last offer falls through to the bar test and
                // then to the base handler.
                if (idx >= 0 && idx < offers().size()) {
                    selected = idx;
                    updateButtonState();
                    return true;
                }
            }

            // 点击滚动条拖拽
            int sbX = this.f_97735_ + LIST_X + LIST_W + 6;
            // The hit strip starts 6 right of the list, is 8 wide and as tall as the list. A press
            // only arms dragging, and the position is applied on the next drag event.
            int sbY = ly;
            int sbH = ROW_H * VISIBLE_ROWS;
            if (mouseX >= sbX && mouseX < sbX + 8 && mouseY >= sbY && mouseY < sbY + sbH) {
                scrolling = true;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Any left release ends a drag, even one made away from the bar.
        if (button == 0) scrolling = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
        if (scrolling && button == 0) {
            List<CurrencyOffer> list = offers();
            int maxScroll = Math.max(0, list.size() - VISIBLE_ROWS);
            // With nothing to scroll, the drag is still consumed.
            if (maxScroll <= 0) return true;

            int sbY = this.f_97736_ + LIST_Y;
            int sbH = ROW_H * VISIBLE_ROWS;
            // Pointer height becomes a 0..1 fraction of the bar, which is scaled and rounded. With
            // maxScroll 3, 70 below sbY gives t 0.5, so round(1.5) = 2.
            double t = (mouseY - sbY) / (double) sbH;
            t = Math.max(0, Math.min(1, t));
            scrollOff = (int)Math.round(t * maxScroll);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dx, dy);
    }

    // =============== 渲染（物品图标 + 名称 + 价格） ===============

    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        // Drawing runs in this order: outer frame, a body inset by 4, the list and detail boxes,
        // then the rows, the details and the bar, each painted over what came before.
        int x0 = this.f_97735_, y0 = this.f_97736_;

        // 背景框
        gg.m_280509_(x0, y0, x0 + f_97726_, y0 + f_97727_, 0xCC2B2B2B);
        gg.m_280509_(x0 + 4, y0 + 4, x0 + f_97726_ - 4, y0 + f_97727_ - 4, 0xFF3A3A3A);

        // 左侧列表背景
        int lx = x0 + LIST_X, ly = y0 + LIST_Y;
        gg.m_280509_(lx, ly, lx + LIST_W, ly + ROW_H * VISIBLE_ROWS, 0xFF2A2A2A);

        // 右侧详情背景
        int dx = x0 + DETAIL_X, dy = y0 + DETAIL_Y;
        gg.m_280509_(dx, dy, dx + 120, dy + 120, 0xFF2A2A2A);

        // 绘制列表行
        renderOfferList(gg, mouseX, mouseY);

        // 绘制详情
        renderDetail(gg);

        // 绘制滚动条
        renderScrollBar(gg);
    }

    private void renderOfferList(GuiGraphics gg, int mouseX, int mouseY) {
        List<CurrencyOffer> list = offers();
        int lx = this.f_97735_ + LIST_X;
        int ly = this.f_97736_ + LIST_Y;

        // All VISIBLE_ROWS row backgrounds are drawn even past the end of the list, and only the
        // item and text are skipped for empty slots.
        for (int r = 0; r < VISIBLE_ROWS; r++) {
            int idx = scrollOff + r;
            int rowY = ly + r * ROW_H;

            // 先画背景（选中高亮/悬浮）
            int bg = 0xFF2A2A2A;
            // The selected colour wins over the hover colour.
            if (idx == selected) bg = 0xFF4A4A4A; // 选中高亮
            else if (mouseX >= lx && mouseX < lx + LIST_W && mouseY >= rowY && mouseY < rowY + ROW_H) {
                bg = 0xFF3A3A3A; // 悬浮高亮
            }
            // The fill ends one pixel short of the next row, leaving a line between rows.
            gg.m_280509_(lx, rowY, lx + LIST_W, rowY + ROW_H - 1, bg);

            if (idx < 0 || idx >= list.size()) continue;
            CurrencyOffer offer = list.get(idx);

            // 渲染结果物品
            ItemStack item = offer.result;
            gg.m_280480_(item, lx + 2, rowY + 2); // 16x16
            gg.m_280370_(this.f_96547_, item, lx + 2, rowY + 2);

            // 名称（有长度截断）
            String name = item.m_41786_().getString();
            // Names over 10 characters are cut, e.g. "Diamond Sword" becomes "Diamond Sw...".
            if (name.length() > 10) name = name.substring(0, 10) + "...";
            gg.m_280056_(this.f_96547_, name, lx + 22, rowY + 3, 0xFFFFFF, false);

            // 价格
            gg.m_280056_(this.f_96547_, offer.price + " 资金", lx + 22, rowY + 12, 0xFFD27D, false);
        }
    }

    private void renderDetail(GuiGraphics gg) {
        List<CurrencyOffer> list = offers();
        // With no valid selection the detail box stays empty.
        if (list.isEmpty() || selected < 0 || selected >= list.size()) return;

        CurrencyOffer o = list.get(selected);
        int dx = this.f_97735_ + DETAIL_X;
        int dy = this.f_97736_ + DETAIL_Y;

        gg.m_280056_(this.f_96547_, "交易详情", dx + 6, dy + 6, 0xFFFFFF, false);

        // 结果物品及名称
        ItemStack out = o.result;
        gg.m_280480_(out, dx + 8, dy + 26);
        gg.m_280370_(this.f_96547_, out, dx + 8, dy + 26);
        gg.m_280614_(this.f_96547_, out.m_41786_(), dx + 30, dy + 28, 0xFFFFFF, false);

        // 价格
        gg.m_280056_(this.f_96547_, "价格: " + o.price, dx + 6, dy + 55, 0xFFD27D, false);

        // 提示
        gg.m_280056_(this.f_96547_, "点击下方按钮购买", dx + 6, dy + 85, 0xAAAAAA, false);
    }

    private void renderScrollBar(GuiGraphics gg) {
        List<CurrencyOffer> list = offers();
        int lx = this.f_97735_ + LIST_X;
        int ly = this.f_97736_ + LIST_Y;
        int barX = lx + LIST_W + 6;
        int barY = ly;
        int barH = ROW_H * VISIBLE_ROWS;

        gg.m_280509_(barX, barY, barX + 6, barY + barH, 0xFF202020);

        int maxScroll = Math.max(0, list.size() - VISIBLE_ROWS);
        // When all offers fit, the whole track is painted over as one block and no knob is drawn.
        if (maxScroll <= 0) {
            gg.m_280509_(barX, barY, barX + 6, barY + barH, 0xFF555555);
            return;
        }
        // Knob height is the visible share of the track, with a minimum of 18. With 10 offers it
        // is 140 * 0.7 = 98, and with 100 offers 9.8 truncates to 9 and is raised to 18.
        int knobH = Math.max(18, (int) (barH * (VISIBLE_ROWS / (double) list.size())));
        // The knob moves over the leftover track, e.g. scrollOff 3 of 3 with a 98 knob puts it at
        // barY + 42.
        int knobY = barY + (int) ((barH - knobH) * (scrollOff / (double) maxScroll));
        gg.m_280509_(barX, knobY, barX + 6, knobY + knobH, 0xFF666666);
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // The tooltip code below runs after these calls, so it draws over everything else.
        this.m_280273_(gg);
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        this.m_280072_(gg, mouseX, mouseY);

        // 悬浮提示
        int lx = this.f_97735_ + LIST_X;
        int ly = this.f_97736_ + LIST_Y;
        if (mouseX >= lx && mouseX < lx + LIST_W
                && mouseY >= ly && mouseY < ly + ROW_H * VISIBLE_ROWS) {
            // This uses the same row math as a click, here on integer coordinates.
            int row = (mouseY - ly) / ROW_H;
            int idx = scrollOff + row;
            if (idx >= 0 && idx < offers().size()) {
                // The tooltip shows the offer under the pointer, which need not be the selected
                // one.
                gg.m_280153_(this.f_96547_, offers().get(idx).result, mouseX, mouseY);
            }
        }
    }

    /**
     * min wins if max < min. For example clamp(5, 0, 3) = 3 and clamp(-1, 0, 3) = 0.
     */
    private static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    /**
     * The body is empty, so this hook draws nothing.
     */
    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) { /* no-op */ }
}
