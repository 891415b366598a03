// Stand-in: Minecraft's double vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vec3 m_82546_(Vec3 o) { return new Vec3(x - o.x, y - o.y, z - o.z); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
    public double m_82526_(Vec3 o) { return x * o.x + y * o.y + z * o.z; }
    public double lengthSqr() { return m_82526_(this); }

    public Vec3 m_82541_() {
        double len = Math.sqrt(lengthSqr());
        return len < 1.0E-4 ? ZERO : new Vec3(x / len, y / len, z / len);
    }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
