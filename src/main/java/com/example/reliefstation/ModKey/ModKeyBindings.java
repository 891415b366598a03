/*
 * Declares one reserve key mapping, bound to H by default in the relief_station category, and
 * keeps it in a list that getKeyMappings returns.
 */
package com.example.reliefstation.ModKey;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public class ModKeyBindings {
    public static final String KEY_CATEGORY = "key.category.relief_station";
    public static  final String KEY_RESERVE = "key.relief_station.reserve";
    /**
     * The static block below fills this list, and getKeyMappings returns this same mutable list.
     */
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static  KeyMapping RESERVE_KEY = new KeyMapping(
            KEY_RESERVE,
            GLFW.GLFW_KEY_H,
            KEY_CATEGORY
    );

    static {
        // 在静态初始化块中添加按键到列表
        KEY_MAPPINGS.add(RESERVE_KEY);
    }

    public static List<KeyMapping> getKeyMappings() {
        return KEY_MAPPINGS;
    }
}
