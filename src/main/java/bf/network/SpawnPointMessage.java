/*
 * Sends an ExplosionType, a position, an enabled flag, an index and a yaw/pitch pair to the
 * client, which passes them to ExplosiveProjectile.playExplosionEffects once f_91073_ is non-null.
 * All three constructors end in the first one; the shortest defaults to disabled, index 0 and zero
 * rotation.
 */
package bf.network;

import app.projectile.ExplosionType;
import app.projectile.ExplosiveProjectile;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class SpawnPointMessage {
	private final Vec3 position;
	private final ExplosionType team;
	private final boolean enabled;
	private final int index;
	private final float yaw;
	private final float pitch;

	public SpawnPointMessage(ExplosionType team, Vec3 position, boolean enabled, int index, float yaw, float pitch) {
		this.position = position;
		this.team = team;
		this.enabled = enabled;
		this.index = index;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public SpawnPointMessage(ExplosionType team, Vec3 position, boolean enabled, int index, Vec2 rotation) {
		this(team, position, enabled, index, rotation.f_82470_, rotation.f_82471_);
	}

	public SpawnPointMessage(ExplosionType team, Vec3 position) {
		this(team, position, false, 0, 0, 0);
	}

	public static void write(SpawnPointMessage message, FriendlyByteBuf buf) {
		// The type travels as its ordinal, and read indexes ExplosionType.copyValues() with it, so
		// both sides need the same constant order. The whole record is a fixed 41 bytes: 4 for the
		// ordinal, 24 for the position, 1 for the flag, 4 for the index and 8 for the angles.
		buf.writeInt(message.team.ordinal());
		buf.writeDouble(message.position.f_82479_);
		buf.writeDouble(message.position.f_82480_);
		buf.writeDouble(message.position.f_82481_);
		buf.writeBoolean(message.enabled);
		buf.writeInt(message.index);
		buf.writeFloat(message.yaw);
		buf.writeFloat(message.pitch);
	}

	public static SpawnPointMessage read(FriendlyByteBuf buf) {
		ExplosionType team = ExplosionType.copyValues()[buf.readInt()];
		double x = buf.readDouble();
		double y = buf.readDouble();
		double z = buf.readDouble();
		boolean enabled = buf.readBoolean();
		int index = buf.readInt();
		// Java evaluates arguments left to right, so the first float read becomes the first Vec2
		// component and reaches the constructor as yaw, matching the order write used.
		Vec2 rotation = new Vec2(buf.readFloat(), buf.readFloat());
		return new SpawnPointMessage(team, new Vec3(x, y, z), enabled, index, rotation);
	}

	public static void handle(SpawnPointMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
		contextSupplier.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	public static void handleClient(SpawnPointMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		if (Minecraft.m_91087_().f_91073_ == null) {
			return;
		}

		ExplosiveProjectile.playExplosionEffects(message.team, message.position, message.enabled, message.index, new Vec2(message.yaw, message.pitch));
	}
}
