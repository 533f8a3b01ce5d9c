package bf.ambient;

import bf.game.GameSession;

import com.cyvovia.soldafen.SoldaFen;

import java.util.function.BiPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * An icon at a fixed place of a map, shown while its condition holds for the current game.
 */
public class MapMarker implements ClientEffect {
    private final Vec3 position;
    private final String name;
    private final BiPredicate<Minecraft, GameSession<?, ?, ?, ?>> condition;

    /**
     * @param name the icon's name, read from textures/misc/markers/&lt;name&gt;.png
     */
    public MapMarker(Vec3 position, String name, BiPredicate<Minecraft, GameSession<?, ?, ?, ?>> condition) {
        this.position = position;
        this.name = name;
        this.condition = condition;
    }

    public Vec3 getPosition() {
        return this.position;
    }

    public ResourceLocation getIcon() {
        return SoldaFen.resourceLocation("textures/misc/markers/" + this.name + ".png");
    }

    /**
     * Whether the marker shows in the given game; never without a game.
     */
    public boolean isVisible(Minecraft mc, GameSession<?, ?, ?, ?> session) {
        return session != null && this.condition.test(mc, session);
    }
}
