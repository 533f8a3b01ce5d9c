package bf.weapon;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * render is marked client-only, so the member is stripped on a dedicated server and must not be
 * called there. partialTicks is the fraction of a tick since the last one, used to smooth motion.
 */
public interface PlayerModelRenderer {

	/**
	 * A method for rendering a {@link PlayerModel} with a {@link PlayerData}.
	 *
	 * @param minecraft    The instance of Minecraft.
	 * @param playerModel  The player model.
	 * @param playerData   The player data.
	 * @param player       The client player.
	 * @param partialTicks The partial ticks between the player ticking.
	 */
	@OnlyIn(Dist.CLIENT)
	void render(Minecraft minecraft, PlayerModel<?> playerModel, PlayerData playerData, AbstractClientPlayer player, float partialTicks);
}
