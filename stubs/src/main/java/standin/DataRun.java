// Stand-in: the data generator run (as Forge's runData): loads the mod, posts GatherDataEvent, runs the providers.
package standin;

import java.nio.file.Path;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;

public class DataRun {
    public static void main(String[] args) {
        ModLoader.load();
        DataGenerator generator = new DataGenerator(Path.of(args.length > 0 ? args[0] : "generated"));
        ModLoader.modBus().post(new GatherDataEvent(generator));
        for (Path p : generator.run()) System.out.println("Wrote " + p);
    }
}
