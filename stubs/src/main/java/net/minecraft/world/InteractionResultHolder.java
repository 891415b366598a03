// Stand-in: Minecraft's interaction result with its object.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
    public static <T> InteractionResultHolder<T> m_19090_(T result) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, result); }
    public static <T> InteractionResultHolder<T> m_19092_(T result, boolean clientSide) { return new InteractionResultHolder<>(clientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, result); }
    public static <T> InteractionResultHolder<T> m_19100_(T result) { return new InteractionResultHolder<>(InteractionResult.FAIL, result); }
    public static <T> InteractionResultHolder<T> pass(T result) { return new InteractionResultHolder<>(InteractionResult.PASS, result); }
}
