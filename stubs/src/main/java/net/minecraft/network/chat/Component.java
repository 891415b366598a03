// Stand-in: Minecraft's text component.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /**
     * Keeps the key itself as the text, whereas Minecraft's translatable component resolves it
     * through the loaded language.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static Component m_130674_(String text) { return m_237113_(text == null ? "" : text); }
    static MutableComponent literal(String text) { return m_237113_(text); }
}
