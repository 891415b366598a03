package com.example.reliefstation.Capable;

/**
 * A player's money balance, carried as a capability.
 */
public interface IMoney {
    int getMoney();

    void setMoney(int money);

    /**
     * amount may be negative; MoneyImpl then clamps the result at zero.
     */
    void addMoney(int amount);
}
