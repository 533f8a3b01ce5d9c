/*
 * Sends one float from server to client, where the handler adds it to
 * GunAnimationTicker.aimProgress on the client's main thread. write and read carry only that
 * float, so their layouts must stay matched.
 */
package bf.network;

import java.util.function.Supplier;

import app.clienttick.GunAnimationTicker;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class AmountMessage {
	private final float amount;

	public AmountMessage(float amount) {
		this.amount = amount;
	}

	public static void write(AmountMessage message, FriendlyByteBuf buf) {
		buf.writeFloat(message.amount);
	}

	public static AmountMessage read(FriendlyByteBuf buf) {
		return new AmountMessage(buf.readFloat());
	}

	public static void handle(AmountMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
		contextSupplier.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	public static void handleClient(AmountMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		// Adds rather than assigns, so two messages of 0.25 raise aimProgress by 0.5.
		GunAnimationTicker.aimProgress += message.amount;
	}
}
