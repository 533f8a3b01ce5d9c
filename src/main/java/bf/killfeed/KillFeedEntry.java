package bf.killfeed;

import bf.game.GameSession;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Immutable killer/victim name pair, stored exactly as passed. A kill-feed line of a game is made
 * with no names and filled with its parts in order; it shows for {@link #LIFETIME} ticks.
 */
public final class KillFeedEntry {
    /** Ticks a kill-feed line stays on screen. */
    public static final int LIFETIME = 100;
    private final String killer;
    private final String victim;
    private final ObjectList<KillFeedComponent> parts = new ObjectArrayList<>();
    private int age = 0;

    public KillFeedEntry() {
        this("", "");
    }

    public KillFeedEntry(String killer, String victim) {
        this.killer = killer;
        this.victim = victim;
    }

    public String getKiller() {
        return killer;
    }

    public String getVictim() {
        return victim;
    }

    public void add(KillFeedComponent part) {
        this.parts.add(part);
    }

    public ObjectList<KillFeedComponent> getParts() {
        return this.parts;
    }

    /**
     * Ages the line by one tick.
     *
     * @return true once it has been shown long enough
     */
    public boolean tick(Minecraft minecraft, GameSession<?, ?, ?, ?> game) {
        return ++this.age >= LIFETIME;
    }

    /**
     * Draws the line's parts in order, 2 pixels apart, the last ending at right.
     */
    public void render(Minecraft minecraft, PoseStack poseStack, double right, double y) {
        double x = right + 2 - this.parts.stream().mapToInt(part -> part.getWidth(minecraft) + 2).sum();
        for (KillFeedComponent part : this.parts) {
            part.render(minecraft, poseStack, x, y);
            x += part.getWidth(minecraft) + 2;
        }
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.parts.size());
        for (KillFeedComponent part : this.parts) {
            buffer.writeInt(part.getType());
            part.write(buffer);
        }
    }

    public static KillFeedEntry read(FriendlyByteBuf buffer) {
        KillFeedEntry entry = new KillFeedEntry();
        for (int i = buffer.readInt(); i > 0; i--) {
            entry.add(KillFeedComponent.read(buffer));
        }
        return entry;
    }
}
