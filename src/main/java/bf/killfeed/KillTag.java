package bf.killfeed;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * A kind of kill shown as an icon ("headshot", "wallbang", "fire", "dominating", "generic").
 */
public record KillTag(String name) implements KillFeedComponent {
    public static final int TYPE = 3;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The tag's icon, textures/gui/killfeed/&lt;name&gt;.png.
     */
    public ResourceLocation getIcon() {
        return SoldaFen.resourceLocation("textures/gui/killfeed/" + this.name + ".png");
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.name);
    }
}
