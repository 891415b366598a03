/*
 * Holds one balance that setMoney clamps at zero; addMoney goes through setMoney, so a debit
 * larger than the balance, or a sum that overflows int and wraps negative, stores 0.
 */
package com.example.reliefstation.Capable;

/**
 * The balance itself; never below zero.
 */
public class MoneyImpl implements IMoney {
    private int money;

    @Override
    public int getMoney() {
        return money;
    }

    @Override
    public void setMoney(int money) {
        this.money = Math.max(0, money);
    }

    @Override
    public void addMoney(int amount) {
        setMoney(money + amount);
    }

    public int add(int cur, int amount) {
        return cur + amount;
    }

    // 扣钱，最少为 0
    public int remove(int cur, int amount) {
        return Math.max(0, cur - amount);
    }
}
