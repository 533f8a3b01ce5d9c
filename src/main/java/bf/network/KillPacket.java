package bf.network;

import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells a killed player who killed them, with the killer's held item and health; the client's HUD
 * turns the dead player's camera to the killer for a while (the kill cam).
 */
public class KillPacket {
    /** How long the kill cam follows the killer. */
    public static final int DURATION = 100;
    private final UUID killerUuid;
    private final String killerName;
    private final ItemStack item;
    private final float health;
    private int ticksLeft = DURATION;

    public KillPacket(Player killer, ItemStack item, float health) {
        this(killer.m_20148_(), killer.m_6302_(), item, health);
    }

    public KillPacket(UUID killerUuid, String killerName, ItemStack item, float health) {
        this.killerUuid = killerUuid;
        this.killerName = killerName;
        this.item = item;
        this.health = health;
    }

    public UUID getKillerUuid() {
        return this.killerUuid;
    }

    public int getTicksLeft() {
        return this.ticksLeft;
    }

    /**
     * Counts the kill cam down.
     *
     * @return true once it has run out
     */
    public boolean tick() {
        return --this.ticksLeft <= 0;
    }

    public static void write(KillPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.killerUuid);
        buffer.m_130070_(packet.killerName);
        buffer.m_130055_(packet.item);
        buffer.writeFloat(packet.health);
    }

    public static KillPacket read(FriendlyByteBuf buffer) {
        return new KillPacket(buffer.m_130259_(), buffer.m_130136_(32767), buffer.m_130267_(), buffer.readFloat());
    }

    public static void handle(KillPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> apply(packet));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void apply(KillPacket packet) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (game != null && game.getHud() instanceof GameHud<?> hud) {
            hud.setSpectateTarget(packet);
        }
    }
}
