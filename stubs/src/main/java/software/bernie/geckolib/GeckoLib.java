// Stand-in: GeckoLib's entry point (nothing to set up in the stand-in).
package software.bernie.geckolib;

public class GeckoLib {
    public static void initialize() {}
}
