/*
 * Holds the world day last stored by NetworkHandler.syncWorldDay, which ReserveSystem reads.
 */
package com.example.reliefstation.Network;

public class WorldDayData {
    // 当前世界天数
    public  static long CURRENT_WORLD_DAY = 0;

    // 重置方法
    public static void reset() {
        CURRENT_WORLD_DAY = 0;
    }
}
