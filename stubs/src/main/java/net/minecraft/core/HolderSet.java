// Stand-in: Minecraft's HolderSet.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    final class Named<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        public Named(List<Holder<T>> contents) { this.contents = contents; }

        public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
