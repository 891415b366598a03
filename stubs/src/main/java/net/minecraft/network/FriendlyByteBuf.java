// Stand-in: Minecraft's FriendlyByteBuf, on a growable ByteBuffer (no netty).
package net.minecraft.network;

import java.io.*;
import java.nio.ByteBuffer;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf {
    private ByteBuffer b = ByteBuffer.allocate(64);
    private int r;

    private ByteBuffer w(int n) {
        if (b.remaining() < n) b = ByteBuffer.allocate(2 * b.capacity() + n).put(b.flip());
        return b;
    }
    private int at(int n) {
        if (r + n > b.position()) throw new IndexOutOfBoundsException("read past end at " + r);
        return (r += n) - n;
    }
    private byte readByte() { return b.get(at(1)); }
    private static String max(String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String too big (" + s.length() + " > " + max + ")");
        return s;
    }

    public FriendlyByteBuf writeInt(int v) { w(4).putInt(v); return this; }
    public int readInt() { return b.getInt(at(4)); }
    public FriendlyByteBuf writeLong(long v) { w(8).putLong(v); return this; }
    public long readLong() { return b.getLong(at(8)); }
    public FriendlyByteBuf writeDouble(double v) { w(8).putDouble(v); return this; }
    public double readDouble() { return b.getDouble(at(8)); }
    public FriendlyByteBuf writeBoolean(boolean v) { w(1).put((byte) (v ? 1 : 0)); return this; }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf m_130130_(int v) {
        for (; (v & -128) != 0; v >>>= 7) w(1).put((byte) (v & 127 | 128));
        w(1).put((byte) v);
        return this;
    }
    public int m_130242_() {
        int v = 0, s = 0, x;
        do { x = readByte(); v |= (x & 127) << s; s += 7; } while (x < 0);
        return v;
    }

    public FriendlyByteBuf m_130072_(String s, int max) {
        byte[] d = max(s, max).getBytes(UTF_8);
        m_130130_(d.length).w(d.length).put(d);
        return this;
    }
    public String m_130136_(int max) {
        int n = m_130242_();
        return max(new String(b.array(), at(n), n, UTF_8), max);
    }

    public FriendlyByteBuf writeNbt(CompoundTag t) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { if (t != null) NbtIo.write(t, new DataOutputStream(out)); } catch (IOException e) { throw new UncheckedIOException(e); }
        // Prefixes the NBT with a varint byte count and writes only a zero for null, whereas
        // Minecraft writes the tag bytes unprefixed and a single end tag for null.
        m_130130_(out.size()).w(out.size()).put(out.toByteArray());
        return this;
    }
    public CompoundTag readNbt() {
        int n = m_130242_();
        try { return n == 0 ? null : NbtIo.read(new DataInputStream(new ByteArrayInputStream(b.array(), at(n), n))); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf m_130055_(ItemStack s) {
        writeBoolean(!s.isEmpty());
        // Writes the item as its id string and an int count, whereas Minecraft sends a numeric
        // registry id and a single count byte.
        return s.isEmpty() ? this : m_130072_(ForgeRegistries.ITEMS.getKey(s.getItem()).toString(), 32767).writeInt(s.getCount()).writeNbt(s.getTag());
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130136_(32767))), readInt());
        s.setTag(readNbt());
        return s;
    }
}
