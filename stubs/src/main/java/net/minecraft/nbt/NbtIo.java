// Stand-in: Minecraft's NBT io; the binary format (gzip-compressed in files) is adventure-nbt's, the tags are converted.
package net.minecraft.nbt;

import java.io.*;
import net.kyori.adventure.nbt.*;

public final class NbtIo {
    private NbtIo() {}

    public static void writeCompressed(CompoundTag tag, File file) throws IOException {
        // Creates any missing parent folders, whereas Minecraft's writer opens the file directly
        // and fails if the folder is absent.
        file.getParentFile().mkdirs();
        BinaryTagIO.writer().write(toBinary(tag), file.toPath(), BinaryTagIO.Compression.GZIP);
    }

    public static CompoundTag readCompressed(File file) throws IOException {
        return fromBinary(BinaryTagIO.unlimitedReader().read(file.toPath(), BinaryTagIO.Compression.GZIP));
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        BinaryTagIO.writer().write(toBinary(tag), out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        return fromBinary(BinaryTagIO.unlimitedReader().read(in));
    }

    private static CompoundBinaryTag toBinary(CompoundTag c) {
        CompoundBinaryTag.Builder b = CompoundBinaryTag.builder();
        for (String key : c.getAllKeys()) b.put(key, toBinary(c.get(key)));
        return b.build();
    }

    private static BinaryTag toBinary(Tag tag) {
        if (tag instanceof CompoundTag c) return toBinary(c);
        if (tag instanceof ListTag l) return ListBinaryTag.from(l.stream().map(NbtIo::toBinary).toList());
        if (tag instanceof StringTag s) return StringBinaryTag.stringBinaryTag(s.value());
        Number n = ((NumericTag) tag).value();
        return switch (tag.getId()) {
            case 1 -> ByteBinaryTag.byteBinaryTag(n.byteValue());
            case 3 -> IntBinaryTag.intBinaryTag(n.intValue());
            case 4 -> LongBinaryTag.longBinaryTag(n.longValue());
            default -> DoubleBinaryTag.doubleBinaryTag(n.doubleValue());
        };
    }

    private static CompoundTag fromBinary(CompoundBinaryTag c) {
        CompoundTag out = new CompoundTag();
        for (String key : c.keySet()) out.put(key, fromBinary(c.get(key)));
        return out;
    }

    private static Tag fromBinary(BinaryTag tag) {
        if (tag instanceof CompoundBinaryTag c) return fromBinary(c);
        if (tag instanceof StringBinaryTag s) return new StringTag(s.value());
        if (tag instanceof ListBinaryTag l) {
            ListTag list = new ListTag();
            for (BinaryTag t : l) list.add(fromBinary(t));
            return list;
        }
        NumberBinaryTag n = (NumberBinaryTag) tag;
        byte id = tag.type().id();
        Number value = switch (id) {
            case 1 -> n.byteValue();
            case 3 -> n.intValue();
            case 4 -> n.longValue();
            default -> n.doubleValue();
        };
        return new NumericTag(id, value);
    }
}
