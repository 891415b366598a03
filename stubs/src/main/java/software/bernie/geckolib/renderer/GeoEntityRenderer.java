// Stand-in: GeckoLib's entity renderer; fails at creation, as GeckoLib would when drawing, if a model resource is missing.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
        // Unlike GeckoLib, which passes the entity being drawn, models get null here, so a model
        // that reads its argument throws.
        require(model.getModelResource(null));
        require(model.getTextureResource(null));
        require(model.getAnimationResource(null));
    }

    private static void require(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null)
            throw new IllegalStateException("GeckoLib resource " + id + " not found on the classpath (" + path + ")");
    }
}
