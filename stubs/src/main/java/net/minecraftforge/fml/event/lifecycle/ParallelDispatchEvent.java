// Stand-in: Forge's setup event base; the loader runs the queued work after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable r) { work.add(r); }
    public void runWork() { work.forEach(Runnable::run); }
}
